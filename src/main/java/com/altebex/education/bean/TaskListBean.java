/*
 * One page of TaskInfoBean entries plus a hasNext flag, false by default, which is set on its own.
 * Nothing checks the flag against the list.
 */
package com.altebex.education.bean;

import java.util.List;

public class TaskListBean {
    private boolean hasNext;
    private List<TaskInfoBean> homeworkList;

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<TaskInfoBean> getHomeworkList() {
        return homeworkList;
    }

    public void setHomeworkList(List<TaskInfoBean> homeworkList) {
        this.homeworkList = homeworkList;
    }
}
