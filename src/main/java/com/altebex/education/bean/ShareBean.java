/*
 * Gathers identifiers and labels for a share action: a share type, a grade number and name, a
 * headmaster name, ids for a class circle, homework, clock-in and child, and a class circle type.
 * Every field is a reference type and only the implicit no-argument constructor exists. Callers
 * therefore fill it through setters, and any field not set reads back as null.
 */
package com.altebex.education.bean;

public class ShareBean {
    private String shareType;
    private String gradeNum;
    private String gradeName;
    private String headmasterName;
    /**
     * The ids are boxed Longs, so null can mean unset. Auto-unboxing a null one to long throws
     * NullPointerException.
     */
    private Long classCircleId;
    private Long homeworkId;
    /**
     * Kept as a String and never parsed here, so its date format is whatever the caller stores.
     */
    private String homeworkCreateTime;
    private Long clockInId;
    private Long childrenId;
    private String classCircleType;

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getGradeNum() {
        return gradeNum;
    }

    public void setGradeNum(String gradeNum) {
        this.gradeNum = gradeNum;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getHeadmasterName() {
        return headmasterName;
    }

    public void setHeadmasterName(String headmasterName) {
        this.headmasterName = headmasterName;
    }

    public Long getClassCircleId() {
        return classCircleId;
    }

    public void setClassCircleId(Long classCircleId) {
        this.classCircleId = classCircleId;
    }

    public Long getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(Long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkCreateTime() {
        return homeworkCreateTime;
    }

    public void setHomeworkCreateTime(String homeworkCreateTime) {
        this.homeworkCreateTime = homeworkCreateTime;
    }

    public Long getClockInId() {
        return clockInId;
    }

    public void setClockInId(Long clockInId) {
        this.clockInId = clockInId;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public String getClassCircleType() {
        return classCircleType;
    }

    public void setClassCircleType(String classCircleType) {
        this.classCircleType = classCircleType;
    }
}
