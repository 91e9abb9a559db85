/*
 * Presenter for the system notice screen; getSystemNoticeList tells the view to show its list
 * directly, without calling the model.
 */
package com.altebex.education.ui.mine;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;

public class SystemNoticePresenter  extends BasePresenter<SystemNoticeModel, SystemNoticeView> {
    SystemNoticePresenter(Context context) {
        super(context);
    }

    @Override
    public SystemNoticeModel bindModel() {
        return new SystemNoticeModel();
    }

    public void getSystemNoticeList() {
        mView.showSystemNoticeList();
    }
}
