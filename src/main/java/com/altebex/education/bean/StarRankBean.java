/*
 * Describes one child's row in a ranking: id, avatar, name, first name, student id, improve and
 * praise scores, a total score, a rank and a check flag. The three-argument constructor sets only
 * the name and the two scores. score, topNo and check stay at 0 or false, and the other strings at
 * null, until set.
 */
package com.altebex.education.bean;

public class StarRankBean {
    private Long childrenId;
    private String avatar;
    /**
     * 名称
     */
    private String childrenName;
    /**
     * 改进分数
     */
    private int improveScore;
    /**
     * 赞扬分数
     */
    private int praiseScore;
    /**
     * 排名
     */
    private int topNo;
    /**
     * Stored separately from childrenName. Nothing here derives one from the other.
     */
    private String firstName;
    private String studentId;
    private int score;
    /**
     * Selection flag, false by default.
     */
    private boolean check;

    public StarRankBean() {
    }

    /**
     * For example, new StarRankBean("A", 2, 5) leaves getScore() at 0, not 7, because score is
     * never computed from the two parts.
     */
    public StarRankBean(String childrenName, int improveScore, int praiseScore) {
        this.childrenName = childrenName;
        this.improveScore = improveScore;
        this.praiseScore = praiseScore;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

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

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public int getImproveScore() {
        return improveScore;
    }

    public void setImproveScore(int improveScore) {
        this.improveScore = improveScore;
    }

    public int getPraiseScore() {
        return praiseScore;
    }

    public void setPraiseScore(int praiseScore) {
        this.praiseScore = praiseScore;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
