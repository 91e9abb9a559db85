/*
 * Callbacks the presenter uses to send loaded member info and kick results back to the screen.
 */
package com.altebex.education.ui.circle;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.CircleUserInfoBean;

public interface PersonalInforView extends IBaseView {

    void setCircleUserInfo(CircleUserInfoBean circleUserInfoBean);

    void kickSuccess(String data);
}
