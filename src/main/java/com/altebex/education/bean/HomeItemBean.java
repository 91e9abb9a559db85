/*
 * Wraps an optional payload of type T with an int itemType and an identity string, so differently
 * typed payloads can share one element class.
 */
package com.altebex.education.bean;

public class HomeItemBean<T> {


    private int itemType;
    private String identity;

    private T data;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Leaves data null; setData can fill it later.
     */
    public HomeItemBean(int itemType, String identity) {
        this.itemType = itemType;
        this.identity = identity;
    }

    public HomeItemBean(int itemType, String identity, T data) {
        this.itemType = itemType;
        this.identity = identity;
        this.data = data;
    }
}
