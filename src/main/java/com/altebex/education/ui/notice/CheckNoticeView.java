/*
 * The activity implements this callback to receive the loaded notice state.
 */
package com.altebex.education.ui.notice;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.UserNoticeStateBean;

public interface CheckNoticeView extends IBaseView {
    void setNoticeStateInfo(UserNoticeStateBean data);
}
