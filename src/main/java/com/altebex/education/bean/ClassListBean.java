/*
 * Groups two lists of ClassInfoBean, listJoin and listCreate. Both stay null until their setters
 * run, and the getters hand back the same list objects that were set.
 */
package com.altebex.education.bean;

import java.util.List;

public class ClassListBean {

    private List<ClassInfoBean> listJoin;
    private List<ClassInfoBean> listCreate;


    public List<ClassInfoBean> getListJoin() {
        return listJoin;
    }

    public void setListJoin(List<ClassInfoBean> listJoin) {
        this.listJoin = listJoin;
    }

    public List<ClassInfoBean> getListCreate() {
        return listCreate;
    }

    public void setListCreate(List<ClassInfoBean> listCreate) {
        this.listCreate = listCreate;
    }
}
