/*
 * Holds one message entry with twenty-two properties: numbers, text, three string lists and a raw
 * string. Each is exposed by a getter and setter that store or return the value unchanged.
 * Primitive ints and longs default to 0 and cannot be null, while the strings and lists stay null
 * until set. Readers must therefore handle null for those, but cannot tell an unset number from a
 * real 0.
 */
package com.altebex.education.bean;

import java.util.List;

public class MessageInfoBean {
    /**
     * id and classId are int, whereas serviceId and teacherId are long. Values above
     * Integer.MAX_VALUE (2147483647) fit only in the long fields.
     */
    private int id;
    private long serviceId;
    private int serviceType;
    private int classId;
    private String className;
    private String stage;
    private long teacherId;
    private String teacherName;
    private String content;
    /**
     * Times are plain strings, and no format is enforced or parsed here. Comparing or sorting them
     * depends on the format the caller supplies.
     */
    private String createTime;
    private String endTime;
    private String bgUrl;
    /**
     * These four flags are ints, not booleans, so any int is accepted. Which values mean what is
     * decided by the code that reads them.
     */
    private int hasAv;
    private int isTop;
    private int state;
    private int onlineCommit;
    private int memberCount;
    private int surplusClockInDayCount;
    /**
     * The setters store the list reference itself and the getters return it. A change made through
     * either reference is seen by every holder of this bean, and a list left unset reads null.
     */
    private List<String> periodList;
    private List<String> readArrayList;
    private List<String> committedArrayList;
    /**
     * Stored as an opaque string. Nothing in this class parses it or keeps it consistent with the
     * other fields.
     */
    private String dataJson;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getServiceId() {
        return serviceId;
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public int getHasAv() {
        return hasAv;
    }

    public void setHasAv(int hasAv) {
        this.hasAv = hasAv;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOnlineCommit() {
        return onlineCommit;
    }

    public void setOnlineCommit(int onlineCommit) {
        this.onlineCommit = onlineCommit;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getSurplusClockInDayCount() {
        return surplusClockInDayCount;
    }

    public void setSurplusClockInDayCount(int surplusClockInDayCount) {
        this.surplusClockInDayCount = surplusClockInDayCount;
    }

    public List<String> getPeriodList() {
        return periodList;
    }

    public void setPeriodList(List<String> periodList) {
        this.periodList = periodList;
    }

    public List<String> getReadArrayList() {
        return readArrayList;
    }

    public void setReadArrayList(List<String> readArrayList) {
        this.readArrayList = readArrayList;
    }

    public List<String> getCommittedArrayList() {
        return committedArrayList;
    }

    public void setCommittedArrayList(List<String> committedArrayList) {
        this.committedArrayList = committedArrayList;
    }

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }
}
