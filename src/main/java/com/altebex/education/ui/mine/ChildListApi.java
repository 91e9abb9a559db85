/*
 * Fetches the user's details, including the children list, and delivers the response to the given
 * observer.
 */
package com.altebex.education.ui.mine;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MineInfoBean;

public interface ChildListApi {

    /**
     * 获取用户信息(含孩子列表)
     */
    void getUserInfoDetail(BaseObserver<BaseResponse<MineInfoBean>> observer);
}
