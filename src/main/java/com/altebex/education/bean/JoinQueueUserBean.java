/*
 * Holds one join queue entry: the child's Long id, real name, avatar and studentId, plus an option
 * string and a commitTime string. All fields have plain getters and setters and stay null until
 * set.
 */
package com.altebex.education.bean;

public class JoinQueueUserBean {
    private Long childrenId;
    private String realName;
    private String avatar;
    private String studentId;
    /**
     * option and commitTime are plain Strings. This class neither parses the time nor limits
     * option to any set of values.
     */
    private String option;
    private String commitTime;

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }
}
