/*
 * Keeps the voice and vibration preferences in AccountHelper as the strings "YES" or "NO".
 * getSetting pushes the stored values to the view, and changeVoice and changeVibration write the
 * user's choice back.
 */
package com.altebex.education.ui.mine;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.altebex.education.util.AccountHelper;

public class NewsManagerPresenter extends BasePresenter<NewsManagerModel, NewsManagerView> {
    NewsManagerPresenter(Context context) {
        super(context);
    }

    @Override
    public NewsManagerModel bindModel() {
        return new NewsManagerModel();
    }

    public void getSetting() {
        AccountHelper instance = AccountHelper.getInstance();
        // Only an exact "YES" shows a switch as on; null or any other stored value shows it off.
        mView.setVoiceCheck("YES".equals(instance.getVoice()));
        mView.setVibrationCheck("YES".equals(instance.getVibration()));
    }

    public void changeVoice(boolean isOpen) {
        AccountHelper.getInstance().setVoice(isOpen ? "YES" : "NO");
    }

    public void changeVibration(boolean isOpen) {
        AccountHelper.getInstance().setVibration(isOpen ? "YES" : "NO");
    }
}
