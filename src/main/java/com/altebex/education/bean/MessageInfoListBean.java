/*
 * One page of MessageInfoBean entries in waterfallList, plus a hasNext flag. The flag is false and
 * the list null until they are set.
 */
package com.altebex.education.bean;

import java.util.List;

public class MessageInfoListBean {
    private boolean hasNext;
    private List<MessageInfoBean> waterfallList;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<MessageInfoBean> getWaterfallList() {
        return waterfallList;
    }

    public void setWaterfallList(List<MessageInfoBean> waterfallList) {
        this.waterfallList = waterfallList;
    }
}
