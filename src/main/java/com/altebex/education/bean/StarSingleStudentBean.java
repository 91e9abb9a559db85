/*
 * Holds one child's star figures: a score, an average kept as text, praise and improve totals, a
 * class rank and a class score. Every numeric field is a primitive int defaulting to 0, so an
 * unset rank reads as 0. Nothing here derives one value from another.
 */
package com.altebex.education.bean;

public class StarSingleStudentBean {

    /**
     * 当前孩子的星星数
     */
    private int score;
    /**
     * 平均分
     */
    private String averageScore;
    /**
     * 获得的总赞扬
     */
    private int praiseScore;
    /**
     * 获得的总改进数
     */
    private int improveScore;
    /**
     * 班级中的排名
     */
    private int topNo;
    /**
     * Set separately from score. No comparison between the two happens here.
     */
    private int classScore;

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public int getClassScore() {
        return classScore;
    }

    public void setClassScore(int classScore) {
        this.classScore = classScore;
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

    public int getTopNo() {
        return topNo;
    }

    public void setTopNo(int topNo) {
        this.topNo = topNo;
    }
}
