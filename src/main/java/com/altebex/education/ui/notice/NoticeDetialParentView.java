/*
 * Callbacks the presenter invokes on the activity after each request: detail loaded, notice marked
 * read, and receipt success or failure.
 */
package com.altebex.education.ui.notice;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.NoticeDetailBean;

public interface NoticeDetialParentView extends IBaseView {

    //设置通知详情
    public void setNoticeDetail(NoticeDetailBean bean);

    //回执上传成功
    public void receiptSuccess(String msg);

    //回执结果失败
    public void receiptError();

    //设置为已读
    public void showNoticeRead(String msg);
}
