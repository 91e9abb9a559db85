/*
 * Sends a notice-publishing request through the class-matter service and hands the result to the
 * caller's observer. It also inherits the grade-list request from GradeModel.
 */
package com.altebex.education.ui.notice;

import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.api.grade.GradeModel;
import com.altebex.education.bean.PostNoticeInput;

public class PostNoticeModel extends GradeModel implements PostNoticeApi {
    @Override
    public void publishNotice(PostNoticeInput input, BaseObserver<BaseResponse<String>> observer) {
        // The call passes through the shared RxScheduler transformer before subscribing, and the
        // observer receives whatever the publishNotice endpoint emits.
        ApiCreator.getInstance().getClassMatterService().publishNotice(input)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
