/*
 * A serializable record for one class entry with three int fields and three strings. The ints
 * default to 0 and the strings to null, since only the default constructor exists and no setter
 * validates its input.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class TableBean implements Serializable {
    private int classScheduleCardId;
    private int classId;
    private String className;
    private String classCode;
    /**
     * numberCount accepts any int, including negative values, and stores it as given.
     */
    private int numberCount;
    private String imageUrl;

    public int getClassScheduleCardId() {
        return classScheduleCardId;
    }

    public void setClassScheduleCardId(int classScheduleCardId) {
        this.classScheduleCardId = classScheduleCardId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassCode() {
        return classCode;
    }

    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }

    public int getNumberCount() {
        return numberCount;
    }

    public void setNumberCount(int numberCount) {
        this.numberCount = numberCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
