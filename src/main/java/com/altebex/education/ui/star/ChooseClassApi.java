/*
 * Contract for fetching the teacher's classes for a StarBean query, with the response delivered to
 * the given observer.
 */
package com.altebex.education.ui.star;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarClassBean;

import java.util.List;

public interface ChooseClassApi {

    void getTeacherStarClass(StarBean starBean, BaseObserver<BaseResponse<List<StarClassBean>>> observer);

}
