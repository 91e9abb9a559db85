/*
 * Holds a title, content and link for sharing. The only constructor requires all three, so there
 * is no no-arg form, and each value can be changed later by its setter without checks.
 */
package com.altebex.education.bean;

public class ShareHomeWorkBean {
    private String title;
    private String content;
    private String link;

    public ShareHomeWorkBean(String title, String content, String link) {
        this.title = title;
        this.content = content;
        this.link = link;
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

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
