/*
 * Callbacks CirclePresenter uses to deliver the feed list (null on failure), the tip and the
 * invite link to the screen.
 */
package com.altebex.education.ui.circle;

import com.altebex.education.bean.CircleListBean;
import com.altebex.education.bean.CircleTipBean;

public interface CircleView extends com.altebex.education.api.Circle.CircleView {

    void setCircleListData(CircleListBean circleListBean);

    void setCircleTip(CircleTipBean circleTipBean);

    void setInviteLink(String inviteLink);


}
