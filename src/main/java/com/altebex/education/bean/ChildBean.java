/*
 * Serializable record of one child: an id, real name, avatar and a separate studentId, all kept as
 * Strings with plain getters and setters.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class ChildBean implements Serializable {
    /**
     * id and studentId are distinct fields. Both are Strings here, whereas ClassBean carries its
     * child id as a Long.
     */
    private String id;
    private String realName;
    private String avatar;
    private String studentId;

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

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
