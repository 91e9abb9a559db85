/*
 * A single callback that receives the class list from the presenter. The list may be null.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.StarClassBean;

import java.util.List;

public interface StarListView extends IBaseView {

    void setStarClass(List<StarClassBean> starClassBeans);
}
