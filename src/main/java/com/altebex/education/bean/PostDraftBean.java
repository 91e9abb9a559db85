/*
 * Serializable snapshot of a post draft: title, target classes, text, media, a voice file and its
 * length, a link, several switches, a weekday selection with cycle entries, vote options, a
 * scheduled date and a comment switch. It only stores and returns values, and nothing here checks
 * that fields agree, such as voiceTime against voiceFile.
 */
package com.altebex.education.bean;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

/**
 * Java serialization writes every non-transient field. Each ClassBean, LocalMedia, SelectCycleBean
 * and OptionBean held in the lists must itself be serializable, or writing the object throws
 * NotSerializableException.
 */
public class PostDraftBean implements Serializable {


    //  标题
    private String title;
    // 班级组织形式
    private ArrayList<ClassBean> classList;
    // 文字说明
    private String msg;
    // 图片+视频
    private ArrayList<LocalMedia> mediaList;
    // 录音
    private String voiceFile;
    // 录音时长
    private long voiceTime;
    // 链接
    private String link;
    // 是否置顶
    private boolean isSetTop;
    private boolean isNeedParent;
    // 是否需要阅读回执
    private boolean isNeedReceipt;
    // 周期任务选中星期
    private String day;
    private ArrayList<SelectCycleBean> cycleList;
    //  投票
    private ArrayList<OptionBean> optionList;
    // 定时任务
    private Date date;
    // 是否禁止回复
    private boolean isForbidComment;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The list getters return the stored lists themselves, so changes made through them alter the
     * draft.
     */
    public ArrayList<ClassBean> getClassList() {
        return classList;
    }

    public void setClassList(ArrayList<ClassBean> classList) {
        this.classList = classList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<LocalMedia> getMediaList() {
        return mediaList;
    }

    public void setMediaList(ArrayList<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public String getVoiceFile() {
        return voiceFile;
    }

    public void setVoiceFile(String voiceFile) {
        this.voiceFile = voiceFile;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    /**
     * The length is stored as given, with no unit conversion or range check here.
     */
    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * The accessor pair isSetTop/setSetTop names the bean property setTop while the field is
     * isSetTop. Tools that map by accessor and tools that map by field therefore see different
     * names, and the same holds for the other boolean flags.
     */
    public boolean isSetTop() {
        return isSetTop;
    }

    public void setSetTop(boolean setTop) {
        isSetTop = setTop;
    }

    public boolean isNeedParent() {
        return isNeedParent;
    }

    public void setNeedParent(boolean needParent) {
        isNeedParent = needParent;
    }

    public boolean isNeedReceipt() {
        return isNeedReceipt;
    }

    public void setNeedReceipt(boolean needReceipt) {
        isNeedReceipt = needReceipt;
    }

    public ArrayList<SelectCycleBean> getCycleList() {
        return cycleList;
    }

    public void setCycleList(ArrayList<SelectCycleBean> cycleList) {
        this.cycleList = cycleList;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public ArrayList<OptionBean> getOptionList() {
        return optionList;
    }

    public void setOptionList(ArrayList<OptionBean> optionList) {
        this.optionList = optionList;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isForbidComment() {
        return isForbidComment;
    }

    public void setForbidComment(boolean forbidComment) {
        isForbidComment = forbidComment;
    }
}
