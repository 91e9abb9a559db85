/*
 * Sends a PostCheckInput to the class-matter service, applies the shared RxScheduler transformer
 * and subscribes the caller's observer; grade-list loading is inherited from GradeModel.
 */
package com.altebex.education.ui.check;

import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.api.grade.GradeModel;
import com.altebex.education.bean.PostCheckInput;

public class PostCheckModel extends GradeModel implements PostCheckApi {

  @Override public void publishCheck(PostCheckInput postCheckInput, BaseObserver<BaseResponse<Boolean>> observer) {
    ApiCreator.getInstance().getClassMatterService()
        .publishCheck(postCheckInput)
        .compose(RxScheduler.compose())
        .subscribe(observer);
  }
}
