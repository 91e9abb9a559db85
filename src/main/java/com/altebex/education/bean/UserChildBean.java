/*
 * Holds a child's profile: a String id, real name, avatar URL and a nested HomeChildInfoBean kept
 * under the field name grade.
 */
package com.altebex.education.bean;

public class UserChildBean {
    /**
     * id is a String here, while UserTaskBean keeps its child id as a Long, so matching the two
     * needs a conversion.
     */
    private String id;
    private String realName;
    private String avatar;
    private HomeChildInfoBean grade;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public HomeChildInfoBean getGrade() {
        return grade;
    }

    public void setGrade(HomeChildInfoBean grade) {
        this.grade = grade;
    }
}
