/*
 * Bundles a ranking view: a flag for showing a rank notice, two int score sums, average and
 * top-percent strings, the current child's entry, and a map from string keys to lists of
 * ChildrenBean entries. Each field is set on its own through a setter. Nothing here keeps
 * currentChildren, the map contents and the sums consistent with each other.
 */
package com.altebex.education.bean;

import java.util.List;
import java.util.Map;

public class StarParentDetailBean {
    /**
     * False by default. Only setShowRankNotice changes it.
     */
    private boolean showRankNotice;
    /**
     * sumScore and currentSumScore are separate primitive ints that default to 0. No relation
     * between them is checked.
     */
    private int sumScore;
    private int currentSumScore;
    private String averageScore;
    private String topPercent;
    private ChildrenBean currentChildren;
    /**
     * setMapTop3 stores the map by reference, so changes made through the caller's map or its
     * lists appear here. Nothing limits how many entries a list holds.
     */
    private Map<String, List<ChildrenBean>> mapTop3;

    public int getSumScore() {
        return sumScore;
    }

    public void setSumScore(int sumScore) {
        this.sumScore = sumScore;
    }

    public int getCurrentSumScore() {
        return currentSumScore;
    }

    public void setCurrentSumScore(int currentSumScore) {
        this.currentSumScore = currentSumScore;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getTopPercent() {
        return topPercent;
    }

    public void setTopPercent(String topPercent) {
        this.topPercent = topPercent;
    }

    public ChildrenBean getCurrentChildren() {
        return currentChildren;
    }

    public void setCurrentChildren(ChildrenBean currentChildren) {
        this.currentChildren = currentChildren;
    }

    public Map<String, List<ChildrenBean>> getMapTop3() {
        return mapTop3;
    }

    public void setMapTop3(Map<String, List<ChildrenBean>> mapTop3) {
        this.mapTop3 = mapTop3;
    }

    public boolean isShowRankNotice() {
        return showRankNotice;
    }

    public void setShowRankNotice(boolean showRankNotice) {
        this.showRankNotice = showRankNotice;
    }

    /**
     * The nested entry type, used both for currentChildren and for the map values. topNo and score
     * default to 0, and studentId is a String kept apart from the Long childrenId.
     */
    public static class ChildrenBean {
        private Long childrenId;
        private String childrenName;
        private String avatar;
        private String studentId;
        private int topNo;
        private int score;
        private String topPercent;

        public Long getChildrenId() {
            return childrenId;
        }

        public void setChildrenId(Long childrenId) {
            this.childrenId = childrenId;
        }

        public String getChildrenName() {
            return childrenName;
        }

        public void setChildrenName(String childrenName) {
            this.childrenName = childrenName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public int getTopNo() {
            return topNo;
        }

        public void setTopNo(int topNo) {
            this.topNo = topNo;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTopPercent() {
            return topPercent;
        }

        public void setTopPercent(String topPercent) {
            this.topPercent = topPercent;
        }
    }
}
