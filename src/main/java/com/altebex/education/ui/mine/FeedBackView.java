/*
 * Adds clearInput() so the presenter can empty the feedback field after a successful send.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.IBaseView;

public interface FeedBackView extends IBaseView {
    void clearInput();
}
