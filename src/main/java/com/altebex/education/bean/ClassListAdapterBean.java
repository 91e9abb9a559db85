/*
 * Bundles a title string, an owner flag and a list of ClassInfoBean. The single three-argument
 * constructor sets all three together, and with no no-argument constructor every instance must be
 * built through it.
 */
package com.altebex.education.bean;

import java.util.List;

public class ClassListAdapterBean {
    private String titleHint;
    private boolean isOwner;
    private List<ClassInfoBean> classInfoList;

    public String getTitleHint() {
        return titleHint;
    }

    public void setTitleHint(String titleHint) {
        this.titleHint = titleHint;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        isOwner = owner;
    }

    public List<ClassInfoBean> getClassInfoList() {
        return classInfoList;
    }

    public void setClassInfoList(List<ClassInfoBean> classInfoList) {
        this.classInfoList = classInfoList;
    }

    /**
     * The list is stored as passed, not copied, so this object and the caller share it; a null
     * list is stored unchanged.
     */
    public ClassListAdapterBean(String titleHint, boolean isOwner, List<ClassInfoBean> classInfoList){
        this.titleHint = titleHint;
        this.isOwner = isOwner;
        this.classInfoList = classInfoList;
    }
}
