/*
 * Mutable data holder for one published entry: ids, publisher details, text, time, an attachment
 * string, two lists of CircleChatBean, child details and a share URL, each with a getter and
 * setter. It declares no constructor, so only the implicit no-argument one exists. Every field
 * starts null except isShowAll, which starts false. The list accessors hand over the stored
 * references without copying, so callers share those lists with this object.
 */
package com.altebex.education.bean;

import java.util.List;

public class CircleInfoBean {
    /**介绍
     * attachment	string
     * avatarPublisher	string
     * childrenAvatar	string
     * childrenId	integer($int64)
     * childrenRealName	string
     * classCircleId	integer($int64)
     * comment	CircleChatBean
     * content	string
     * createTime	string
     * gradeId	string
     * gradeName	string
     * id	integer($int64)
     * namePublisher	string
     * noComment	string
     * praise	CircleChatBean
     * relationship	string
     * showAll	boolean
     * typePublisher	string
     * userIdPublisher	integer($int64)
     * 头像url	avatarPublisher
     * 班级圈id	classCircleId
     * 评论内容	comment
     * 发布内容	content
     * 发布时间	createTime
     * 年级id	gradeId
     * 年级名称	gradeName
     * id	id
     * 姓名	namePublisher
     * 评论时显示的内容	  noComment
     * 点赞	praise
     * 关系	relationship
     * 是否显示全部文本	showAll
     * 发布人类型	typePublisher
     * 发布人id	userIdPublisher
     */
    /***
     * childrenAvatar	  孩子头像
     *  childrenId	        孩子id
     *  childrenRealName	孩子名字
     *  relationship	    角色
     */
    private Long id;
    /**
     * The Long ids here are boxed and may be null; unboxing an unset one into a primitive long
     * throws NullPointerException.
     */
    private Long classCircleId;
    private String typePublisher;
    private Long userIdPublisher;
    private String namePublisher;
    private String avatarPublisher;
    private String content;
    private String noComment;
    /**
     * Typed String here, although CircleBean keeps gradeId as a Long. Passing it across needs a
     * parse such as Long.valueOf, which throws NumberFormatException on non-numeric text.
     */
    private String gradeId;
    private String gradeName;
    /**
     * Kept as raw text; this class does no parsing or format check on it.
     */
    private String createTime;
    /**
     * Primitive boolean, so it reads false until setShowAll(true). Its accessors are isShowAll and
     * setShowAll, the bean-property pair for a boolean named showAll.
     */
    private boolean isShowAll;
    /**
     * A single String that this class neither splits nor parses.
     */
    private String attachment;
    /**
     * praise and comment stay null, not empty, until their setters run, so code iterating them
     * must handle null.
     */
    private List<CircleChatBean> praise;
    private List<CircleChatBean> comment;

    /**
     * The child fields from here on are filled only through their setters; nothing in this class
     * ties them to id or classCircleId.
     */
    private Long childrenId;
    private String childrenRealName;
    private String relationship;
    private String childrenAvatar;

    /**
     * Not listed in the field notes above; it is stored as plain text with no checks.
     */
    private String shareUrl;
    /**
     * Has the same name and type as the field on CircleBean, so the value can be copied across
     * with no conversion.
     */
    private String classCircleType;

    public String getClassCircleType() {
        return classCircleType;
    }

    public void setClassCircleType(String classCircleType) {
        this.classCircleType = classCircleType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClassCircleId() {
        return classCircleId;
    }

    public void setClassCircleId(Long classCircleId) {
        this.classCircleId = classCircleId;
    }

    public String getTypePublisher() {
        return typePublisher;
    }

    public void setTypePublisher(String typePublisher) {
        this.typePublisher = typePublisher;
    }

    public Long getUserIdPublisher() {
        return userIdPublisher;
    }

    public void setUserIdPublisher(Long userIdPublisher) {
        this.userIdPublisher = userIdPublisher;
    }

    public String getNamePublisher() {
        return namePublisher;
    }

    public void setNamePublisher(String namePublisher) {
        this.namePublisher = namePublisher;
    }

    public String getAvatarPublisher() {
        return avatarPublisher;
    }

    public void setAvatarPublisher(String avatarPublisher) {
        this.avatarPublisher = avatarPublisher;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNoComment() {
        return noComment;
    }

    public void setNoComment(String noComment) {
        this.noComment = noComment;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<CircleChatBean> getPraise() {
        return praise;
    }

    /**
     * Stores the caller's list itself; later changes to that list show through getPraise.
     */
    public void setPraise(List<CircleChatBean> praise) {
        this.praise = praise;
    }

    public List<CircleChatBean> getComment() {
        return comment;
    }

    /**
     * Same sharing rule as setPraise: the list passed in is kept, not copied.
     */
    public void setComment(List<CircleChatBean> comment) {
        this.comment = comment;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public String getChildrenRealName() {
        return childrenRealName;
    }

    public void setChildrenRealName(String childrenRealName) {
        this.childrenRealName = childrenRealName;
    }

    public String getChildrenAvatar() {
        return childrenAvatar;
    }

    public void setChildrenAvatar(String childrenAvatar) {
        this.childrenAvatar = childrenAvatar;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
