/*
 * Describes one option entry through public mutable fields: int text and image values, an action
 * path, a payload of type T and an int itemType. The constructors fill different subsets.
 */
package com.altebex.education.bean;

public class OptionItemBean<T> {

    public int text;
    public String actionPath;
    public int image;
    public T value;
    public int itemType;

    /**
     * With T = Integer, new OptionItemBean<Integer>(5, 2) binds to the (int text, int itemType)
     * constructor, because an exact primitive match wins before boxing. The value then stays null.
     */
    public OptionItemBean(T value, int itemType) {
        this.value = value;
        this.itemType = itemType;
    }

    public OptionItemBean(int text, T value, int itemType) {
        this.text = text;
        this.value = value;
        this.itemType = itemType;
    }

    public OptionItemBean(int text, int itemType) {
        this.text = text;
        this.itemType = itemType;
    }

    public OptionItemBean(int text, int image, T value, int itemType, String actionPath) {
        this.text = text;
        this.image = image;
        this.value = value;
        this.itemType = itemType;
        this.actionPath = actionPath;
    }

    /**
     * This form leaves itemType at 0.
     */
    public OptionItemBean(int text, int image, T value, String actionPath) {
        this.text = text;
        this.image = image;
        this.value = value;
        this.actionPath = actionPath;
    }

}
