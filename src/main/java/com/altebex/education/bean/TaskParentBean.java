/*
 * Holds one child's entry on a task: the child's id, name and head portrait URL, the creation
 * time, the text, and attached media as an audio URL with duration plus background, video and
 * image URLs. Its media fields mirror those in TaskDetailBean, but it names the child instead of
 * the class or teacher. Every field has a plain getter and setter and nothing is validated.
 */
package com.altebex.education.bean;

public class TaskParentBean {
    private Long childrenId;
    private String childrenName;
    private String childHeadPortrait;
    /**
     * createTime is kept as a String, so its format is whatever the supplier provides and no
     * parsing or ordering happens here.
     */
    private String createTime;
    private String content;
    private String audioUrl;
    /**
     * audioDuration is a primitive int, so an entry without audio reads 0 rather than null.
     */
    private int audioDuration;
    private String bgUrl;
    private String videoUrl;
    private String imageUrl;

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

    public String getChildHeadPortrait() {
        return childHeadPortrait;
    }

    public void setChildHeadPortrait(String childHeadPortrait) {
        this.childHeadPortrait = childHeadPortrait;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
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
