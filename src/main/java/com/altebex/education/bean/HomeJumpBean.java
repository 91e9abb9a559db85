/*
 * Serializable carrier for a class id and a child id. Both are boxed Longs, so either can be null
 * when not supplied.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class HomeJumpBean implements Serializable {

    //班级id
    private Long classId;
    //孩子id
    private Long childrenId;

    /**
     * The no-arg form leaves both ids null, and the one-argument form sets only classId.
     */
    public HomeJumpBean() {
    }

    public HomeJumpBean(Long classId) {
        this.classId = classId;
    }

    public HomeJumpBean(Long classId, Long childrenId) {
        this.classId = classId;
        this.childrenId = childrenId;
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
}
