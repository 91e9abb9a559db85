/*
 * Activity base that creates its presenter and attaches this activity to it before
 * BaseActivity.onCreate runs, so onBindView and lazyLoad can already use mPresenter. In onDestroy
 * the presenter is detached before the base cleanup.
 */
package com.base.core.base.mvp;

import android.os.Bundle;

import com.base.core.base.activity.BaseActivity;

/**
 * Description:MVP的Activity基类，创建Presenter并绑定View
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
