/*
 * Serializable record of a child: a Long id, real name and avatar URL, each with a plain getter
 * and setter.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class UserTaskBean implements Serializable {
    /**
     * childrenId is a boxed Long and stays null until set.
     */
    private Long childrenId;
    private String realName;
    private String avatar;

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
