/*
 * Abstract activity base implementing IBaseView. onCreate runs a fixed order: layout from
 * getLayout, router argument injection, view binding, then onBindView and lazyLoad, so both hooks
 * can use bound views and injected fields. The back key goes first to the top BaseFragment. One
 * lazily created loading dialog and a CompositeDisposable live until onDestroy releases them.
 */
package com.base.core.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.core.base.SupportDelegate;
import com.base.core.base.fragment.BaseFragment;
import com.base.core.base.mvp.IBaseView;
import com.base.core.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Description:Activity的基类：布局、控件绑定、路由参数注入、页面跳转、提示和加载框
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    private Unbinder mUnbinder;
    private SupportDelegate mDelegate;
    private Dialog mLoadingDialog;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public abstract int getLayout();

    public abstract void onBindView();

    /**
     * 加载数据，在onBindView之后调用
     */
    public void lazyLoad() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Injection and binding come after setContentView because binding looks up views in the
        // inflated layout.
        ARouter.getInstance().inject(this);
        mUnbinder = ButterKnife.bind(this);
        onBindView();
        lazyLoad();
    }

    public SupportDelegate getSupportDelegate() {
        // Created on first use and reused after that.
        if (mDelegate == null) {
            mDelegate = new SupportDelegate(this, null);
        }
        return mDelegate;
    }

    @Override
    public void onBackPressed() {
        Fragment top = SupportDelegate.getTopFragment(this);
        // The top fragment consumes the back press by returning true from its
        // onBackPressedSupport. Otherwise the activity pops its own fragment back stack, or
        // finishes when that stack is empty.
        if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressedSupport()) {
            return;
        }
        onBackPressedSupport();
    }

    /**
     * 返回：有Fragment回退栈时出栈，否则关闭页面
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public Postcard getPostcard(String path) {
        return ARouter.getInstance().build(path);
    }

    @Override
    public void toActivity(String path) {
        toActivity(path, false);
    }

    @Override
    public void toActivity(String path, boolean finish) {
        toActivity(getPostcard(path), finish);
    }

    @Override
    public void toActivity(Postcard postcard, boolean finish) {
        // Navigates first and only then optionally finishes, so finish=true replaces the current
        // page with the target.
        postcard.navigation(this);
        if (finish) {
            finish();
        }
    }

    public void toActivityWithCallback(Activity activity, String path, int requestCode) {
        toActivityWithCallback(activity, getPostcard(path), requestCode);
    }

    public void toActivityWithCallback(Activity activity, Postcard postcard, int requestCode) {
        // The result comes back to the given activity's onActivityResult with requestCode, which
        // need not be this activity.
        postcard.navigation(activity, requestCode);
    }

    @Override
    public void setResultFinish(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void showPromptMessage(String message) {
        ToastUtil.getInstance().show(this, message);
    }

    @Override
    public void showLoading(boolean cancelable) {
        // One dialog per activity, reused across calls; only its cancelability is updated on each
        // call.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(new ProgressBar(this));
        }
        mLoadingDialog.setCancelable(cancelable);
        // Skips showing while the activity is finishing, so no window is opened on an activity
        // that is going away.
        if (!isFinishing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void addCompositeDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog, disposes pending subscriptions and unbinds views before the
        // superclass tears down. clear disposes the current members but leaves the composite
        // usable.
        hideLoading();
        mCompositeDisposable.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
