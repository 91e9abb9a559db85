/*
 * Callbacks through which the contact presenter hands the view the deduplicated class list, and
 * the sorted contacts with their sidebar letters and per-letter counts.
 */
package com.altebex.education.ui.im;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.bean.ContactBean;

import java.util.HashMap;
import java.util.List;

public interface ContactView extends IBaseView {

    void showContactList(List<ContactBean> contactBeanList, List<String> barList, HashMap<String, Integer> calculation);

    void showClassList(List<ClassInfoBean> listJoin);
}
