/*
 * Serializable carrier of clock-in query values: a clock-in id, class and children ids, time
 * strings, top and state values, and paging values. Each constructor fills a different subset of
 * fields and leaves the rest null, and the setters fill anything else afterwards. Every field is a
 * boxed type, so null marks a value that was never set.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class CheckBean implements Serializable {
    private Long clockInId;
    private Long classId;
    private Long childrenId;
    private String createTime;
    private Integer isTop;
    private Integer state;
    private Integer currentPage;
    private Integer pageSize;
    private String startTime;
    private String endTime;

    public CheckBean() {
    }

    public CheckBean(Long clockInId) {
        this.clockInId = clockInId;
    }

    public CheckBean(Long clockInId, Long childrenId) {
        this.clockInId = clockInId;
        this.childrenId = childrenId;
    }

    /**
     * Chosen over the (Long, Long) constructor only when the second argument is an Integer. For
     * example, new CheckBean(7L, 20) lands here and sets pageSize to 20, while new CheckBean(7L,
     * 20L) goes to the childrenId constructor.
     */
    public CheckBean(Long clockInId, Integer pageSize) {
        this.clockInId = clockInId;
        this.pageSize = pageSize;
    }

    /**
     * Differs from the constructor above only in the first parameter type. An int first argument,
     * as in new CheckBean(1, 20), sets currentPage to 1 instead of clockInId. A bare null first
     * argument matches both constructors and will not compile.
     */
    public CheckBean(Integer currentPage, Integer pageSize) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public CheckBean(Integer currentPage, Integer pageSize, Integer state) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.state = state;
    }

    public Long getClockInId() {
        return clockInId;
    }

    public void setClockInId(Long clockInId) {
        this.clockInId = clockInId;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
