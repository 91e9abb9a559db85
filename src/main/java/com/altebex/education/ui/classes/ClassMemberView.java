/*
 * Lets the member presenter hand the built sections, teachers then members, to the screen.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ClassMemberListAdapterBean;

import java.util.List;

public interface ClassMemberView extends IBaseView {
    void showMemberList(List<ClassMemberListAdapterBean> classMemberList);
}
