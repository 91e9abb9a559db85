/*
 * Single callback through which the presenter hands the children list to the screen.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.UserChildBean;

import java.util.List;

public interface ChildListView extends IBaseView {

    void showChildList(List<UserChildBean> childList);
}
