/*
 * Holds one class's summary figures: id, name, number, child count, star score, praise and improve
 * scores, an average and a stage. Counts and scores are primitive ints defaulting to 0.
 * averageScore is kept as a String, so any rounding or formatting happens before it is set.
 */
package com.altebex.education.bean;

public class StarClassBean {

    /**
     * A boxed Long, so unlike the int fields it reads null when unset.
     */
    private Long classId;
    /**
     * 班级名称
     */
    private String className;
    /**
     * 班级编号
     */
    private String classNo;
    /**
     * 班级人数
     */
    private int classChildrenSum;
    /**
     * 当前班级的星星数
     */
    private int score;
    /**
     * 当前班级创建的赞扬数
     */
    private int praiseScore;
    /**
     * 当前班级创建的提升数
     */
    private int improveScore;
    /**
     * 平均分
     */
    private String averageScore;
    /**
     * Plain text, stored without validation.
     */
    private String stage;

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

    public String getClassNo() {
        return classNo;
    }

    public void setClassNo(String classNo) {
        this.classNo = classNo;
    }

    public int getClassChildrenSum() {
        return classChildrenSum;
    }

    public void setClassChildrenSum(int classChildrenSum) {
        this.classChildrenSum = classChildrenSum;
    }

    /**
     * Set independently of praiseScore and improveScore. Nothing here recomputes or checks it
     * against them.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getPraiseScore() {
        return praiseScore;
    }

    public void setPraiseScore(int praiseScore) {
        this.praiseScore = praiseScore;
    }

    public int getImproveScore() {
        return improveScore;
    }

    public void setImproveScore(int improveScore) {
        this.improveScore = improveScore;
    }

    public String getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(String averageScore) {
        this.averageScore = averageScore;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
