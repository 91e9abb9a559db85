/*
 * Pairs two primitive long ids. The no-argument constructor leaves both at 0; the other
 * constructor sets both ids from its arguments.
 */
package com.altebex.education.bean;

public class ChildClassBean {
    private long childrenId;
    private long classId;
    public ChildClassBean(){}
    public ChildClassBean(long childrenId, long classId){
        this.childrenId = childrenId;
        this.classId = classId;
    }

    public long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(long childrenId) {
        this.childrenId = childrenId;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }
}
