package com.altebex.education.bean;

import java.util.List;

/**
 * There is no no-argument constructor. Each constructor fills one field and leaves the other null.
 */
public class TodoInput {
    private List<ChildClassBean> childrenClassList;
    private Long serviceId;

    public TodoInput(Long serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * The list is kept by reference, so later changes by the caller show through.
     */
    public TodoInput(List<ChildClassBean> childrenClassList) {
        this.childrenClassList = childrenClassList;
    }

    public List<ChildClassBean> getChildrenClassList() {
        return childrenClassList;
    }

    public void setChildrenClassList(List<ChildClassBean> childrenClassList) {
        this.childrenClassList = childrenClassList;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

}
