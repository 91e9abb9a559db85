/*
 * Implements CommentClassApi by sending each request through the class-matter service from
 * ApiCreator. Each call applies RxScheduler.compose() to the request and then subscribes the
 * caller's observer. The methods return immediately, and results and errors reach only that
 * observer.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassInput;
import com.altebex.education.bean.SingleClassInfoBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarRankBean;

import java.util.List;

public class CommentClassModel extends BaseModel implements CommentClassApi {

    @Override
    public void getStarRankList(StarBean starBean, BaseObserver<BaseResponse<List<StarRankBean>>> observer) {
        // compose is applied before subscribe so that its transformation wraps the request before
        // the observer is attached.
        ApiCreator.getInstance().getClassMatterService()
                .getStarRankList(starBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getSingleClassInfo(ClassInput ids, BaseObserver<BaseResponse<SingleClassInfoBean>> observer) {
        ApiCreator.getInstance().getClassMatterService()
                .getSingleClassInfo(ids)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
