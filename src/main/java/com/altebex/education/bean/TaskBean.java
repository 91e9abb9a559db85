/*
 * Carries homework-related keys: a creation time as text, homework, grade and child ids, a member
 * count, an isTop value and a hasCommit flag. The constructors fill growing subsets that always
 * start with the creation time and homework id. memberCount and hasCommit can only be set through
 * setters. Every field is boxed, so anything unset is null.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {
    private String homeworkCreateTime;
    private Long homeworkId;
    private Long gradeId;
    private Long childrenId;
    private Integer memberCount;
    /**
     * An Integer rather than a boolean. This class attaches no meaning to its values.
     */
    private Integer isTop;
    /**
     * A boxed Boolean behind isHasCommit, which returns it unchanged. Using a null value directly
     * in an if condition throws NullPointerException.
     */
    private Boolean hasCommit;

    public TaskBean() {

    }

    public TaskBean(String homeworkCreateTime, Long homeworkId) {
        this.homeworkCreateTime = homeworkCreateTime;
        this.homeworkId = homeworkId;
    }

    public TaskBean(String homeworkCreateTime, Long homeworkId, Integer isTop) {
        this.homeworkCreateTime = homeworkCreateTime;
        this.homeworkId = homeworkId;
        this.isTop = isTop;
    }

    public TaskBean(String homeworkCreateTime, Long homeworkId, Long gradeId, Long childrenId) {
        this.homeworkCreateTime = homeworkCreateTime;
        this.homeworkId = homeworkId;
        this.gradeId = gradeId;
        this.childrenId = childrenId;
    }

    /**
     * A call like new TaskBean(t, id, null) matches both this constructor and the (String, Long,
     * Integer isTop) one, so it needs a cast to compile.
     */
    public TaskBean(String homeworkCreateTime, Long homeworkId, Long gradeId) {
        this.homeworkCreateTime = homeworkCreateTime;
        this.homeworkId = homeworkId;
        this.gradeId = gradeId;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public Integer getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(Integer memberCount) {
        this.memberCount = memberCount;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public String getHomeworkCreateTime() {
        return homeworkCreateTime;
    }

    public void setHomeworkCreateTime(String homeworkCreateTime) {
        this.homeworkCreateTime = homeworkCreateTime;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public Long getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(Long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public Boolean isHasCommit() {
        return hasCommit;
    }

    public void setHasCommit(Boolean hasCommit) {
        this.hasCommit = hasCommit;
    }

}
