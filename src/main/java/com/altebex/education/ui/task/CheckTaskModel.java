/*
 * Fetches the user's state on a task from the class-matter service. RxScheduler.compose sets the
 * threads used for the request and for the callback, and then the caller's observer is subscribed
 * to receive the response or the error.
 */
package com.altebex.education.ui.task;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.UserTaskStateBean;

public class CheckTaskModel extends BaseModel implements CheckTaskApi {


    @Override
    public void queryHomeWorkStateInfo(TaskBean bean, BaseObserver<BaseResponse<UserTaskStateBean>> observer) {
        ApiCreator.getInstance().getClassMatterService()
                .queryHomeWorkStateInfo(bean)
                .compose(RxScheduler.<BaseResponse<UserTaskStateBean>>compose())
                .subscribe(observer);
    }
}
