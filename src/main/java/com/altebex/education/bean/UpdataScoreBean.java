/*
 * Pairs a list of Long ids with one Integer score; the no-argument constructor leaves both fields
 * null until the setters run, and the other constructor stores the given list reference as it is.
 */
package com.altebex.education.bean;

import java.util.List;

public class UpdataScoreBean {
    private List<Long> childrenIds;

    private Integer score;

    public UpdataScoreBean() {}

    public UpdataScoreBean(List<Long> childrenIds, Integer score) {
        this.childrenIds = childrenIds;
        this.score = score;
    }

    public List<Long> getChildrenIds() {
        return childrenIds;
    }

    public void setChildrenIds(List<Long> childrenIds) {
        this.childrenIds = childrenIds;
    }


    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }
}
