/*
 * Holds four string properties for one parent entry, each set and read through an unchecked getter
 * and setter. Since only the default constructor exists, all four are null until set, and none is
 * trimmed or validated.
 */
package com.altebex.education.bean;

public class ParentInfoBean {
    private String realName;
    private String relationship;
    private String account;
    private String imId;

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

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }
}
