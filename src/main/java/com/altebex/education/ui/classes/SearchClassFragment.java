/*
 * Screen where the user types a class number and submits it to find that class. Taps go to the
 * presenter, which runs the search through the model and calls back into this fragment. A match
 * pushes the result list screen, and submitEnable toggles the submit view while a request is in
 * flight. The title bar adds a scan icon that asks for camera permission before opening the scan
 * route. On lazy load the presenter may fill in a stored number and search it without a tap.
 */
package com.altebex.education.ui.classes;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.base.mvp.BaseMvpFragment;
import com.altebex.education.R;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.util.TitleLayoutUtil;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 搜索班级
 */
public class SearchClassFragment extends BaseMvpFragment<SearchClassPresenter> implements SearchClassView {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.et_class_number)
    EditText mEtClassNumber;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * The argument bundle stays empty because this screen reads nothing from it.
     */
    public static SearchClassFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchClassFragment fragment = new SearchClassFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Action code for the right-hand scan image, passed back to the title listener; it must differ
     * from TitleLayoutUtil.ACTION_BACK because both are case labels in one switch.
     */
    private static final int ACTION_SCAN = 1;

    @Override
    protected SearchClassPresenter createPresenter() {
        return new SearchClassPresenter(getContext());
    }

    @Override
    public void onBindView(View view) {
        TitleLayoutUtil.loadDefaultTitleLayout(getActivity(), mRlTitle, "加入一个班级")
                .addRightImage(R.drawable.ic_home_scan, ACTION_SCAN)
                .setActionListener(type -> {
                    switch (type) {
                        // 0: back action of the title layout
                        case TitleLayoutUtil.ACTION_BACK:
                            mActivity.onBackPressedSupport();
                            break;
                        case ACTION_SCAN:
                            getCameraPermission();
                            break;
                    }
                });
    }

    /**
     * 获取相机权限
     */
    private void getCameraPermission() {
        // Asks for CAMERA at runtime. onNext receives true only when it is granted, and otherwise
        // a prompt asks the user to enable it. Errors and completion are ignored.
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            toActivity("/ScanCode/ScanCodeActivity");
                        } else {
                            showPromptMessage("请开启相机权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_search_class;
    }

    @Override
    public void lazyLoad() {
        // Hands control to the presenter, which fills in and searches a pending class number when
        // one is stored.
        mPresenter.initData();
    }

    @OnClick({R.id.tv_question, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_question:
                showPromptMessage("班级号由老师提供");
                break;
            case R.id.tv_submit:
                // The raw text is sent untrimmed and may be empty, and the presenter requests with
                // it as given.
                mPresenter.searchClass(mEtClassNumber.getText().toString());
                break;
        }
    }

    @Override
    public void submitEnable(boolean isEnable) {
        // The presenter sets false when a request starts and true again on success or error, so
        // repeat submits are blocked in between.
        mTvSubmit.setEnabled(isEnable);
    }

    @Override
    public void toSearchList(ClassInfoBean classInfoBean) {
        // Pushes the result screen onto the fragment stack with the found class as its argument.
        getSupportDelegate().start(SearchListFragment.newInstance(classInfoBean));
    }

    @Override
    public void setGradeNum(String gradeNum) {
        // The presenter fills the input before it runs the automatic search, so the user sees
        // which number was searched.
        mEtClassNumber.setText(gradeNum);
    }
}
