/*
 * Holds four summary counts and a ranking list whose elements are the nested ClockStudentBean. The
 * counts are primitive ints that read 0 until set, while the list field stays null. Getter and
 * setter hand the list reference over as is, with no copy, so this object and its callers share
 * one list.
 */
package com.altebex.education.bean;

import java.util.List;

public class CheckDataBean {
    /**
     *  "currentClockInDayNo": 0, 当前打卡天数
     * "currentClockInPeopleCount": 0, 当前打卡孩子数
     * "currentClockInTotalCount": 0, 当前累计打卡数
     * "totalDay": 0, 总天数
     * "clockInListTopResponseList": [ 孩子排行
     * {
     * "childrenId": 0, 孩子id
     * "realName": "string", 姓名
     * "avatar": "string", 头像
     * "dayCount": 0 打卡天数
     * }
     */
    private int totalDay;
    private int currentClockInPeopleCount;
    private int currentClockInTotalCount;
    private int currentClockInDayNo;
    /**
     * Stays null, not empty, until setClockInListTopResponseList is called, so callers iterating
     * it must handle null.
     */
    private List<ClockStudentBean> clockInListTopResponseList;

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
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

    public int getCurrentClockInDayNo() {
        return currentClockInDayNo;
    }

    public void setCurrentClockInDayNo(int currentClockInDayNo) {
        this.currentClockInDayNo = currentClockInDayNo;
    }

    public List<ClockStudentBean> getClockInListTopResponseList() {
        return clockInListTopResponseList;
    }

    /**
     * Stores the caller's list itself; later changes made to that list are visible through
     * getClockInListTopResponseList.
     */
    public void setClockInListTopResponseList(List<ClockStudentBean> clockInListTopResponseList) {
        this.clockInListTopResponseList = clockInListTopResponseList;
    }

    /**
     * Static nested class, so instances need no enclosing CheckDataBean and can be created or
     * mapped on their own.
     */
    public static class ClockStudentBean{
        /**
         * "childrenId": 0, 孩子id
         *      *                 "realName": "string", 姓名
         *      *                 "avatar": "string", 头像
         *      *                 "dayCount": 0 打卡天数
         */
        private Long childrenId;
        /**
         * childrenId above is a boxed Long that may be null, while dayCount and topNo below are
         * primitives starting at 0.
         */
        private String realName;
        private String avatar;
        private int dayCount;

        /**
         * topNo does not appear in the field notes of this class; nothing here assigns it except
         * setTopNo, so it reads 0 until then.
         */
        public int getTopNo() {
            return topNo;
        }

        public void setTopNo(int topNo) {
            this.topNo = topNo;
        }

        private int topNo;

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

        public int getDayCount() {
            return dayCount;
        }

        public void setDayCount(int dayCount) {
            this.dayCount = dayCount;
        }
    }
}
