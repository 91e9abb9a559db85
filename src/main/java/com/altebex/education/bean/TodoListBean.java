/*
 * Pairs a service type with two counts, count and allCount; it can be built empty and filled
 * through setters, or in one step with the three-argument constructor.
 */
package com.altebex.education.bean;

public class TodoListBean {
    private int serviceType;
    private int count;
    private int allCount;

    public TodoListBean() {
    }

    /**
     * Assigns the values as given; nothing checks that count stays at or below allCount or that
     * either is non-negative.
     */
    public TodoListBean(int serviceType, int count, int allCount) {
        this.serviceType = serviceType;
        this.count = count;
        this.allCount = allCount;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }
}
