/*
 * Adds class-circle publishing to the grade calls, with the result delivered to a BaseObserver of
 * a String response.
 */
package com.altebex.education.ui.circle;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.api.grade.GradeApi;
import com.altebex.education.bean.PostMomentInput;

public interface PostMomentApi extends GradeApi {
    /**
     * 发布班级圈
     */
    void publishCircle(PostMomentInput input, BaseObserver<BaseResponse<String>> observer);
}
