/*
 * Holds a summary of one item: two nullable Long ids, an int state, text fields including times, a
 * committed count and two booleans. The primitives default to 0 or false. An instance made with
 * the default constructor therefore reports zero commits and both flags off until set.
 */
package com.altebex.education.bean;

public class QueueInforBean {
    private Long censusId;
    /**
     * Like censusId, this is a boxed Long, so it may be null and needs a check before unboxing.
     */
    private Long childrenId;
    private int state;
    private String className;
    private String teacherName;
    private String createTime;
    private String endTime;
    private String content;
    /**
     * committedSum is an int with no bound check, so negative values are accepted as given.
     */
    private int committedSum;
    /**
     * The boolean getters are isMyPublish and isShowAll, giving the bean property names myPublish
     * and showAll.
     */
    private boolean myPublish;
    private boolean showAll;

    public Long getCensusId() {
        return censusId;
    }

    public void setCensusId(Long censusId) {
        this.censusId = censusId;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCommittedSum() {
        return committedSum;
    }

    public void setCommittedSum(int committedSum) {
        this.committedSum = committedSum;
    }

    public boolean isMyPublish() {
        return myPublish;
    }

    public void setMyPublish(boolean myPublish) {
        this.myPublish = myPublish;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
