/*
 * Wraps one Long classId, set through the constructor or setter, and null when the object is built
 * with no argument.
 */
package com.altebex.education.bean;

public class ClassInput {
    private Long classId;

    public ClassInput() {
    }

    public ClassInput(Long classId) {
        this.classId = classId;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }
}
