/*
 * Carries two separate ClassMemberBean lists, detailForTeacher and detailForParent. With only the
 * default constructor, both start null until set.
 */
package com.altebex.education.bean;

import java.util.List;

public class ClassMemberListBean {

    private List<ClassMemberBean> detailForTeacher;
    private List<ClassMemberBean> detailForParent;

    /**
     * Getters return the stored list itself, not a copy.
     */
    public List<ClassMemberBean> getDetailForTeacher() {
        return detailForTeacher;
    }

    public void setDetailForTeacher(List<ClassMemberBean> detailForTeacher) {
        this.detailForTeacher = detailForTeacher;
    }

    public List<ClassMemberBean> getDetailForParent() {
        return detailForParent;
    }

    public void setDetailForParent(List<ClassMemberBean> detailForParent) {
        this.detailForParent = detailForParent;
    }
}
