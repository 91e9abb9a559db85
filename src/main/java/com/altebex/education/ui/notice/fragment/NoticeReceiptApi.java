/*
 * Declares the two receipt requests for a notice: reminding parents and fetching parent details.
 * Each is keyed by a OneKeyBean and answered through an observer.
 */
package com.altebex.education.ui.notice.fragment;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;

import java.util.List;

public interface NoticeReceiptApi {

    void remindParent(OneKeyBean oneKeyBean, BaseObserver<BaseResponse> baseObserver);

    void getParentInfoList(OneKeyBean oneKeyBean, BaseObserver<BaseResponse<List<ParentInfoBean>>> baseObserver);
}
