/*
 * Parameters for a circle list request: page number and size, an own value, publisher id and type,
 * and a list of grade ids. The two-argument constructor sets only paging and leaves every filter
 * null.
 */
package com.altebex.education.bean;

import java.util.List;

public class CircleListInput {
    private Integer current;
    private Integer size;
    private String own;
    private Long userIdPublisher;
    private String typePublisher;
    /**
     * The setter keeps the caller's list reference without copying it.
     */
    private List<Long> gradeIds;

    public CircleListInput() {
    }

    /**
     * current and size are boxed, so the no-argument constructor leaves paging null. This
     * constructor sets both, as in new CircleListInput(1, 20).
     */
    public CircleListInput(Integer current, Integer size) {
        this.current = current;
        this.size = size;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public String getOwn() {
        return own;
    }

    public void setOwn(String own) {
        this.own = own;
    }

    public Long getUserIdPublisher() {
        return userIdPublisher;
    }

    public void setUserIdPublisher(Long userIdPublisher) {
        this.userIdPublisher = userIdPublisher;
    }

    public String getTypePublisher() {
        return typePublisher;
    }

    public void setTypePublisher(String typePublisher) {
        this.typePublisher = typePublisher;
    }

    public List<Long> getGradeIds() {
        return gradeIds;
    }

    public void setGradeIds(List<Long> gradeIds) {
        this.gradeIds = gradeIds;
    }
}
