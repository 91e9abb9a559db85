/*
 * Declares the two server calls of the student comment screen, each sending a StarBean and
 * reporting the response to a BaseObserver.
 */
package com.altebex.education.ui.star;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.EvaluationBean;
import com.altebex.education.bean.StarBean;

import java.util.List;

public interface CommentStudentApi {
     void getEvaluationList(StarBean data, BaseObserver<BaseResponse<List<EvaluationBean>>> observer);
     /**
      * Only the response's envelope is typed here, with no data payload.
      */
     void evaluationStudent(StarBean data,BaseObserver<BaseResponse> observer);
}
