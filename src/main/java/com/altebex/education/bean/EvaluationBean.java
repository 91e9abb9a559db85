/*
 * Serializable evaluation entry: a Long id, the item text, an int evaluationType, a URL, an int
 * score, a type string and a check flag. The one-argument constructor sets only evaluationItem. It
 * leaves id null, both ints at 0, the other strings null and check false.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class EvaluationBean implements Serializable {
    private Long id;
    private String evaluationItem;
    /**
     * evaluationType is an int and type is a String. They are separate fields, and neither is
     * derived from the other.
     */
    private int evaluationType;
    private String evaluationUrl;
    private int score;
    private String type;
    /**
     * Every new instance from either constructor starts with check false until setCheck changes
     * it.
     */
    private boolean check;

    public EvaluationBean() {
    }

    public EvaluationBean(String evaluationItem) {
        this.evaluationItem = evaluationItem;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEvaluationItem() {
        return evaluationItem;
    }

    public void setEvaluationItem(String evaluationItem) {
        this.evaluationItem = evaluationItem;
    }

    public int getEvaluationType() {
        return evaluationType;
    }

    public void setEvaluationType(int evaluationType) {
        this.evaluationType = evaluationType;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
