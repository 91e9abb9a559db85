/*
 * Pairs an int grade with a check flag, both required by the only constructor. This is the
 * top-level GradeBean, distinct from the nested one in CircleUserInfoBean.
 */
package com.altebex.education.bean;

public class GradeBean {
    private int grade;
    private boolean check;

    public GradeBean(int grade, boolean check) {
        this.grade = grade;
        this.check = check;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
