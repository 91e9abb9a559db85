/*
 * A page of NoticeInfoBean entries in noticeList with a hasNext flag. The flag defaults to false
 * and the list to null.
 */
package com.altebex.education.bean;

import java.util.List;

public class NoticeListBean {
    private boolean hasNext;
    private List<NoticeInfoBean> noticeList;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<NoticeInfoBean> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<NoticeInfoBean> noticeList) {
        this.noticeList = noticeList;
    }
}
