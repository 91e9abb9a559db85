/*
 * Lets the presenter hand the matching sessions to the screen for display.
 */
package com.altebex.education.ui.im;

import cn.com.altebex.im.session.Session;

import com.base.core.base.mvp.IBaseView;

import java.util.List;

public interface SearchView extends IBaseView {
    void showSearchList(List<Session> sessionList);
}
