/*
 * Serializable summary of one class: id, name, num, school, headmaster name, member count, a child
 * id and a share URL. Every field except members is a String, so the ids here are text rather than
 * the Long ids used by ClassBean and ClassInput.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class ClassInfoBean implements Serializable {
    private String id;
    private String name;
    private String num;
    private String school;
    private String headmasterName;
    /**
     * An int defaulting to 0, stored as given and never checked against anything.
     */
    private int members;
    /**
     * A single String id, not a list of children.
     */
    private String childrenId;
    private String shareUrl;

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

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getHeadmasterName() {
        return headmasterName;
    }

    public void setHeadmasterName(String headmasterName) {
        this.headmasterName = headmasterName;
    }

    public int getMembers() {
        return members;
    }

    public void setMembers(int members) {
        this.members = members;
    }

    public String getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(String childrenId) {
        this.childrenId = childrenId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
