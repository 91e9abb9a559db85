/*
 * Holds a user profile: eleven scalar properties plus a list of UserChildBean and a list of
 * Integer. Each has a getter and setter that pass values through unchanged. Only timestamp is
 * primitive, so it reads 0 when unset, while every other field reads null.
 */
package com.altebex.education.bean;

import java.util.List;

public class MineInfoBean {
    private String id;
    private String name;
    private String type;
    private String account;
    private String avatar;
    private String stage;
    private String school;
    private String address;
    /**
     * voice and vibration are strings rather than booleans, so any text is accepted. This class
     * gives no meaning to particular values.
     */
    private String voice;
    private String vibration;
    private long timestamp;
    /**
     * Both lists are stored and returned by reference, so adding or removing entries through a
     * getter's result changes this bean's contents. gradeIds holds boxed Integer, so its entries
     * may be null.
     */
    private List<UserChildBean> children;
    private List<Integer> gradeIds;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVibration() {
        return vibration;
    }

    public void setVibration(String vibration) {
        this.vibration = vibration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<UserChildBean> getChildren() {
        return children;
    }

    public void setChildren(List<UserChildBean> children) {
        this.children = children;
    }

    public List<Integer> getGradeIds() {
        return gradeIds;
    }

    public void setGradeIds(List<Integer> gradeIds) {
        this.gradeIds = gradeIds;
    }
}
