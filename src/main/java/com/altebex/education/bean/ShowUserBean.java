/*
 * Pairs a real name with an avatar string. The only constructor needs both, and either can be
 * replaced or set to null through its setter.
 */
package com.altebex.education.bean;

public class ShowUserBean {
    private String realName;
    private String avatar;

    public ShowUserBean(String realName, String avatar) {
        this.realName = realName;
        this.avatar = avatar;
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
