/*
 * Holds what a clock-in share displays: a download URL, an avatar, a child id and name, a clock-in
 * day count, a percentage string, a background URL and a title. The six-argument constructor fills
 * everything except bgUrl and title, which must be set through their setters.
 */
package com.altebex.education.bean;

public class ShareClockBean {
    private String appDownloadUrl;
    /**
     * 头像
     */
    private String avatar;
    /**
     * 学生id
     */
    private long childrenId;
    /**
     * 学生姓名
     */
    private String childrenName;
    /**
     * 打卡天数
     */
    private int clockInDayCount;
    /**
     * 超过xx%的小朋友
     */
    private String percentOver;
    /**
     * Neither constructor sets it, so it stays null unless setBgUrl is called.
     */
    private String bgUrl;
    /**
     * 分享标题
     */
    private String title;

    public ShareClockBean() {
    }

    /**
     * Leaves bgUrl and title null. childrenId is a primitive long here, so passing a null Long
     * throws NullPointerException on unboxing.
     */
    public ShareClockBean(String appDownloadUrl, String avatar, long childrenId, String childrenName, int clockInDayCount, String percentOver) {
        this.appDownloadUrl = appDownloadUrl;
        this.avatar = avatar;
        this.childrenId = childrenId;
        this.childrenName = childrenName;
        this.clockInDayCount = clockInDayCount;
        this.percentOver = percentOver;
    }

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns a primitive long, so a bean built with the no-argument constructor reports 0 rather
     * than null.
     */
    public long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(long childrenId) {
        this.childrenId = childrenId;
    }

    public String getChildrenName() {
        return childrenName;
    }

    public void setChildrenName(String childrenName) {
        this.childrenName = childrenName;
    }

    public int getClockInDayCount() {
        return clockInDayCount;
    }

    public void setClockInDayCount(int clockInDayCount) {
        this.clockInDayCount = clockInDayCount;
    }

    /**
     * Returned as stored text. No percent formatting or range check happens here.
     */
    public String getPercentOver() {
        return percentOver;
    }

    public void setPercentOver(String percentOver) {
        this.percentOver = percentOver;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
