/*
 * Serializable entry for one class: its id and name, a linked child's id and real name, and a
 * check flag that defaults to false.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class ClassBean implements Serializable {
    private Long id;
    private String name;
    private Long childrenId;
    private String realName;
    /**
     * check is plain mutable state that only setCheck changes; no other code in this class touches
     * it.
     */
    private boolean check;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
