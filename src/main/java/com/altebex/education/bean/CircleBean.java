/*
 * Mutable Serializable holder of ids and text. Its eight constructors each fill a different subset
 * of fields and leave the rest null. Every field is a reference type, so unset values read as null
 * rather than 0.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class CircleBean implements Serializable {
    private Long classCircleId;
    private Long id;
    private String content;
    private String type;
    private Long gradeId;
    private Long childrenId;
    private Long uid;

    public String getClassCircleType() {
        return classCircleType;
    }

    public void setClassCircleType(String classCircleType) {
        this.classCircleType = classCircleType;
    }

    /**
     * No constructor assigns this; only setClassCircleType does, so it is null on every freshly
     * built instance.
     */
    private String classCircleType;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Like classCircleType, no constructor assigns sourceId; only setSourceId fills it.
     */
    private Long sourceId;
    public CircleBean(){}

    /**
     * The lone Long here is id, not classCircleId, unlike the (Long, String, String) form below.
     */
    public CircleBean(Long id, String type){
        this.id = id;
        this.type = type;
    }

    /**
     * The arguments run gradeId, uid, childrenId, which is not the order the fields are declared
     * in. Swapping these same-typed Long arguments still compiles, so call sites must keep this
     * order.
     */
    public CircleBean(Long gradeId, Long uid, Long childrenId){
        this.gradeId = gradeId;
        this.uid = uid;
        this.childrenId = childrenId;
    }

    /**
     * Fills the same fields as the three-argument String form plus id, which comes last here but
     * first in the (Long, String) form.
     */
    public CircleBean(Long classCircleId,String type,String content, Long id){
        this.classCircleId = classCircleId;
        this.type = type;
        this.content = content;
        this.id = id;
    }

    public CircleBean(Long classCircleId, String type, String content){
        this.classCircleId = classCircleId;
        this.type = type;
        this.content = content;
    }

    /**
     * The first two parameters have the same shape as the gradeId/uid/childrenId constructor; the
     * third argument's type, String or Long, decides which one overload resolution picks.
     */
    public CircleBean(Long id, Long childrenId , String type){
        this.id = id;
        this.childrenId = childrenId;
        this.type = type;
    }

    /**
     * The first Long is classCircleId and the second is id, the reverse of what a reader might
     * expect from the (Long, String) constructor.
     */
    public CircleBean(Long classCircleId, Long id){
        this.classCircleId = classCircleId;
        this.id = id;
    }

    /**
     * Passing one Long selects this constructor, which sets classCircleId and never id.
     */
    public CircleBean(Long classCircleId){
        this.classCircleId = classCircleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getClassCircleId() {
        return classCircleId;
    }

    public void setClassCircleId(Long classCircleId) {
        this.classCircleId = classCircleId;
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


    public Long getGradeId() {
        return gradeId;
    }

    public void setGradeId(Long gradeId) {
        this.gradeId = gradeId;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }


}
