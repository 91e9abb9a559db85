/*
 * Collects the inputs for one submission: a child id, a homework id with its create time, a
 * clockInId, text and media URLs. All fields are reference types, so any may be null. This class
 * does not check which of homeworkId and clockInId is set, so both or neither may be present.
 */
package com.altebex.education.bean;

public class SubmitInput {
    private Long childrenId;
    private Long homeworkId;
    /**
     * The homework create time is a string. It is not parsed or checked against homeworkId here.
     */
    private String homeworkCreateTime;
    private Long clockInId;
    private String content;
    private String audioUrl;
    /**
     * Boxed Integer, so null means no duration was given. Auto-unboxing a null value throws
     * NullPointerException.
     */
    private Integer audioDuration;
    private String bgUrl;
    private String videoUrl;
    private String imageUrl;

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public Long getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(Long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkCreateTime() {
        return homeworkCreateTime;
    }

    public void setHomeworkCreateTime(String homeworkCreateTime) {
        this.homeworkCreateTime = homeworkCreateTime;
    }

    public Long getClockInId() {
        return clockInId;
    }

    public void setClockInId(Long clockInId) {
        this.clockInId = clockInId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public Integer getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(Integer audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
