/*
 * Holds the result of a login as six independent properties: five strings and one boolean. Each is
 * read and written through a plain getter and setter with no checks, so any field except the
 * boolean may be null.
 */
package com.altebex.education.bean;

public class LoginBean {
    private String id;
    private String type;
    private String account;
    private String accessToken;
    private String gradeNum;
    /**
     * This is a primitive boolean, so it reads false until set. Its getter is named
     * isHasSetPassword, which makes the bean property name hasSetPassword.
     */
    private boolean hasSetPassword;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getGradeNum() {
        return gradeNum;
    }

    public void setGradeNum(String gradeNum) {
        this.gradeNum = gradeNum;
    }

    public boolean isHasSetPassword() {
        return hasSetPassword;
    }

    public void setHasSetPassword(boolean hasSetPassword) {
        this.hasSetPassword = hasSetPassword;
    }
}
