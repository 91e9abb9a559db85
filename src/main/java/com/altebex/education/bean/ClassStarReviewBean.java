/*
 * Declares three private string fields but no constructor, getters or setters.
 */
package com.altebex.education.bean;

public class ClassStarReviewBean {
    private String reviewScore;
    private String reviewType;
    private String teacherName;

}
