/*
 * Plain data holder for one task's detail: the class and teacher it belongs to, its creation time
 * and text, attached media URLs with an audio duration, a link, two int flags, and read and commit
 * figures. Each private field has a matching getter and setter and nothing is validated or
 * derived, so every value is exactly what was last set.
 */
package com.altebex.education.bean;

public class TaskDetailBean {
    /**
     * classId is a boxed Long, so it stays null until set, unlike the int fields below, which read
     * as 0 when never set.
     */
    private Long classId;
    private String className;
    private String teacherName;
    private String teacherAvatar;
    private String teacherImId;
    private String createTime;
    private String content;
    private String audioUrl;
    /**
     * audioDuration is a plain int whose unit this class does not fix; an entry with no audio
     * simply reads 0.
     */
    private int audioDuration;
    private String bgUrl;
    private String videoUrl;
    private String imageUrl;
    private String link;
    /**
     * isTop and onlineCommit are ints rather than booleans and no range is enforced here, so
     * whoever sets and reads them must agree on the values used.
     */
    private int isTop;
    private int onlineCommit;
    /**
     * memberCount, readCount and committedCount are independent; nothing here keeps readCount or
     * committedCount at or below memberCount.
     */
    private int memberCount;
    private int readCount;
    private int committedCount;
    /**
     * readList and committedList are single Strings, not collections, so any splitting into
     * individual entries has to happen outside this class.
     */
    private String readList;
    private String committedList;

    public Long getClassId() {
        return classId;
    }

    public void setClassId(Long classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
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

    public String getTeacherImId() {
        return teacherImId;
    }

    public void setTeacherImId(String teacherImId) {
        this.teacherImId = teacherImId;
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

    public int getOnlineCommit() {
        return onlineCommit;
    }

    public void setOnlineCommit(int onlineCommit) {
        this.onlineCommit = onlineCommit;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getCommittedCount() {
        return committedCount;
    }

    public void setCommittedCount(int committedCount) {
        this.committedCount = committedCount;
    }

    public String getReadList() {
        return readList;
    }

    public void setReadList(String readList) {
        this.readList = readList;
    }

    public String getCommittedList() {
        return committedList;
    }

    public void setCommittedList(String committedList) {
        this.committedList = committedList;
    }
}
