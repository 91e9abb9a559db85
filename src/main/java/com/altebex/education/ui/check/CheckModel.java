/*
 * Forwards the check screens' list, to-do, revoke and red-point requests to the class-matter
 * service. Every method takes the class-matter service from the ApiCreator singleton and calls the
 * endpoint with the same name. It passes the stream through RxScheduler.compose() and subscribes
 * the caller's observer, so results and errors reach the caller only through that observer. The
 * teacher and parent variants share the CheckBean input and the CheckInfoBean list output and
 * differ only in the endpoint they call.
 */
package com.altebex.education.ui.check;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckInfoBean;
import com.altebex.education.bean.TodoInput;

import java.util.List;

public class CheckModel extends BaseModel implements CheckApi {

    @Override
    public void getTeacherCheckList(CheckBean checkBean, BaseObserver<BaseResponse<List<CheckInfoBean>>> observer) {
        ApiCreator.getInstance().getClassMatterService().getTeacherCheckList(checkBean).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getParentCheckList(CheckBean checkBean, BaseObserver<BaseResponse<List<CheckInfoBean>>> observer) {
        ApiCreator.getInstance().getClassMatterService().getParentCheckList(checkBean).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getTeacherCheckTodo(CheckBean checkBean, BaseObserver<BaseResponse<List<CheckInfoBean>>> observer) {
        ApiCreator.getInstance().getClassMatterService().getTeacherCheckTodo(checkBean).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getParentCheckTodo(CheckBean checkBean, BaseObserver<BaseResponse<List<CheckInfoBean>>> observer) {
        ApiCreator.getInstance().getClassMatterService().getParentCheckTodo(checkBean).compose(RxScheduler.compose()).subscribe(observer);
    }

    /**
     * Unlike the list queries, this observer takes the raw BaseResponse with no data type, and
     * RxScheduler.compose is called with that type spelled out to match.
     */
    @Override
    public void revokeCheck(CheckBean checkBean, BaseObserver<BaseResponse> observer) {
        ApiCreator.getInstance().getClassMatterService().revokeCheck(checkBean).compose(RxScheduler.<BaseResponse>compose()).subscribe(observer);
    }

    @Override
    public void updateRedPoint(TodoInput todoInput, BaseObserver<BaseResponse> observer) {
        ApiCreator.getInstance().getClassMatterService().updateRedPoint(todoInput).compose(RxScheduler.<BaseResponse>compose()).subscribe(observer);
    }
}
