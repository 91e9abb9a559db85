/*
 * Sends the network requests behind the SMS-verified class actions: asking for a code for the
 * account, handing a class to another teacher, disbanding it, and taking children out of it. Each
 * method puts its arguments into a string-keyed parameter map and asks ApiCreator's user service
 * for the matching call. It then applies RxScheduler.compose() and subscribes the caller's
 * observer, so results come back through that observer and never as a return value. The model
 * keeps no state, and its methods may be called in any order. The three class actions each send an
 * smsCode along with their ids.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class ClassManagerVerificationModel extends BaseModel implements ClassManagerVerificationApi {

    @Override
    public void sendVerification(String account, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("account", account);
        // The template name is fixed here, so every code requested through this model uses the
        // same message template, whichever action follows.
        params.put("smsTemplate", "OPERATION_GRADE");
        ApiCreator.getInstance()
                .getUserService()
                .sendVerification(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void transferClass(String gradeId, String teacherId, String smsCode, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("gradeId", gradeId);
        params.put("teacherId", teacherId);
        params.put("smsCode", smsCode);
        ApiCreator.getInstance()
                .getUserService()
                .transferClass(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void disbandedClass(String gradeId, String smsCode, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("gradeId", gradeId);
        // Disbanding has no endpoint of its own. It goes through editClassInfo with the disbanded
        // flag set to YES, plus the code.
        params.put("disbanded", "YES");
        params.put("smsCode", smsCode);
        ApiCreator.getInstance()
                .getUserService()
                .editClassInfo(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void exitClass(String gradeId, ArrayList<String> childrenIds, String smsCode, BaseObserver<BaseResponse<String>> observer) {
        // The map holds Object values because childrenIds is a list, unlike the string-only maps
        // in the other methods. How the list is encoded is left to the service.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("gradeId", gradeId);
        params.put("childrenIds", childrenIds);
        params.put("smsCode", smsCode);
        ApiCreator.getInstance()
                .getUserService()
                .exitClass(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
