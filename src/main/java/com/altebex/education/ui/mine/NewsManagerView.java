/*
 * View callbacks the presenter uses to set the voice and vibration switches.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.IBaseView;

public interface NewsManagerView extends IBaseView {
    void setVoiceCheck(
            boolean voiceCheck
    );

    void setVibrationCheck(
            boolean vibrationCheck
    );
}
