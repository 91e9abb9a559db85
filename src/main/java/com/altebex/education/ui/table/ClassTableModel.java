/*
 * Carries out ClassTableApi. Each call turns its arguments into a parameter map, sends it through
 * a service from ApiCreator, applies RxScheduler.compose() and delivers the response to the
 * caller's observer. Token requests go to the OSS service with no parameters; delete, add and
 * update go to the class matter service. Each method starts a new request and caches nothing. The
 * map keys are the field names the request sends, so renaming one changes what the server
 * receives.
 */
package com.altebex.education.ui.table;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OSSTokenBean;
import com.altebex.education.bean.TableBean;

import java.util.WeakHashMap;

public class ClassTableModel extends BaseModel implements ClassTableApi {

    @Override
    public void getOSSToken(BaseObserver<BaseResponse<OSSTokenBean>> observer) {
        // Left empty: the token request carries no parameters.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        ApiCreator.getInstance().getOSSService()
                .getOSSToken(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void deleteTableData(int classScheduleCardId, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // classScheduleCardId names the stored record; update sends the same key.
        params.put("classScheduleCardId", classScheduleCardId);
        ApiCreator.getInstance().getClassMatterService()
                .deleteTableData(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void addTableData(int classId, String imageUrl, String teacherId, int type, BaseObserver<BaseResponse<TableBean>> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Add sends four fields. The presenter fills classId and type from the routed record and
        // data type, teacherId from the signed-in user, and imageUrl from the finished upload.
        params.put("classId", classId);
        params.put("imageUrl", imageUrl);
        params.put("teacherId", teacherId);
        params.put("type", type);
        ApiCreator.getInstance().getClassMatterService()
                .addTableData(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void updateTableData(int classScheduleCardId, String imageUrl, BaseObserver<BaseResponse<String>> observer) {
        // Update sends only the record id and the new image URL.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("classScheduleCardId", classScheduleCardId);
        params.put("imageUrl", imageUrl);
        ApiCreator.getInstance().getClassMatterService()
                .updateTableData(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
