/*
 * Groups ContactUserBean entries into four lists by state: committed, read, unread and
 * uncommitted. Each list is reached only through its getter and setter, and the class declares no
 * constructor. Because the bean is Serializable, the lists and their elements must also be
 * serializable whenever it is serialized.
 */
package com.altebex.education.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 家校通知状态列表
 *
 */
public class UserNoticeStateBean implements Serializable {
    /**
     * No list is created here, so each one stays null until its setter is called and readers must
     * allow for null.
     */
    private List<ContactUserBean> committedList;
    private List<ContactUserBean> readList;
    private List<ContactUserBean> unreadList;
    private List<ContactUserBean> uncommittedList;

    public List<ContactUserBean> getCommittedList() {
        return committedList;
    }

    public void setCommittedList(List<ContactUserBean> committedList) {
        this.committedList = committedList;
    }

    public List<ContactUserBean> getReadList() {
        return readList;
    }

    public void setReadList(List<ContactUserBean> readList) {
        this.readList = readList;
    }

    public List<ContactUserBean> getUnreadList() {
        return unreadList;
    }

    public void setUnreadList(List<ContactUserBean> unreadList) {
        this.unreadList = unreadList;
    }

    public List<ContactUserBean> getUncommittedList() {
        return uncommittedList;
    }

    public void setUncommittedList(List<ContactUserBean> uncommittedList) {
        this.uncommittedList = uncommittedList;
    }
}
