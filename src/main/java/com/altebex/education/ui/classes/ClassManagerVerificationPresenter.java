/*
 * Drives the verification screen for the three class actions. It asks for an SMS code for the
 * signed-in account, then sends a transfer, disband or exit request with the entered code and
 * tells the view how to react. The class detail set through setClassDetail is the shared state.
 * Every action reads its id, so it must be set before transferClass, disbandClass or exitClass
 * runs. TRANSFER, DISBAND and EXIT name the action a caller chose, as ClassTransferFragment does
 * when it opens the verification screen with TRANSFER. Each request goes through
 * ClassManagerVerificationModel and updates the view only in its onSuccess callback.
 */
package com.altebex.education.ui.classes;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassDetailBean;
import com.altebex.education.util.AccountHelper;

import java.util.ArrayList;

public class ClassManagerVerificationPresenter extends BasePresenter<ClassManagerVerificationModel, ClassManagerVerificationView> {
    /**
     * Null until setClassDetail is called; the action methods read its id directly.
     */
    private ClassDetailBean classDetail;
    public static final int TRANSFER = 1;
    public static final int DISBAND = 2;
    public static final int EXIT = 3;

    /**
     * 班级转让选择教师，解散班级，退出班级都会用到当前班级详细信息
     */
    public void setClassDetail(ClassDetailBean classDetail) {
        this.classDetail = classDetail;
    }

    ClassManagerVerificationPresenter(Context context) {
        super(context);
    }

    @Override
    public ClassManagerVerificationModel bindModel() {
        return new ClassManagerVerificationModel();
    }

    public void sendVerification() {
        // The code button is disabled before the request is made, so repeated taps cannot start
        // more sends; nothing in this presenter turns it back on.
        mView.disableVerification();
        // The account comes from AccountHelper and not from the view, so the code goes to the same
        // signed-in account that initAccount shows.
        mModel.sendVerification(AccountHelper.getInstance().getAccount(), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // Only onSuccess is overridden, so any failure is handled by BaseObserver's own
                // behaviour.
                mView.showPromptMessage("验证码已发送,请查收!");
            }
        });
    }

    /**
     * 确认班级转让
     * @param teacherId 被转让的老师ID
     * @param smsCode 验证码
     */
    public void transferClass(String teacherId, String smsCode) {
        mModel.transferClass(classDetail.getId(), teacherId, smsCode, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                showPromptMessage("班级转让成功");
                // After a transfer the view gets setTransferResult, while disband and exit call
                // exitAction, so the screen can react differently when a class changes hands.
                mView.setTransferResult();
            }
        });
    }

    /**
     * 解散班级
     * @param smsCode 验证码
     */
    public void disbandClass(String smsCode) {
        mModel.disbandedClass(classDetail.getId(), smsCode, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                showPromptMessage("已解散该班级");
                mView.exitAction();
            }
        });
    }

    /**
     * 退出班级
     * @param smsCode 验证码
     * @param childrenIds 退出班级子女Id
     */
    public void exitClass(String smsCode, ArrayList<String> childrenIds) {
        // The argument order differs from the model: this method takes the code first, and the
        // model takes childrenIds before smsCode.
        mModel.exitClass(classDetail.getId(), childrenIds, smsCode, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                showPromptMessage("已退出该班级");
                mView.exitAction();
            }
        });
    }

    /**
     * Shows the account that sendVerification will target, so the user can see where the code
     * goes.
     */
    public void initAccount() {
        mView.showAccount(AccountHelper.getInstance().getAccount());
    }
}
