/*
 * Describes one teacher: id, name, avatar URL, position and a reminder flag, each with a plain
 * getter and setter.
 */
package com.altebex.education.bean;

public class TeacherInfoBean {
    /**
     * teacherId is a boxed Long and is null until set.
     */
    private Long teacherId;
    private String teacherName;
    private String avatar;
    private String position;
    /**
     * reminder is a primitive boolean, false until set; its getter follows the isReminder form.
     */
    private boolean reminder;

    public Long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Long teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isReminder() {
        return reminder;
    }

    public void setReminder(boolean reminder) {
        this.reminder = reminder;
    }
}
