/*
 * Holds a string label and a boolean flag as a serializable pair, filled through the two-argument
 * constructor or the setters, with no checks on either value.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class SelectCycleBean implements Serializable {
    private String weedDay;
    private boolean check;

    /**
     * Leaves weedDay null and check false until the setters are called.
     */
    public SelectCycleBean() {
    }

    public SelectCycleBean(String weedDay, boolean check) {
        this.weedDay = weedDay;
        this.check = check;
    }

    public String getWeedDay() {
        return weedDay;
    }

    public void setWeedDay(String weedDay) {
        this.weedDay = weedDay;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
