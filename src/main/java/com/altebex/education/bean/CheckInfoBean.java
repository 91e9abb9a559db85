/*
 * Describes one clock-in entry: ids for the entry, class and child, the class name, title,
 * content, teacher name and creation time, the top flag and state, day and count figures, and two
 * flags. It has only paired getters and setters, with no logic between fields.
 */
package com.altebex.education.bean;

public class CheckInfoBean {
    /**
     * The ids are boxed Longs and remain null until set, unlike the int figures below.
     */
    private Long clockInId;
    private Long classId;
    private String className;
    private Long childrenId;
    private String title;
    private String content;
    private String teacherName;
    private String createTime;
    private Integer isTop;
    /**
     * state is a primitive int here, while CheckBean carries it as a boxed Integer. An unset state
     * therefore reads 0 in this bean but null in CheckBean.
     */
    private int state;
    /**
     * The boolean flags default to false. Their getters use the is- prefix (isMyPublish,
     * isShowAll), so a JavaBeans property reader sees them as myPublish and showAll.
     */
    private boolean myPublish;
    /**
     * The day and count figures are primitive ints defaulting to 0. Nothing here keeps
     * currentClockInDayNo within totalDay.
     */
    private int totalDay;
    private int currentClockInDayNo;
    private int currentClockInPeopleCount;
    private int currentClockInTotalCount;
    private boolean showAll;

    public Long getClockInId() {
        return clockInId;
    }

    public void setClockInId(Long clockInId) {
        this.clockInId = clockInId;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isMyPublish() {
        return myPublish;
    }

    public void setMyPublish(boolean myPublish) {
        this.myPublish = myPublish;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public int getCurrentClockInDayNo() {
        return currentClockInDayNo;
    }

    public void setCurrentClockInDayNo(int currentClockInDayNo) {
        this.currentClockInDayNo = currentClockInDayNo;
    }

    public int getCurrentClockInPeopleCount() {
        return currentClockInPeopleCount;
    }

    public void setCurrentClockInPeopleCount(int currentClockInPeopleCount) {
        this.currentClockInPeopleCount = currentClockInPeopleCount;
    }

    public int getCurrentClockInTotalCount() {
        return currentClockInTotalCount;
    }

    public void setCurrentClockInTotalCount(int currentClockInTotalCount) {
        this.currentClockInTotalCount = currentClockInTotalCount;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
