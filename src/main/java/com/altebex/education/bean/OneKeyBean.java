/*
 * Gathers class, child, service and teacher ids, a service type and time, plus opFlag and
 * queryReminder. Every field is boxed or a list, so any of them can be null when not set.
 */
package com.altebex.education.bean;

import java.util.List;

public class OneKeyBean {

    private Integer opFlag;
    private List<Long> teacherIdList;//老师集合
    private Long classId;//班级ID
    private Long serviceId;//服务Id
    private String serviceCreateTime;//服务时间
    private Integer serviceType;//服务类型
    /**
     * childrenId and childrenIdList are independent, so setting one does not touch the other.
     */
    private List<Long> childrenIdList;//孩子的集合
    private Long childrenId;//孩子ID
    private Boolean queryReminder;
    /**
     * Leaves every field null; the two-argument form fills only classId and childrenId.
     */
    public OneKeyBean() {
    }

    public OneKeyBean(Long classId, Long childrenId) {
        this.classId = classId;
        this.childrenId = childrenId;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public Integer getOpFlag() {
        return opFlag;
    }

    public void setOpFlag(Integer opFlag) {
        this.opFlag = opFlag;
    }

    public String getServiceCreateTime() {
        return serviceCreateTime;
    }

    public void setServiceCreateTime(String serviceCreateTime) {
        this.serviceCreateTime = serviceCreateTime;
    }

    public Long getServiceId() {
        return serviceId;
    }

    public void setServiceId(Long serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * The list getters return the stored list objects, so callers that change them also change
     * this bean.
     */
    public List<Long> getChildrenIdList() {
        return childrenIdList;
    }

    public void setChildrenIdList(List<Long> childrenIdList) {
        this.childrenIdList = childrenIdList;
    }

    public List<Long> getTeacherIdList() {
        return teacherIdList;
    }

    public void setTeacherIdList(List<Long> teacherIdList) {
        this.teacherIdList = teacherIdList;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    /**
     * Returns the boxed Boolean, which is null until setQueryReminder runs; unboxing an unset
     * value throws NullPointerException.
     */
    public Boolean getQueryReminder() {
        return queryReminder;
    }

    public void setQueryReminder(Boolean queryReminder) {
        this.queryReminder = queryReminder;
    }
}
