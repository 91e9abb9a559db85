/*
 * Implements the receipt requests by calling the class-matter service with the given OneKeyBean,
 * applying the shared RxScheduler transformer, and subscribing the caller's observer.
 */
package com.altebex.education.ui.notice.fragment;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;

import java.util.List;

public class NoticeReceiptModel extends BaseModel implements NoticeReceiptApi {
    @Override
    public void remindParent(OneKeyBean oneKeyBean, BaseObserver<BaseResponse> baseObserver) {
        // The reminder result is a raw BaseResponse, so no typed payload is read from it.
        ApiCreator.getInstance().getClassMatterService().remindParent(oneKeyBean).compose(RxScheduler.compose()).subscribe(baseObserver);
    }

    @Override
    public void getParentInfoList(OneKeyBean oneKeyBean, BaseObserver<BaseResponse<List<ParentInfoBean>>> baseObserver) {
        ApiCreator.getInstance().getClassMatterService().getParentInfoList(oneKeyBean).compose(RxScheduler.compose()).subscribe(baseObserver);
    }
}
