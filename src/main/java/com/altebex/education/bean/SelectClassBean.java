/*
 * Carries a class name, a member count and a check flag. It implements Serializable but declares
 * no serialVersionUID, so the JVM computes one from the class shape, and adding or renaming fields
 * changes that id.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class SelectClassBean implements Serializable {
    /**
     * 班级名称
     */
    private String className;
    /**
     * 班级人数
     */
    private int memberNum;
    /**
     * Selection flag, false unless the three-argument constructor or setCheck sets it.
     */
    private boolean check;

    public SelectClassBean() {
    }

    public SelectClassBean(String className, int memberNum, boolean check) {
        this.className = className;
        this.memberNum = memberNum;
        this.check = check;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }


}
