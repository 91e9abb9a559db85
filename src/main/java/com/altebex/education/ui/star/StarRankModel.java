/*
 * Fetches the star ranking list by passing the StarBean to ApiCreator's class-matter service. It
 * applies RxScheduler's composition and subscribes the caller's observer. Nothing is returned, so
 * results arrive only through that observer.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarRankBean;

import java.util.List;

public class StarRankModel extends BaseModel implements StarRankApi {
    @Override
    public void getStarRankList(StarBean starBean, BaseObserver<BaseResponse<List<StarRankBean>>> observer) {
        ApiCreator.getInstance().getClassMatterService()
                .getStarRankList(starBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
