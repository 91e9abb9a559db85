/*
 * Runs the identity form. setIdentityType records whether the user is a parent or a teacher and
 * sets the title and name hint; initStage shows or hides the stage picker, and setStage stores a
 * pick. submitIdentity sends the form and saves the result to AccountHelper before moving on.
 * setIdentityType must come first, since isParent and the empty-name prompt depend on what it
 * stores.
 */
package com.altebex.education.ui.login;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.RolesUtil;
import com.altebex.education.util.StageUtil;

import java.util.List;

public class IdentityInfoPresenter extends BasePresenter<IdentityInfoModel, IdentityInfoView> {
    private String identityType;
    /**
     * Reused as the error prompt, so an empty name is answered with the same words shown as the
     * field hint.
     */
    private String editHint;
    private String stage;

    IdentityInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public IdentityInfoModel bindModel() {
        return new IdentityInfoModel();
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
        mView.initTitle("我是" + RolesUtil.getIdentityName(identityType));
        editHint = isParent() ? "请输入您的称呼" : "请输入您的姓名";
        mView.setEditHint(editHint);
    }

    //老师选择学段，家长不需要
    public void initStage() {
        if (isParent()) {
            mView.hideStage();
            mView.submitEnable(true);
        } else {
            mView.showStageList(StageUtil.getStageDataList());
            // A teacher can submit only once a stage has been chosen, while parents can submit
            // right away.
            mView.submitEnable(stage != null);
        }
    }

    public void setStage(String stageName) {
        List<String> stageList = StageUtil.getStageDataList();
        // Maps the shown stage name back to its list position and then to the stored stage, so the
        // name must be one of the entries from getStageDataList.
        stage = StageUtil.getStageByPosition(stageList.indexOf(stageName));
        mView.submitEnable(true);
    }

    public void submitIdentity(String userName) {
        // Only an exact empty string is refused here.
        if ("".equals(userName)) {
            mView.showPromptMessage(editHint);
            return;
        }
        mView.submitEnable(false);
        mModel.submitIdentity(identityType, userName, isParent() ? null : stage, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                AccountHelper accountHelper = AccountHelper.getInstance();
                accountHelper.setUserType(identityType);
                accountHelper.setUserName(userName);
                // Parents have no stage, so the saved stage is left untouched for them.
                if (!isParent()) {
                    accountHelper.setStage(stage);
                }
                mView.submitEnable(true);
                mView.toAddClass();
            }

            @Override
            protected void onError(int errorCode, String message) {
                mView.submitEnable(true);
                super.onError(errorCode, message);
            }
        });
    }

    private boolean isParent() {
        return "PARENT".equals(identityType);
    }
}
