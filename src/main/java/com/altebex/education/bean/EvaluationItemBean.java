/*
 * Holds one evaluation item: an int code defaulting to 0, a name and an iconUrl, each with a plain
 * getter and setter.
 */
package com.altebex.education.bean;

public class EvaluationItemBean {
    private int code;
    private String name;
    private String iconUrl;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
