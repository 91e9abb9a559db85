/*
 * Describes an app version with an int code, a version String, a content text and a URL, each with
 * a plain getter and setter.
 */
package com.altebex.education.bean;

public class VersionBean {
    /**
     * code is a primitive int, so an unset instance reports 0; version is a separate String and is
     * never parsed here.
     */
    private int code;
    private String version;
    private String content;
    private String url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
