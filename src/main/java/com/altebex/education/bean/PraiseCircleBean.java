/*
 * Holds one user entry of id, name and type. userId is a boxed Long, so it may be null, and the
 * two strings are stored as given without checks.
 */
package com.altebex.education.bean;

public class PraiseCircleBean {
    private Long userId;
    private String userName;
    private String userType;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
