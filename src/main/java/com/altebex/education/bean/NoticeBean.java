/*
 * Serializable notice record whose fields are all boxed, so each can be null when no constructor
 * or setter has filled it. Three constructors set the id and time, optionally with a child id or
 * an isTop value; gradeId and hasReceipt come only from setters.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class NoticeBean implements Serializable {
    private Long noticeId;
    private String noticeCreateTime;
    private Long childrenId;
    private Long gradeId;
    private Integer isTop;
    private Boolean hasReceipt;

    public NoticeBean() {
    }

    /**
     * This overload and the Integer one both take three arguments. A literal null as the third
     * argument matches both and fails to compile without a cast.
     */
    public NoticeBean(Long noticeId, String noticeCreateTime, Long childrenId) {
        this.noticeId = noticeId;
        this.noticeCreateTime = noticeCreateTime;
        this.childrenId = childrenId;
    }

    public NoticeBean(Long noticeId, String noticeCreateTime) {
        this.noticeId = noticeId;
        this.noticeCreateTime = noticeCreateTime;
    }

    public NoticeBean(Long noticeId, String noticeCreateTime, Integer isTop) {
        this.noticeId = noticeId;
        this.noticeCreateTime = noticeCreateTime;
        this.isTop = isTop;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeCreateTime() {
        return noticeCreateTime;
    }

    public void setNoticeCreateTime(String noticeCreateTime) {
        this.noticeCreateTime = noticeCreateTime;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    /**
     * Returns the boxed value, which is null until setHasReceipt runs; unboxing it to boolean then
     * throws NullPointerException.
     */
    public Boolean isHasReceipt() {
        return hasReceipt;
    }

    public void setHasReceipt(Boolean hasReceipt) {
        this.hasReceipt = hasReceipt;
    }
}
