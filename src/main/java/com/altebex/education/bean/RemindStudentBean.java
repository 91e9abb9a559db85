/*
 * Holds two lists of ClockStudentBean entries and a separate count for each list, with plain
 * getters and setters and no logic. The counts are independent int fields, so the code that fills
 * the bean must set each count and its list.
 */
package com.altebex.education.bean;

import java.util.List;

public class RemindStudentBean {
    /**
     * Defaults to 0 and is never computed from clockInList. A null list with a count of 5 is
     * possible, as is an empty list with a nonzero count.
     */
    private int clockInListCount;
    private int unClockInListCount;
    private List<ClockStudentBean> clockInList;
    private List<ClockStudentBean> unClockInList;

    public int getClockInListCount() {
        return clockInListCount;
    }

    public void setClockInListCount(int clockInListCount) {
        this.clockInListCount = clockInListCount;
    }

    public int getUnClockInListCount() {
        return unClockInListCount;
    }

    public void setUnClockInListCount(int unClockInListCount) {
        this.unClockInListCount = unClockInListCount;
    }

    public List<ClockStudentBean> getClockInList() {
        return clockInList;
    }

    public void setClockInList(List<ClockStudentBean> clockInList) {
        this.clockInList = clockInList;
    }

    public List<ClockStudentBean> getUnClockInList() {
        return unClockInList;
    }

    public void setUnClockInList(List<ClockStudentBean> unClockInList) {
        this.unClockInList = unClockInList;
    }

    /**
     * Static nested, so it can be built without a RemindStudentBean instance. childrenId is a
     * boxed Long and reads null until it is set.
     */
    public static class ClockStudentBean {
        private Long childrenId;
        private String realName;
        private String avatar;

        public Long getChildrenId() {
            return childrenId;
        }

        public void setChildrenId(Long childrenId) {
            this.childrenId = childrenId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
