/*
 * Pairs a name with a check flag, both set in the only constructor; setCheck lets the flag change
 * later without building a new instance.
 */
package com.altebex.education.bean;

public class FilterBean {
    private String name;
    private boolean check;

    public FilterBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
