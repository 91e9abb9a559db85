/*
 * Pairs a Long homeworkId, null until set, with a createTime kept as a String rather than as a
 * parsed date type.
 */
package com.altebex.education.bean;

public class HomeWorkIdBean {
    private Long homeworkId;
    private String createTime;

    public Long getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(Long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
