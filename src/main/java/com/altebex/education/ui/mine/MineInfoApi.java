/*
 * Declares the profile-edit network calls: fetching the token parameters for image upload, saving
 * a new avatar URL and saving an address, each answering through the given observer.
 */
package com.altebex.education.ui.mine;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OSSTokenBean;

public interface MineInfoApi {
    /**
     * 获取阿里云上传图片所需参数
     */
    void getOSSToken(BaseObserver<BaseResponse<OSSTokenBean>> observer);

    /**
     * 修改头像
     */
    void editAvatar(String imageUrl, BaseObserver<BaseResponse<String>> observer);

    /**
     * 修改地址
     */
    void editAddress(String address, BaseObserver<BaseResponse<String>> observer);
}
