/*
 * Request parameters for fetching tasks: paging values, the class ids to query, a child id, a user
 * type, a filter type and a list of ChildClassBean entries. All fields are object types, so
 * anything not set stays null rather than taking a default.
 */
package com.altebex.education.bean;

import java.util.List;

public class TaskInput {
    private Integer currentPage;
    private Integer pageSize;
    /**
     * Both lists are stored by reference by their setters, not copied, so later changes to the
     * list a caller passed in are visible through this object.
     */
    private List<Long> classIdList;
    private Long childrenId;
    private String userType;
    private Integer filterType;
    private List<ChildClassBean> childrenClassList;

    /**
     * Leaves every field null, for callers that set only the filters they need.
     */
    public TaskInput() {
    }

    /**
     * Sets paging only; for example new TaskInput(1, 20) carries currentPage 1 and pageSize 20
     * while class, child, user and filter fields stay null.
     */
    public TaskInput(Integer currentPage, Integer pageSize) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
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

    public List<Long> getClassIdList() {
        return classIdList;
    }

    public void setClassIdList(List<Long> classIdList) {
        this.classIdList = classIdList;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Integer getFilterType() {
        return filterType;
    }

    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    public List<ChildClassBean> getChildrenClassList() {
        return childrenClassList;
    }

    public void setChildrenClassList(List<ChildClassBean> childrenClassList) {
        this.childrenClassList = childrenClassList;
    }
}
