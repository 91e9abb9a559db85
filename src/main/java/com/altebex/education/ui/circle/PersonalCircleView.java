/*
 * Extends CircleView with callbacks for the loaded post list (null on failure) and the invite
 * link.
 */
package com.altebex.education.ui.circle;

import com.altebex.education.api.Circle.CircleView;
import com.altebex.education.bean.CircleListBean;

public interface PersonalCircleView extends CircleView {
    void setCircleListData(CircleListBean circleListBean);

    void setInviteLink(String link);

}
