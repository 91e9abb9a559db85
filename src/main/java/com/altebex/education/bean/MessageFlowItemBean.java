/*
 * Pairs an int item type with a payload of any type T. The only constructor takes both, and both
 * stay mutable through their setters afterwards.
 */
package com.altebex.education.bean;

public class MessageFlowItemBean<T> {
    private int itemType;
    private T data;

    public MessageFlowItemBean(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
