/*
 * Pairs an AndroidX Fragment with a title string; both are fixed in the constructor and have
 * getters but no setters.
 */
package com.altebex.education.bean;

import androidx.fragment.app.Fragment;

public class CheckTaskBean {

    public CheckTaskBean(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    private Fragment fragment;
    private String title;
}
