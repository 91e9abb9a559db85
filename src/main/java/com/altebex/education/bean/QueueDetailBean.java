/*
 * Holds the details of one item: ids, teacher name and avatar, time strings, text, media URLs, a
 * link, two int flags and a list of option strings. The two ids are boxed Long and may be null.
 * audioDuration, isTop and state are primitive ints that read 0 when unset. Every accessor passes
 * values through unchanged.
 */
package com.altebex.education.bean;

import java.util.List;

public class QueueDetailBean {
    private Long censusId;
    private Long classId;
    private String teacherName;
    private String teacherAvatar;
    /**
     * Times are kept as strings in whatever format they were set. Nothing here parses or orders
     * them.
     */
    private String createTime;
    private String endTime;
    private String content;
    private String audioUrl;
    /**
     * This is a primitive int, unlike the Integer audioDuration in the posting inputs, so an
     * absent duration cannot be told apart from 0.
     */
    private int audioDuration;
    private String bgUrl;
    private String videoUrl;
    private String imageUrl;
    private String link;
    /**
     * isTop and state accept any int. Their meaning is set by the code that reads them.
     */
    private int isTop;
    private int state;
    /**
     * The list is returned by reference, so callers that change it change this bean. It stays null
     * until setOptionList is called.
     */
    private List<String> optionList;

    public Long getCensusId() {
        return censusId;
    }

    public void setCensusId(Long censusId) {
        this.censusId = censusId;
    }

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<String> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<String> optionList) {
        this.optionList = optionList;
    }
}
