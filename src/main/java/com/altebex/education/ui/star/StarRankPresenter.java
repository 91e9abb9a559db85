/*
 * Presenter for the ranking screen: getStarRankList forwards the request bean to StarRankModel and
 * passes the returned list to StarRankView.setStarRankList.
 */
package com.altebex.education.ui.star;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarRankBean;

import java.util.List;

public class StarRankPresenter extends BasePresenter<StarRankModel, StarRankView> {

	StarRankPresenter(Context context) {
		super(context);
	}

	@Override
	public StarRankModel bindModel() {
		return new StarRankModel();
	}

	/**
	 * 获取光荣榜
	 */
	public void getStarRankList(StarBean data) {
		mModel.getStarRankList(data, new BaseObserver<BaseResponse<List<StarRankBean>>>(this) {
			@Override
			public void onSuccess(BaseResponse<List<StarRankBean>> baseResponse) {
				// Only success is handled here. The data may still be null, and the activity's
				// setStarRankData replaces null with an empty list.
				mView.setStarRankList(baseResponse.getData());
			}
		});
	}
}
