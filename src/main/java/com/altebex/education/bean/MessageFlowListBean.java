/*
 * Pairs a title with a list of MessageFlowItemBean entries. The constructor takes both, and
 * setters can replace either later.
 */
package com.altebex.education.bean;

import java.util.List;

public class MessageFlowListBean {

    private String title;
    private List<MessageFlowItemBean> messageFlowList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MessageFlowItemBean> getMessageFlowList() {
        return messageFlowList;
    }

    public void setMessageFlowList(List<MessageFlowItemBean> messageFlowList) {
        this.messageFlowList = messageFlowList;
    }

    /**
     * The list is kept by reference, so later changes to the caller's list show up here.
     */
    public MessageFlowListBean(String title, List<MessageFlowItemBean> messageFlowList) {
        this.title = title;
        this.messageFlowList = messageFlowList;
    }
}
