/*
 * Adds nothing to IBaseView; the nickname screen uses only inherited methods.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.IBaseView;

public interface EditNicknameView extends IBaseView {
}
