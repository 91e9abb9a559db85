/*
 * Declares one call that fetches teacher check statistics for a CheckBean and delivers a
 * CheckDataBean to the given observer.
 */
package com.altebex.education.ui.check;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckDataBean;

public interface CheckDataApi {

    void getTeacherCheckStatistics(CheckBean checkBean, BaseObserver<BaseResponse<CheckDataBean>> observer);
}
