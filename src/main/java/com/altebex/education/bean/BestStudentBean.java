/*
 * Plain data holder with one private field and one getter/setter pair per entry listed in its
 * field notes, and no other logic. It has only the implicit no-argument constructor, so the fields
 * stay null until a setter or a reflective mapper fills them; score is the exception and starts at
 * 0.
 */
package com.altebex.education.bean;

public class BestStudentBean {
    /**
     * 		    avatar	String  头像
     *             childrenId	Long	孩子id
     *             childrenName	String	孩子姓名
     *             evaluationId	Long	模版id
     *             evaluationItem	String	模版内容
     *             evaluationName	String	模版名称
     *             evaluationUrl	String	模板图片地址
     *             score	Integer	分数
     *             studentId	String	学号
     */
    private String avatar;
    /**
     * Boxed Long, so it can be null when no value was given, unlike the primitive score.
     */
    private Long childrenId;
    private String childrenName;
    private Long evaluationId;
    private String evaluationItem;
    private String evaluationName;
    private String evaluationUrl;
    /**
     * Primitive int, so a missing value reads as 0 and cannot be told apart from a real score of
     * zero.
     */
    private int score;
    /**
     * Held as a String rather than a number, so the class keeps the characters exactly as set.
     */
    private String studentId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * May return null, so unboxing the result into a primitive long would throw
     * NullPointerException.
     */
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

    /**
     * Same null rule as getChildrenId: the boxed value may be absent.
     */
    public Long getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(Long evaluationId) {
        this.evaluationId = evaluationId;
    }

    public String getEvaluationItem() {
        return evaluationItem;
    }

    public void setEvaluationItem(String evaluationItem) {
        this.evaluationItem = evaluationItem;
    }

    public String getEvaluationName() {
        return evaluationName;
    }

    public void setEvaluationName(String evaluationName) {
        this.evaluationName = evaluationName;
    }

    public String getEvaluationUrl() {
        return evaluationUrl;
    }

    public void setEvaluationUrl(String evaluationUrl) {
        this.evaluationUrl = evaluationUrl;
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
}
