/*
 * Four asynchronous requests behind the parent check-detail screen; each one takes a request bean
 * and delivers its BaseResponse-wrapped result to the given observer instead of returning it.
 */
package com.altebex.education.ui.check;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckDetailBean;
import com.altebex.education.bean.CheckStudentBean;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.bean.ShareClockBean;

import java.util.List;

public interface CheckParentDetailApi {
    void getParentCheckDetail(CheckBean checkBean,BaseObserver<BaseResponse<CheckDetailBean>> callback);

    void getStudentCheckList(CheckBean checkBean,BaseObserver<BaseResponse<List<CheckStudentBean>>> callback);

    /**
     * The only request built from a ShareBean; its response carries a plain string.
     */
    void getInviteLink(ShareBean shareBean, BaseObserver<BaseResponse<String>> callback);

    void getClockShareData(CheckBean checkBean,BaseObserver<BaseResponse<ShareClockBean>> callback);
}
