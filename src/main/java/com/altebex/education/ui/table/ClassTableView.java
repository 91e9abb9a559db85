/*
 * Callback ClassTablePresenter uses to show an image URL, or null for none.
 */
package com.altebex.education.ui.table;

import com.base.core.base.mvp.IBaseView;

public interface ClassTableView extends IBaseView {

    /**
     * 显示图片
     *
     * @param url 图片路径
     */
    void showImage(String url);
}
