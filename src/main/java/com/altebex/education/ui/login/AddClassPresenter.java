/*
 * Decides where the add-class screen routes, using the user type and join grade number held in
 * AccountHelper.
 */
package com.altebex.education.ui.login;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.altebex.education.util.AccountHelper;

public class AddClassPresenter extends BasePresenter<AddClassModel, AddClassView>  {
    AddClassPresenter(Context context) {
        super(context);
    }

    @Override
    public AddClassModel bindModel() {
        return new AddClassModel();
    }

    public void initData() {
        //文本框
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            mView.setAddHint("加入班级");
        }

        //是否跳转加入班级界面
        if (AccountHelper.getInstance().getJoinGradeNum() != null) {
            mView.toAddClass("/JoinClass/JoinClassActivity");
        }
    }

    public void initDialog() {
        //跳转
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            mView.toAddClass("/JoinClass/JoinClassActivity");
        } else {
            //弹窗
            mView.showAddDialog();
        }
    }

}
