/*
 * Collects the inputs for posting one notice to a list of classes: text, media URLs, a link, top
 * and commit settings, and a teacher name. It shares most fields with PostCheckInput, but has no
 * title, totalDay or periodList and adds teacherName and onlineCommit. All fields are reference
 * types and may be null.
 */
package com.altebex.education.bean;

import java.util.List;

public class PostNoticeInput {
    /**
     * The list is kept by reference. A caller that changes it after setting it changes what this
     * object holds.
     */
    private List<Long> classIdList;
    private String content;
    private String audioUrl;
    private Integer audioDuration;
    private String bgUrl;
    private String videoUrl;
    private String imageUrl;
    private String link;
    private Integer isTop;
    private String teacherName;
    /**
     * Boxed Integer like isTop, so null means not given, which is different from 0.
     */
    private Integer onlineCommit;

    public List<Long> getClassIdList() {
        return classIdList;
    }

    public void setClassIdList(List<Long> classIdList) {
        this.classIdList = classIdList;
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public Integer getOnlineCommit() {
        return onlineCommit;
    }

    public void setOnlineCommit(Integer onlineCommit) {
        this.onlineCommit = onlineCommit;
    }
}
