/*
 * Settings screen reached through the router path below. It shows the image-cache size, the app
 * version and an identity-switch label, and handles taps on its rows. Each tap passes
 * JumpInterceptor first, then either opens another routed screen or hands the work to
 * SettingPresenter. It also implements the SettingView callbacks: a password-input dialog, an
 * update prompt, enabling the identity switch, and a loading dialog. That dialog's progress is
 * posted through a Handler before the shared ImageUploadDialogCreator shows it.
 */
package com.altebex.education.ui.mine;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.base.core.imageloader.GlideCacheUtil;
import com.altebex.education.R;
import com.altebex.education.dialog.CommonInputDialog;
import com.altebex.education.dialog.ImageUploadDialogCreator;
import com.altebex.education.dialog.StandardDialog;
import com.altebex.education.dialog.UpdateAppDialog;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.JumpInterceptor;
import com.altebex.education.util.TitleLayoutUtil;

@Route(path = SettingActivity.path)
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingView {
    /**
     * Route path read by the Route annotation; other screens navigate here with this string.
     */
    public static final String path = "/Setting/SettingActivity";

    @BindView(R.id.tv_switch_identity)
    TextView mTvSwitchIdentity;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    /**
     * Set by showProgressDialog and read by hideProgressDialog and the handler; it stays null
     * until the first show, which their null checks cover.
     */
    private ImageUploadDialogCreator creator;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "设置");
        // Shows the cache size as GlideCacheUtil formats it; showCacheDialog later overwrites this
        // label with "0KB".
        mTvCache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
        // Any user type other than exactly "PARENT", including null, gets the offer to switch to
        // the parent identity.
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            mTvSwitchIdentity.setText("切换成为老师身份");
        } else {
            mTvSwitchIdentity.setText("切换成为家长身份");
        }
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void showSetPasswordDialog() {
        new CommonInputDialog().setTitle("密码设置").setEditInfo("请设置登录密码：", 15).setInputPassword(true).create(this, content -> {
            // Unlike the click handlers, this gate passes a fixed number instead of a view id, and
            // the password is submitted only when it returns true.
            if (JumpInterceptor.getInstance().interceptor(2131558483L)) {
                mPresenter.submitPassword(content);
            }
        }).show();
    }

    /**
     * The generated binding wires every id listed here to this method, which tells the views apart
     * by id.
     */
    @OnClick({R.id.ll_clear_cache, R.id.ll_news, R.id.ll_about, R.id.ll_feedback, R.id.ll_check_version, R.id.ll_privacy, R.id
            .tv_switch_identity, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_clear_cache:
                if (JumpInterceptor.getInstance().interceptor(view.getId())) {
                    showCacheDialog();
                }
                break;
            case R.id.ll_news:
                if (JumpInterceptor.getInstance().interceptor(view.getId()))
                    toActivity("/NewsManager/NewsManagerActivity");
                break;
            case R.id.ll_about:
                if (JumpInterceptor.getInstance().interceptor(view.getId()))
                    toActivity("/AboutUs/AboutUsActivity");
                break;
            case R.id.ll_feedback:
                if (JumpInterceptor.getInstance().interceptor(view.getId()))
                    toActivity("/FeedBack/FeedBackActivity");
                break;
            case R.id.ll_check_version:
                if (JumpInterceptor.getInstance().interceptor(view.getId()))
                    mPresenter.checkVersion();
                break;
            case R.id.ll_privacy:
                if (JumpInterceptor.getInstance().interceptor(view.getId())) {
                    // Opens the web screen with a url and a title extra for the privacy agreement.
                    Postcard postcard = getPostcard("/Web/WebActivity");
                    postcard.withString("url", "https://school.example:50009/yszc.html");
                    postcard.withString("title", "用户隐私协议");
                    toActivity(postcard, false);
                }
                break;
            case R.id.tv_switch_identity:
                // Opening the confirmation is not gated. Only its confirm button passes
                // JumpInterceptor, and the dialog closes before the presenter switches the user
                // type.
                StringBuffer sb = new StringBuffer("您是否确认切换为");

                if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
                    sb.append("老师身份?");
                } else {
                    sb.append("家长身份?");
                }

                StandardDialog dialog = new StandardDialog(this);
                dialog.setTitle("提示").setContent(sb.toString()).setConfirmButton("切换", v -> {
                    if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                        dialog.dismiss();
                        mPresenter.switchUserType();
                    }
                }).setCancelButton("取消", v -> dialog.dismiss());
                dialog.builder().show();
                break;
            case R.id.tv_logout:
                if (JumpInterceptor.getInstance().interceptor(view.getId()))
                    mPresenter.checkLogout();
                break;
            default:
                break;
        }
    }

    @Override
    public void switchEnable(boolean enable) {
        mTvSwitchIdentity.setEnabled(enable);
    }

    @Override
    public void showUpdateDialog(String content) {
        final Dialog dialog = new UpdateAppDialog().create(this);
        ((TextView) dialog.findViewById(R.id.tv_update_content)).setText(content);
        // Both buttons record setShowUpdate before closing; only the update button also starts
        // updateApp.
        dialog.findViewById(R.id.tv_update).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                AccountHelper.getInstance().setShowUpdate();
                mPresenter.updateApp();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_ignore).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                AccountHelper.getInstance().setShowUpdate();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showProgressDialog() {
        creator = ImageUploadDialogCreator.getCreator();
        creator.showLoadingDialog(this, null, false);
    }

    @Override
    public void progress(long total, long progress) {
        // Posts the counts as message arguments so the dialog is updated on the handler's thread;
        // handleMessage ignores the what value of 0.
        handler.sendMessage(handler.obtainMessage(0, ((int) total), ((int) progress)));
    }

    @Override
    public void hideProgressDialog() {
        if (creator != null)
            creator.hideLoadingDialog();
    }

    /**
     * Created with the activity, so it handles messages on the thread that built the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (creator != null)
                creator.progress(msg.arg1, msg.arg2);
        }
    };

    private void showCacheDialog() {
        StandardDialog dialog = new StandardDialog(this);
        dialog.setTitle("提示").setContent("确定清空缓存数据吗？").setConfirmButton("确认", v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                dialog.dismiss();
                // The label is reset to "0KB" before clearing starts, without re-reading the real
                // size.
                mTvCache.setText("0KB");
                GlideCacheUtil.getInstance().clearImageAllCache(this);
            }
        }).setCancelButton("取消", v -> {
            dialog.dismiss();
        });
        dialog.builder().show();
    }
}
