/*
 * Holds one teacher evaluation of a child: a score, an evaluation item, an evaluation URL, the
 * creation time and the teacher and child names, with plain accessors only.
 */
package com.altebex.education.bean;

public class TeacherCommentBean {
    /**
     * score is a primitive int with no range check, so an unset score reads as 0 and cannot be
     * told apart from a real score of 0.
     */
    private int score;
    private String evaluationItem;
    private String evaluationUrl;
    /**
     * createTime is stored as an unparsed String.
     */
    private String createTime;
    private String teacherName;
    private String childrenName;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getEvaluationItem() {
        return evaluationItem;
    }

    public void setEvaluationItem(String evaluationItem) {
        this.evaluationItem = evaluationItem;
    }

    public String getEvaluationUrl() {
        return evaluationUrl;
    }

    public void setEvaluationUrl(String evaluationUrl) {
        this.evaluationUrl = evaluationUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getChildrenName() {
        return childrenName;
    }

    public void setChildrenName(String childrenName) {
        this.childrenName = childrenName;
    }
}
