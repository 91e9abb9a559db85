/*
 * Fragment base that creates and attaches its presenter in onCreate, which runs before
 * onCreateView, so onBindView and lazyLoad can use it. In onDestroy it detaches the presenter
 * before the base class delivers any fragment result.
 */
package com.base.core.base.mvp;

import android.os.Bundle;

import com.base.core.base.fragment.BaseFragment;

/**
 * Description:MVP的Fragment基类，创建Presenter并绑定View
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        mPresenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
