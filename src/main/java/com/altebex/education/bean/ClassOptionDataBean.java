/*
 * Holds a boolean layout flag and a stage string. The constructor sets both, and setters can
 * change them afterwards.
 */
package com.altebex.education.bean;

public class ClassOptionDataBean {
    private boolean isHomeLayout;
    private String stage;

    public boolean isHomeLayout() {
        return isHomeLayout;
    }

    /**
     * The accessor pair isHomeLayout/setHomeLayout names the bean property homeLayout, not
     * isHomeLayout.
     */
    public void setHomeLayout(boolean homeLayout) {
        isHomeLayout = homeLayout;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public ClassOptionDataBean(boolean isHomeLayout, String stage) {
        this.isHomeLayout = isHomeLayout;
        this.stage = stage;
    }
}
