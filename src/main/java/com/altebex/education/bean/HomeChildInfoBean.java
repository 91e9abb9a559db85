/*
 * Holds an int id, which is 0 until set, and a stage string, with a getter and setter for each.
 */
package com.altebex.education.bean;

public class HomeChildInfoBean {
    private int id;
    private String stage;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
