/*
 * Contract through which the presenter delivers the fetched entries and the title.
 */
package com.altebex.education.ui.table;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.TableBean;

import java.util.List;

public interface TableListView extends IBaseView {
    void showDataList(List<TableBean> list);

    void showTitle(String title);
}
