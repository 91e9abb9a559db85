/*
 * Holds one review record: a long id, an int class id and six strings for descriptions, a URL,
 * names and a creation time. Values are stored as given with no checks, so the strings may be
 * null.
 */
package com.altebex.education.bean;

public class ReviewBean {
    /**
     * id is long while classId is int, so an id above 2147483647 fits only in the id field.
     */
    private long id;
    private int classId;
    private String scoreDescribe;
    private String evaluationItem;
    private String evaluationUrl;
    private String className;
    private String childrenName;
    /**
     * The creation time is a string. This class does no date parsing or formatting.
     */
    private String createTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getScoreDescribe() {
        return scoreDescribe;
    }

    public void setScoreDescribe(String scoreDescribe) {
        this.scoreDescribe = scoreDescribe;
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getChildrenName() {
        return childrenName;
    }

    public void setChildrenName(String childrenName) {
        this.childrenName = childrenName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
