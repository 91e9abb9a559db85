/*
 * Abstract presenter holding a Context, a model built by bindModel in the constructor, and a view
 * present between attachView and detachView. It implements INetListener by forwarding loading and
 * prompt calls to the view, while subscriptions go into its own CompositeDisposable, which
 * detachView clears.
 */
package com.base.core.base.mvp;

import android.content.Context;

import com.base.core.listener.INetListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Description:MVP中Presenter的基类，持有Model和View，管理请求的订阅
 */
public abstract class BasePresenter<M extends BaseModel, V extends IBaseView> implements INetListener {

    protected Context mContext;
    protected M mModel;
    protected V mView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(Context context) {
        this.mContext = context;
        // bindModel runs from the constructor, so subclass field initializers have not run yet
        // when it is called.
        this.mModel = bindModel();
    }

    public abstract M bindModel();

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        mCompositeDisposable.clear();
        mView = null;
    }

    @Override
    public void showLoading(boolean cancelable) {
        // Needs an attached view; unlike hideLoading, this method does no null check.
        mView.showLoading(cancelable);
    }

    @Override
    public void hideLoading() {
        if (mView != null) {
            mView.hideLoading();
        }
    }

    @Override
    public void addCompositeDisposable(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void showPromptMessage(String message) {
        mView.showPromptMessage(message);
    }
}
