/*
 * Serializable holder for a census id, state, option, child id, paging values, start index, isTop,
 * a child class list and a class id. All fields are boxed or a list, so any left unset stays null.
 * The constructors each fill a different subset.
 */
package com.altebex.education.bean;

import java.io.Serializable;
import java.util.List;

public class QueueBean implements Serializable {
    private Long censusId;
    private Integer state;
    private String option;
    private Long childrenId;
    private Integer currentPage;
    private Integer pageSize;
    private Long startIndex;
    private Integer isTop;
    // 孩子班级列表
    private List<ChildClassBean> childrenClassList;
    private Long classId;

    /**
     * Leaves every field null. startIndex, isTop, childrenClassList and classId are set by no
     * constructor, so they need their setters.
     */
    public QueueBean() {

    }

    /**
     * Overloads are told apart by argument types. new QueueBean(1, 20) picks this (Integer,
     * Integer) form, since an int boxes to Integer but not to Long. new QueueBean(5L, 1) picks the
     * (Long censusId, Integer state) form.
     */
    public QueueBean(Integer currentPage, Integer pageSize) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public QueueBean(Long censusId) {
        this.censusId = censusId;
    }

    public QueueBean(Long censusId, Integer state) {
        this.censusId = censusId;
        this.state = state;
    }

    public QueueBean(Long censusId, Integer state, Long childrenId) {
        this.censusId = censusId;
        this.state = state;
        this.childrenId = childrenId;
    }

    /**
     * The argument order here is censusId, childrenId, option, while the other three-argument
     * forms put state or pageSize in second place.
     */
    public QueueBean(Long censusId, Long childrenId, String option) {
        this.censusId = censusId;
        this.childrenId = childrenId;
        this.option = option;
    }

    public QueueBean(Integer currentPage, Integer pageSize, Integer state) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.state = state;
    }

    /**
     * The paging forms store currentPage and pageSize as given, with no default page size or range
     * check here.
     */
    public QueueBean(Integer currentPage, Integer pageSize, Integer state, Long childrenId) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.state = state;
        this.childrenId = childrenId;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    public Long getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(Long startIndex) {
        this.startIndex = startIndex;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getCensusId() {
        return censusId;
    }

    public void setCensusId(Long censusId) {
        this.censusId = censusId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    /**
     * Returns the stored list itself, which is null until set.
     */
    public List<ChildClassBean> getChildrenClassList() {
        return childrenClassList;
    }

    public void setChildrenClassList(List<ChildClassBean> childrenClassList) {
        this.childrenClassList = childrenClassList;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }
}
