/*
 * Holds one class member: userId and childrenId, position, both a name and a realName, the
 * relationship and an avatar. Every field is a String with a plain getter and setter.
 */
package com.altebex.education.bean;

public class ClassMemberBean {
    /**
     * The ids are Strings here, so comparing them with Long ids from other beans needs a
     * conversion.
     */
    private String userId;
    private String childrenId;
    private String position;
    /**
     * name and realName are kept apart, and neither is filled from the other. A reader that wants
     * a fallback must choose it itself.
     */
    private String name;
    private String realName;
    private String relationship;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(String childrenId) {
        this.childrenId = childrenId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
