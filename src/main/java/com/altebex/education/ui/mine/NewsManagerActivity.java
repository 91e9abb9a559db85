/*
 * Shows the two notification settings, sound alert and vibration, as switches. On bind it asks the
 * presenter for the stored settings, which come back through setVoiceCheck and setVibrationCheck.
 * Each toggle the user makes is forwarded to the presenter.
 */
package com.altebex.education.ui.mine;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.altebex.education.R;
import com.altebex.education.util.TitleLayoutUtil;

@Route(path = NewsManagerActivity.path)
public class NewsManagerActivity extends BaseMvpActivity<NewsManagerPresenter> implements NewsManagerView {
    public static final String path = "/NewsManager/NewsManagerActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.switch_alert)
    Switch mSwitchAlert;
    @BindView(R.id.switch_vibration)
    Switch mSwitchVibration;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "新消息通知");
        mPresenter.getSetting();
    }

    @Override
    protected NewsManagerPresenter createPresenter() {
        return new NewsManagerPresenter(this);
    }

    /**
     * One handler serves both switches and branches on the view id. setChecked also fires this
     * listener whenever it changes a switch's state, so settings loaded from the presenter are
     * passed back to it here.
     */
    @OnCheckedChanged({R.id.switch_alert, R.id.switch_vibration})
    public void checkedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_alert:
                mPresenter.changeVoice(isChecked);
                break;
            case R.id.switch_vibration:
                mPresenter.changeVibration(isChecked);
                break;
        }
    }

    @Override
    public void setVoiceCheck(boolean isCheck) {
        mSwitchAlert.setChecked(isCheck);
    }

    @Override
    public void setVibrationCheck(boolean isCheck) {
        mSwitchVibration.setChecked(isCheck);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_news_manager;
    }

    @Override
    public void lazyLoad() {
    }

}
