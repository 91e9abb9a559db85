/*
 * Serializable summary of one task: ids for the service, class, child and teacher, class and
 * teacher names, time, text, a hasAv indicator, a background URL, commit and member figures, the
 * read and committed lists and a showAll flag. Every field is a String, a boxed Long or a
 * primitive, so Java serialization, for example as a Bundle extra, needs nothing further. Each
 * field has a plain getter and setter with no checks.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class TaskInfoBean implements Serializable {
    /**
     * The four ids are boxed Longs and stay null until set, so unboxing one, for example comparing
     * it with a long, before it is filled throws a NullPointerException.
     */
    private Long serviceId;
    private Long classId;
    private Long childrenId;
    private Long teacherId;
    private String className;
    private String teacherName;
    private String createTime;
    private String content;
    /**
     * hasAv is an int indicator; unlike TaskDetailBean this class carries no audio or video URLs,
     * only this value.
     */
    private int hasAv;
    private String bgUrl;
    private int onlineCommit;
    private int memberCount;
    private String readList;
    private String committedList;
    /**
     * showAll has no counterpart in TaskDetailBean; as a primitive boolean it is false until set,
     * and its getter uses the isShowAll form.
     */
    private boolean showAll;

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public Long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Long teacherId) {
        this.teacherId = teacherId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHasAv() {
        return hasAv;
    }

    public void setHasAv(int hasAv) {
        this.hasAv = hasAv;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public int getOnlineCommit() {
        return onlineCommit;
    }

    public void setOnlineCommit(int onlineCommit) {
        this.onlineCommit = onlineCommit;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getReadList() {
        return readList;
    }

    public void setReadList(String readList) {
        this.readList = readList;
    }

    public String getCommittedList() {
        return committedList;
    }

    public void setCommittedList(String committedList) {
        this.committedList = committedList;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
