/*
 * Contract for fetching the star ranking list: the StarBean is the request, and results reach the
 * given observer.
 */
package com.altebex.education.ui.star;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarRankBean;

import java.util.List;

public interface StarRankApi {
	void getStarRankList(StarBean starBean, BaseObserver<BaseResponse<List<StarRankBean>>> observer);
}
