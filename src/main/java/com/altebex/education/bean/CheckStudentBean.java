/*
 * Holds one student entry for a clock-in: real name, relationship and avatar, text content and
 * creation time, audio, video, background and image URLs, and a showAll flag. Each media field is
 * an independent nullable String, so any combination of them may be present.
 */
package com.altebex.education.bean;

public class CheckStudentBean {
    private String realName;
    private String relationship;
    private String avatar;
    private String content;
    private String createTime;
    private String audioUrl;
    /**
     * audioDuration is boxed, so it stays null when no audio duration was set rather than reading
     * 0. This class does not fix its unit.
     */
    private Integer audioDuration;
    private String videoUrl;
    private String bgUrl;
    private String imageUrl;
    /**
     * Primitive boolean, false until setShowAll(true) is called; nothing in this class reads it.
     */
    private boolean showAll;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
