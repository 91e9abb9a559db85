/*
 * One page of circle results: a records list of CircleInfoBean and an int total. The total is
 * stored separately from records.size() and defaults to 0.
 */
package com.altebex.education.bean;

import java.util.List;

public class CircleListBean {
    private List<CircleInfoBean> records;
    private int total;

    public List<CircleInfoBean> getRecords() {
        return records;
    }

    public void setRecords(List<CircleInfoBean> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
