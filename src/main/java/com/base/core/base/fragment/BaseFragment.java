/*
 * A base fragment that builds its view from setLayout, which returns either a ready View or a
 * layout resource id. It then injects ARouter parameters, binds ButterKnife and hands the view to
 * onBindView. The first onResume calls onLazyInitView once, and each later resume calls lazyLoad
 * unless the fragment is hidden. Results between fragments work in three steps: the caller
 * registers through setResultRequest, this fragment records its answer with setFragmentResult, and
 * onDestroy delivers it when the fragment is removed. Navigation, prompts, loading and disposables
 * are passed on to the host BaseActivity captured in onAttach.
 */
package com.base.core.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.core.base.SupportDelegate;
import com.base.core.base.activity.BaseActivity;
import com.base.core.base.mvp.IBaseView;

import io.reactivex.disposables.Disposable;

/**
 * Description:Fragment的基类：布局、控件绑定、懒加载、Fragment间跳转和结果回传
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    /**
     * Same value as Activity.RESULT_OK, so subclasses can pass it to setFragmentResult.
     */
    public static final int RESULT_OK = Activity.RESULT_OK;

    /**
     * Set in onAttach; every delegating method except hideLoading dereferences it without a null
     * check.
     */
    protected BaseActivity mActivity;
    private Unbinder mUnbinder;
    private boolean mLazyInit;
    /**
     * Kept from onCreateView because onLazyInitView only runs later, in the first onResume.
     */
    private Bundle mSavedInstanceState;

    private Fragment mResultTarget;
    /**
     * -1 means no caller registered; onDestroy delivers nothing while it stays -1.
     */
    private int mRequestCode = -1;
    /**
     * The caller receives RESULT_CANCELED with null data unless setFragmentResult was called.
     */
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;

    /**
     * @return 布局id，或者布局View
     */
    public abstract Object setLayout();

    /**
     * Called after ARouter injection and ButterKnife binding, so injected and bound fields are
     * ready.
     */
    public abstract void onBindView(View view);

    /**
     * 可见时加载数据：第一次可见时，以及每次回到该页面时
     */
    public void lazyLoad() {
    }

    /**
     * Overriding without calling super skips the lazyLoad of the first resume.
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        lazyLoad();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object layout = setLayout();
        // Any non-View result is cast to Integer, so it must be a layout resource id.
        View view = layout instanceof View ? (View) layout : inflater.inflate((Integer) layout, container, false);
        ARouter.getInstance().inject(this);
        mUnbinder = ButterKnife.bind(this, view);
        mSavedInstanceState = savedInstanceState;
        onBindView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: the first resume calls onLazyInitView, and a resume after returning from
        // another screen calls lazyLoad, unless the fragment is hidden.
        if (!mLazyInit) {
            mLazyInit = true;
            onLazyInitView(mSavedInstanceState);
        } else if (!isHidden()) {
            lazyLoad();
        }
    }

    /**
     * 延迟delay毫秒在主线程执行
     */
    public void delayTime(Runnable runnable, long delay) {
        // Runs on the main thread after delay milliseconds, whatever state the fragment is in by
        // then.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }

    /**
     * 返回键，返回true表示已处理
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    public SupportDelegate getSupportDelegate() {
        // Builds a new delegate on each call from the current host activity.
        return new SupportDelegate(mActivity, this);
    }

    /**
     * The target gets onFragmentResult with this requestCode once this fragment is removed.
     */
    public void setResultRequest(Fragment target, int requestCode) {
        this.mResultTarget = target;
        this.mRequestCode = requestCode;
    }

    /**
     * 设置返回给startForResult调用方的结果，出栈时回传
     */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.mResultCode = resultCode;
        this.mResultData = bundle;
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public Postcard getPostcard(String path) {
        return mActivity.getPostcard(path);
    }

    @Override
    public void toActivity(String path) {
        mActivity.toActivity(path);
    }

    @Override
    public void toActivity(String path, boolean finish) {
        mActivity.toActivity(path, finish);
    }

    @Override
    public void toActivity(Postcard postcard, boolean finish) {
        mActivity.toActivity(postcard, finish);
    }

    @Override
    public void setResultFinish(int resultCode) {
        mActivity.setResultFinish(resultCode);
    }

    @Override
    public void showPromptMessage(String message) {
        mActivity.showPromptMessage(message);
    }

    @Override
    public void showLoading(boolean cancelable) {
        mActivity.showLoading(cancelable);
    }

    @Override
    public void hideLoading() {
        // Guarded because loading can end after the fragment has detached.
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    @Override
    public void addCompositeDisposable(Disposable disposable) {
        mActivity.addCompositeDisposable(disposable);
    }

    @Override
    public void onDestroyView() {
        // Nulled after unbinding so that a repeated onDestroyView does not unbind twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isRemoving excludes destruction for a configuration change; only a BaseFragment target
        // can receive the result.
        if (isRemoving() && mResultTarget instanceof BaseFragment && mRequestCode != -1) {
            ((BaseFragment) mResultTarget).onFragmentResult(mRequestCode, mResultCode, mResultData);
        }
    }
}
