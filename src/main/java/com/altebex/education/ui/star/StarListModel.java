/*
 * Carries out StarListApi by asking the ApiCreator singleton for the class-matter service on each
 * call. It applies the shared RxScheduler transformer to the request and subscribes the caller's
 * observer, so results come back only through that observer.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarClassBean;

import java.util.List;

public class StarListModel extends BaseModel implements StarListApi {

    @Override
    public void getTeacherStarClass(StarBean param, BaseObserver<BaseResponse<List<StarClassBean>>> observer) {
        ApiCreator.getInstance().getClassMatterService().getTeacherStarClass(param)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

}
