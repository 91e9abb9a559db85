/*
 * Sends the two join-class requests, one for teachers and one for parents. Each packs the form
 * values into a string map, passes it to the user service and subscribes the caller's observer
 * after the shared scheduler transform. The presenter decides which one to call and handles the
 * response, and nothing is kept between calls.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.DuplicateNameBean;

import java.util.List;
import java.util.WeakHashMap;

public class JoinClassInfoModel extends BaseModel implements JoinClassInfoApi {

    @Override
    public void joinClassFromTeacher(String classId, String subject, BaseObserver<BaseResponse<String>> callback) {
        // The class id goes out under the key gradeId and userType is fixed to TEACHER, so callers
        // pass only the id and the subject.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("gradeId", classId);
        params.put("userType", "TEACHER");
        params.put("subject", subject);
        ApiCreator.getInstance().getUserService().joinClass(params)
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }

    @Override
    public void joinClassFromParent(String classId, String childrenId, String realName, String relationship,
                                    BaseObserver<BaseResponse<List<DuplicateNameBean>>> callback) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("gradeId", classId);
        params.put("userType", "PARENT");
        params.put("childrenId", childrenId);
        params.put("realName", realName);
        params.put("relationship", relationship);
        ApiCreator.getInstance().getUserService().joinClassFromParent(params)
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }
}
