/*
 * Groups UserTaskBean entries into four lists by state: committed, read, unread and uncommitted.
 * Each list is reached only through its getter and setter, and the class declares no constructor.
 * Because the bean is Serializable, the lists and their elements must also be serializable
 * whenever it is serialized.
 */
package com.altebex.education.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 作业列表
 *
 */
public class UserTaskStateBean implements Serializable {
    /**
     * No list is created here, so each one stays null until its setter is called.
     */
    private List<UserTaskBean> committedList;
    private List<UserTaskBean> readList;
    private List<UserTaskBean> unreadList;
    private List<UserTaskBean> uncommittedList;

    public List<UserTaskBean> getCommittedList() {
        return committedList;
    }

    public void setCommittedList(List<UserTaskBean> committedList) {
        this.committedList = committedList;
    }

    public List<UserTaskBean> getReadList() {
        return readList;
    }

    public void setReadList(List<UserTaskBean> readList) {
        this.readList = readList;
    }

    public List<UserTaskBean> getUnreadList() {
        return unreadList;
    }

    public void setUnreadList(List<UserTaskBean> unreadList) {
        this.unreadList = unreadList;
    }

    public List<UserTaskBean> getUncommittedList() {
        return uncommittedList;
    }

    public void setUncommittedList(List<UserTaskBean> uncommittedList) {
        this.uncommittedList = uncommittedList;
    }
}
