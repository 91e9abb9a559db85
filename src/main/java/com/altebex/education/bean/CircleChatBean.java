/*
 * Holds one circle chat entry: its id, type and content, plus the id, name and type of the writing
 * user and of the replied-to user. The three-argument constructor fills only the writer fields. It
 * leaves id, type, content and all three replied-to fields null for the setters to fill.
 */
package com.altebex.education.bean;

public class CircleChatBean {
    private Long id;
    private String type;
    private String content;
    private Long userId;
    private String userName;
    private String userType;
    /**
     * The replied-to trio mirrors the writer trio. All three stay null unless set, so an entry
     * with no reply target keeps them null.
     */
    private Long userIdReplied;
    private String userNameReplied;
    private String userTypeReplied;

    /**
     * Leaves every field null.
     */
    public CircleChatBean() {
    }

    public CircleChatBean(Long userId, String userName, String userType) {
        this.userId = userId;
        this.userName = userName;
        this.userType = userType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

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

    public Long getUserIdReplied() {
        return userIdReplied;
    }

    public void setUserIdReplied(Long userIdReplied) {
        this.userIdReplied = userIdReplied;
    }

    public String getUserNameReplied() {
        return userNameReplied;
    }

    public void setUserNameReplied(String userNameReplied) {
        this.userNameReplied = userNameReplied;
    }

    public String getUserTypeReplied() {
        return userTypeReplied;
    }

    public void setUserTypeReplied(String userTypeReplied) {
        this.userTypeReplied = userTypeReplied;
    }
}
