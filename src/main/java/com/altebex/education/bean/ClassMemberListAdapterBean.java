/*
 * Pairs a title hint string with a list of ClassMemberBean entries. The two are set together by
 * the constructor or one at a time by the setters.
 */
package com.altebex.education.bean;

import java.util.List;

public class ClassMemberListAdapterBean {

    private String titleHint;
    private List<ClassMemberBean> classMemberList;

    public String getTitleHint() {
        return titleHint;
    }

    public void setTitleHint(String titleHint) {
        this.titleHint = titleHint;
    }

    public List<ClassMemberBean> getClassMemberList() {
        return classMemberList;
    }

    public void setClassMemberList(List<ClassMemberBean> classMemberList) {
        this.classMemberList = classMemberList;
    }

    /**
     * Stores both references as passed, so the caller's list and this bean share one list object.
     */
    public ClassMemberListAdapterBean(String titleHint, List<ClassMemberBean> classMemberList) {
        this.titleHint = titleHint;
        this.classMemberList = classMemberList;
    }
}
