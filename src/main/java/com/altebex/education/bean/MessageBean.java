/*
 * Carries one message record as ten nullable properties: two Long identifiers and eight strings.
 * Each has an unchecked getter and setter, and only the default constructor exists. Nothing ties
 * the fields together, so a caller may fill any subset.
 */
package com.altebex.education.bean;

public class MessageBean {
    /**
     * The boxed Long, not long, means an unset id stays null instead of 0. Unboxing it into a long
     * without a null check throws NullPointerException.
     */
    private Long classCircleId;
    private String classCircleType;
    private String type;
    private Long sourceId;
    private String content;
    /**
     * The attachment is kept as a single string. Nothing here splits or parses it, so any
     * structure inside it is up to the code that reads it.
     */
    private String attachment;
    private String operatorName;
    private String operatorAvatar;
    private String operatorType;
    private String receiverName;

    public Long getClassCircleId() {
        return classCircleId;
    }

    public void setClassCircleId(Long classCircleId) {
        this.classCircleId = classCircleId;
    }

    public String getClassCircleType() {
        return classCircleType;
    }

    public void setClassCircleType(String classCircleType) {
        this.classCircleType = classCircleType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorAvatar() {
        return operatorAvatar;
    }

    public void setOperatorAvatar(String operatorAvatar) {
        this.operatorAvatar = operatorAvatar;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }
}
