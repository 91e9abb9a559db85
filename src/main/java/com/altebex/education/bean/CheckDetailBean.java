/*
 * Holds the detail of one clock-in: its ids, top flag and creation time, the teacher's name and
 * avatar, title and content, day and people counters, and a list of ClockDate entries. It is a
 * plain holder with one getter and setter per field and no logic. Any consistency between the
 * counters is up to whoever fills it.
 */
package com.altebex.education.bean;

import java.util.List;

public class CheckDetailBean {
    private Long clockInId;
    private Long classId;
    private String createTime;
    private Integer isTop;
    private String teacherName;
    private String teacherAvatar;
    private String title;
    private String content;
    /**
     * The five counters are primitive ints, so unlike the boxed ids and isTop they read 0 rather
     * than null when never set. A caller cannot tell an unset count from a real zero.
     */
    private int currentClockInDayNo;
    private int totalDay;
    private int clockInDayCount;
    private int currentClockInPeopleCount;
    private int currentClockInTotalCount;
    /**
     * The setter assigns the list reference without copying, and the getter returns that same
     * list. Changes made to it through either path show up in this bean. The field stays null
     * until it is set.
     */
    private List<ClockDate> clockInDateStatusResponseList;

    public Long getClockInId() {
        return clockInId;
    }

    public void setClockInId(Long clockInId) {
        this.clockInId = clockInId;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCurrentClockInDayNo() {
        return currentClockInDayNo;
    }

    public void setCurrentClockInDayNo(int currentClockInDayNo) {
        this.currentClockInDayNo = currentClockInDayNo;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public int getClockInDayCount() {
        return clockInDayCount;
    }

    public void setClockInDayCount(int clockInDayCount) {
        this.clockInDayCount = clockInDayCount;
    }

    public int getCurrentClockInPeopleCount() {
        return currentClockInPeopleCount;
    }

    public void setCurrentClockInPeopleCount(int currentClockInPeopleCount) {
        this.currentClockInPeopleCount = currentClockInPeopleCount;
    }

    public int getCurrentClockInTotalCount() {
        return currentClockInTotalCount;
    }

    public void setCurrentClockInTotalCount(int currentClockInTotalCount) {
        this.currentClockInTotalCount = currentClockInTotalCount;
    }

    public List<ClockDate> getClockInDateStatusResponseList() {
        return clockInDateStatusResponseList;
    }

    public void setClockInDateStatusResponseList(List<ClockDate> clockInDateStatusResponseList) {
        this.clockInDateStatusResponseList = clockInDateStatusResponseList;
    }
}
