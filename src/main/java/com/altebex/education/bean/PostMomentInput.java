/*
 * Collects the inputs for one post: a list of grade ids, a child id, text, an attachment string
 * and a noComment value. All are nullable and stored without checks.
 */
package com.altebex.education.bean;

import java.util.List;

public class PostMomentInput {
    private List<Long> gradeIds;
    private Long childrenId;
    private String content;
    private String attachment;
    /**
     * noComment is a String, not a boolean, so any text is accepted. This class does not interpret
     * it.
     */
    private String noComment;

    public List<Long> getGradeIds() {
        return gradeIds;
    }

    public void setGradeIds(List<Long> gradeIds) {
        this.gradeIds = gradeIds;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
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

    public String getNoComment() {
        return noComment;
    }

    public void setNoComment(String noComment) {
        this.noComment = noComment;
    }
}
