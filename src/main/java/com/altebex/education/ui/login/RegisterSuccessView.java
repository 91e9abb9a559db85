/*
 * Adds nothing to IBaseView; the presenter only needs its base methods.
 */
package com.altebex.education.ui.login;

import com.base.core.base.mvp.IBaseView;

public interface RegisterSuccessView extends IBaseView {
}
