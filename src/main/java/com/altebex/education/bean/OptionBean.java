/*
 * A serializable option holding a message, a nullable Long uid and a focus flag. It has both a
 * no-arg and a two-argument constructor.
 */
package com.altebex.education.bean;

import java.io.Serializable;

public class OptionBean implements Serializable {
    private String msg;
    private Long uid;
    /**
     * Neither constructor sets this flag, so it starts false until setHasFocus is called.
     */
    private boolean hasFocus;

    public OptionBean() {
    }

    public OptionBean(String msg, Long uid) {
        this.msg = msg;
        this.uid = uid;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }
}
