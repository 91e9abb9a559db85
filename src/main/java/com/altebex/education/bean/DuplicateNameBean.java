/*
 * Serializable holder of a gradeId, an account, a realName and two relationship strings.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class DuplicateNameBean implements Serializable {
    /**
     * gradeId is a String, not the Long that ClassBean and ClassInput use for class ids.
     */
    private String gradeId;
    private String account;
    private String realName;
    /**
     * relationship and newsRelationship sit side by side with independent setters. This class
     * never copies one into the other or compares them.
     */
    private String relationship;
    private String newsRelationship;

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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

    public String getNewsRelationship() {
        return newsRelationship;
    }

    public void setNewsRelationship(String newsRelationship) {
        this.newsRelationship = newsRelationship;
    }
}
