/*
 * Describes one tab as a Fragment, a title and two drawable resource ids. All are fixed at
 * construction because the class has no setters.
 */
package com.altebex.education.bean;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

public class MainTabBean {

    public MainTabBean(Fragment fragment, String title, @DrawableRes int iconSelect, @DrawableRes int iconUnSelect) {
        this.fragment = fragment;
        this.title = title;
        this.iconSelect = iconSelect;
        this.iconUnSelect = iconUnSelect;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    private Fragment fragment;
    private String title;
    private @DrawableRes int iconSelect;
    private @DrawableRes int iconUnSelect;

    @DrawableRes
    public int getIconSelect() {
        return iconSelect;
    }

    @DrawableRes
    public int getIconUnSelect() {
        return iconUnSelect;
    }
}
