/*
 * Callbacks added for the detail page, which receive a post's details and an invite link string.
 */
package com.altebex.education.ui.circle;

import com.altebex.education.bean.CircleInfoBean;

public interface CircleDetailView extends com.altebex.education.api.Circle.CircleView {
    void setCirlceDetail(CircleInfoBean data);

    void setInviteLink( String data);
}
