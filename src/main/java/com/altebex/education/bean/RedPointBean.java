/*
 * Holds a single int count, which is 0 until set.
 */
package com.altebex.education.bean;

public class RedPointBean {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
