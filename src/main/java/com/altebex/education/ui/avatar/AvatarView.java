/*
 * View contract for the avatar screen, adding nothing to IBaseView.
 */
package com.altebex.education.ui.avatar;

import com.base.core.base.mvp.IBaseView;

public interface AvatarView extends IBaseView {
}
