/*
 * Holds one name string, which is null until setName is called.
 */
package com.altebex.education.bean;

public class SingleClassInfoBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
