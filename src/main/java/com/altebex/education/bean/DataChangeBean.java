/*
 * Declares two private fields, action and serviceId, with no constructor or accessors.
 */
package com.altebex.education.bean;

public class DataChangeBean {
    private int action;
    private long serviceId;
}
