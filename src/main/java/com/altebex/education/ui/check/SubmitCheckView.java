/*
 * Screen callback that receives the server message after a successful submission.
 */
package com.altebex.education.ui.check;

import com.base.core.base.mvp.IBaseView;

public interface SubmitCheckView extends IBaseView {


    void commitSuccess(String msg);
}
