/*
 * Declares the requests to send a verification code and to transfer, disband or exit a class. The
 * three class actions each carry an smsCode next to the class's gradeId, and every result comes
 * back through a BaseObserver of String.
 */
package com.altebex.education.ui.classes;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;

import java.util.ArrayList;

public interface ClassManagerVerificationApi {
    //发送验证码
    void sendVerification(String account, BaseObserver<BaseResponse<String>> observer);

    //转让班级
    void transferClass(String gradeId, String teacherId, String smsCode, BaseObserver<BaseResponse<String>> observer);

    //解散班级
    void disbandedClass(String gradeId, String smsCode, BaseObserver<BaseResponse<String>> observer);

    //退出班级
    void exitClass(String gradeId, ArrayList<String> childrenIds, String smsCode, BaseObserver<BaseResponse<String>> observer);
}
