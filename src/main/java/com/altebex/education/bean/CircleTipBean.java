/*
 * Holds a tip with an int count that defaults to 0, an avatar string and a type string, each with
 * a plain getter and setter.
 */
package com.altebex.education.bean;

public class CircleTipBean {
    private int count;
    private String avatar;
    private String type;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
