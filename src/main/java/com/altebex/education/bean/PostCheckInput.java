/*
 * Collects the inputs for posting one item: a list of class ids, text, media URLs, a link, a top
 * flag, a day count and a list of periods. Every field is a reference type, so any of them may be
 * null and a caller can leave unused parts out. The setters store values without checks.
 */
package com.altebex.education.bean;

import java.util.List;

public class PostCheckInput {
    /**
     * The class ids are Long while periodList holds Integer. Both lists are stored by reference,
     * not copied, so later edits to the caller's list show up here.
     */
    private List<Long> classIdList;
    private String title;
    private String content;
    private String audioUrl;
    /**
     * Boxed Integer, so a missing value is null rather than 0. Unboxing it to int without a check
     * throws NullPointerException, and the same holds for isTop and totalDay.
     */
    private Integer audioDuration;
    private String bgUrl;
    private String videoUrl;
    private String imageUrl;
    private String link;
    private Integer isTop;
    private Integer totalDay;
    private List<Integer> periodList;

    public List<Long> getClassIdList() {
        return classIdList;
    }

    public void setClassIdList(List<Long> classIdList) {
        this.classIdList = classIdList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public Integer getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(Integer totalDay) {
        this.totalDay = totalDay;
    }

    public List<Integer> getPeriodList() {
        return periodList;
    }

    public void setPeriodList(List<Integer> periodList) {
        this.periodList = periodList;
    }
}
