/*
 * Serializable detail of one class: id, name, num, stage, subject, position and forbidJoin as
 * Strings, teacher and member counts as ints, and a list of ChildBean entries. It has only getters
 * and setters, so no field is derived from another.
 */
package com.altebex.education.bean;

import java.io.Serializable;
import java.util.List;

public class ClassDetailBean implements Serializable {
    private String id;
    private String name;
    private String num;
    private String stage;
    private String subject;
    private String position;
    /**
     * forbidJoin is a String, not a boolean, so callers compare it against whatever values the
     * data holds. This class gives it no meaning.
     */
    private String forbidJoin;
    /**
     * The counts are ints defaulting to 0 and are never recomputed from children.size().
     */
    private int teachers;
    private int members;
    /**
     * ChildBean is Serializable too, so a filled list stays serializable whenever its List
     * implementation is.
     */
    private List<ChildBean> children;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getForbidJoin() {
        return forbidJoin;
    }

    public void setForbidJoin(String forbidJoin) {
        this.forbidJoin = forbidJoin;
    }

    public int getTeachers() {
        return teachers;
    }

    public void setTeachers(int teachers) {
        this.teachers = teachers;
    }

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public List<ChildBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildBean> children) {
        this.children = children;
    }
}
