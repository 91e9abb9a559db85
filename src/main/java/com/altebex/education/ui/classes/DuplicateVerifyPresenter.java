/*
 * Shows a matching parent's masked phone number and lets the user join the class by typing its
 * middle four digits. setDuplicateInfo must run before checkPhone, because checkPhone reads the
 * stored duplicateInfo.
 */
package com.altebex.education.ui.classes;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.DuplicateNameBean;
import com.altebex.education.util.RelationshipUtil;

/**
 * 重名孩子验证：输入已加入家长手机号的中间四位后加入班级
 */
public class DuplicateVerifyPresenter extends BasePresenter<DuplicateVerifyModel, DuplicateVerifyView> {

    private DuplicateNameBean duplicateInfo;

    DuplicateVerifyPresenter(Context context) {
        super(context);
    }

    @Override
    public DuplicateVerifyModel bindModel() {
        return new DuplicateVerifyModel();
    }

    public void setDuplicateInfo(DuplicateNameBean duplicateInfo) {
        this.duplicateInfo = duplicateInfo;
        // The account is split as 3 characters, 4 characters and the rest. For 12345678901 the
        // view shows 123 and 8901, and 4567 is left for the user to enter. An account shorter than
        // 7 characters makes substring throw.
        String account = duplicateInfo.getAccount();
        mView.setName(duplicateInfo.getRealName() + RelationshipUtil.getRelationshipName(duplicateInfo.getRelationship()));
        mView.setPhoneTopNumber(account.substring(0, 3));
        mView.setPhoneBottomNumber(account.substring(7));
    }

    /**
     * 校验输入的手机号中间四位，正确后加入班级
     */
    public void checkPhone(String code) {
        // Fewer than four characters only prompts the user. More than four characters passes this
        // check but fails the comparison below, because the slice is exactly four characters long.
        if (code.length() < 4) {
            mView.showPromptMessage("请输入手机号中间四位");
            return;
        }
        if (!duplicateInfo.getAccount().substring(3, 7).equals(code)) {
            mView.showPromptMessage("手机号验证错误，请重新输入");
            return;
        }
        // The button stays disabled while the request runs and is turned back on in both onSuccess
        // and onError, so it cannot start a second request in the meantime.
        mView.submitEnable(false);
        mModel.joinClassFromParent(duplicateInfo.getGradeId(), duplicateInfo.getAccount(), code, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.submitEnable(true);
                mView.showMessageDialog();
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                mView.submitEnable(true);
                super.onError(errCode, errMsg);
            }
        });
    }
}
