/*
 * Describes one item with an int image value, a text label and an actionPath string, all set
 * together in the only constructor.
 */
package com.altebex.education.bean;

public class ClassItemBean {
    /**
     * image is an int; this class neither resolves nor checks it.
     */
    private int image;
    private String text;
    private String actionPath;

    public ClassItemBean(int image, String text, String actionPath) {
        this.image = image;
        this.text = text;
        this.actionPath = actionPath;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getActionPath() {
        return actionPath;
    }

    public void setActionPath(String actionPath) {
        this.actionPath = actionPath;
    }
}
