/*
 * Moves the children list from AccountHelper to ChildListView: first the cached copy, then a copy
 * refreshed by a user detail request to the model.
 */
package com.altebex.education.ui.mine;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MineInfoBean;
import com.altebex.education.util.AccountHelper;

public class ChildListPresenter extends BasePresenter<ChildListModel, ChildListView> {

    ChildListPresenter(Context context) {
        super(context);
    }

    @Override
    public ChildListModel bindModel() {
        return new ChildListModel();
    }

    public void initData() {
        // Shows whatever children AccountHelper currently holds, with no network call.
        mView.showChildList(AccountHelper.getInstance().getChildren());
    }

    public void getUserInfoDetail() {
        mModel.getUserInfoDetail(new BaseObserver<BaseResponse<MineInfoBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<MineInfoBean> response) {
                // Stores the fresh user data first, so reading the children afterwards returns the
                // updated list.
                AccountHelper.getInstance().setUserData(response.getData());
                mView.showChildList(AccountHelper.getInstance().getChildren());
            }
        });
    }
}
