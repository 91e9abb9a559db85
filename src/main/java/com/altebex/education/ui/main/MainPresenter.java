/*
 * Runs the main screen's logic and reports each result to MainView through mView: it builds the
 * four bottom tabs, sets tab badges, checks for a newer app version and downloads its APK, logs
 * into the IM service with a server-issued signature, and handles double-back exit. checkVersion
 * stores versionData, which updateApp reads, so updateApp only works after a check has found a
 * newer version. isLoginIM stops overlapping IM login attempts, and lastBackTime carries state
 * between back presses.
 */
package com.altebex.education.ui.main;

import android.content.Context;
import android.content.Intent;

import cn.com.altebex.im.IMManager;
import cn.com.altebex.im.info.FriendInfo;
import cn.com.altebex.im.info.GroupInfo;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.base.core.provider.FileProviderUtil;
import com.altebex.education.R;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleTipBean;
import com.altebex.education.bean.MainTabBean;
import com.altebex.education.bean.VersionBean;
import com.altebex.education.ui.circle.CircleFragment;
import com.altebex.education.ui.home.HomeFragment;
import com.altebex.education.ui.im.ConversationFragment;
import com.altebex.education.ui.mine.MineFragment;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.DownloadHelper;
import com.altebex.education.util.FileDownloadObserver;
import com.altebex.education.util.ThirdPushTokenUtil;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMCallBack;

import java.io.File;
import java.util.ArrayList;

public class MainPresenter extends BasePresenter<MainModel, MainView> {
    //当前应用的版本号
    private static final int VERSION_CODE = 6;
    //两次返回键的间隔
    private static final long BACK_INTERVAL = 2000;

    /**
     * Stays null until checkVersion sees a newer version; updateApp and its failure callback
     * dereference it.
     */
    private VersionBean versionData;
    private long lastBackTime;
    /**
     * True while a signature request or IM login is in progress, and reset on every success or
     * error path.
     */
    private boolean isLoginIM;

    MainPresenter(Context context) {
        super(context);
    }

    @Override
    public MainModel bindModel() {
        return new MainModel();
    }

    //底部tab：首页、优成长、私聊、我的
    public void initTabData() {
        // List order sets the tab positions, and the badge indices used elsewhere depend on it: 0
        // is the home tab and 3 is the last tab.
        ArrayList<MainTabBean> mainTabBeans = new ArrayList<>();
        mainTabBeans.add(new MainTabBean(HomeFragment.newInstance(), "首页", R.drawable.circle_blue, R.drawable.circle_grey));
        mainTabBeans.add(new MainTabBean(CircleFragment.newInstance(), "优成长", R.drawable.circle_blue, R.drawable.circle_grey));
        mainTabBeans.add(new MainTabBean(ConversationFragment.newInstance(), "私聊", R.drawable.circle_blue, R.drawable.circle_grey));
        mainTabBeans.add(new MainTabBean(MineFragment.newInstance(), "我的", R.drawable.circle_blue, R.drawable.circle_grey));
        mView.showTab(mainTabBeans);
    }

    //首页的红点：未读的消息流
    public void getRedPoint() {
        // The badge shows how many ids the flow id list holds; three ids show "3".
        mView.changeRedPoint(0, String.valueOf(AccountHelper.getInstance().getFlowIdList().size()));
    }

    public void getCircleTip() {
        mModel.getCircleTip(new BaseObserver<BaseResponse<CircleTipBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<CircleTipBean> response) {
                mView.setCircleTip(response.getData());
            }
        });
    }

    public void checkVersion() {
        mModel.checkVersion(new BaseObserver<BaseResponse<VersionBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<VersionBean> response) {
                // A missing payload or a code of 6 or lower clears the badge with "0".
                if (response.getData() != null && response.getData().getCode() > VERSION_CODE) {
                    versionData = response.getData();
                    //有新版本时"我的"显示红点
                    mView.changeRedPoint(3, "1");
                    if (AccountHelper.getInstance().isShowUpdate()) {
                        // Shown only when the account setting allows it, and always as a
                        // non-forced update.
                        mView.showUpdateDialog(versionData.getContent(), false);
                    }
                } else {
                    mView.changeRedPoint(3, "0");
                }
            }
        });
    }

    public void updateApp() {
        // The APK goes into an "apk" folder under the app's external files directory; mkdir
        // creates only that last level.
        File downloadDir = new File(mContext.getExternalFilesDir(null).getAbsolutePath(), "apk");
        if (!downloadDir.exists()) {
            downloadDir.mkdir();
        }
        mView.showProgressDialog();
        // The file name is the app name followed by the version and ".apk"; version 1.2 gives the
        // app name plus "1.2.apk".
        DownloadHelper.downloadFile(versionData.getUrl(), downloadDir.getAbsolutePath(), mContext.getResources().getString(R.string.app_name) + versionData.getVersion() + ".apk", new FileDownloadObserver<File>() {
            @Override
            public void onDownloadSuccess(File file) {
                mView.hideProgressDialog();
                // Opens the downloaded file with an intent built for the given FileProvider
                // authority.
                Intent intent = DownloadHelper.getFileIntent(file.getAbsolutePath(), FileProviderUtil.FILE_PROVIDER);
                mContext.startActivity(intent);
            }

            @Override
            public void onDownloadFail(Throwable throwable) {
                showPromptMessage("下载失败");
                mView.hideProgressDialog();
                // The update dialog opens again after a failed download so the user can retry.
                mView.showUpdateDialog(versionData.getContent(), false);
            }

            @Override
            public void onProgress(long progress, long total) {
                // Total is passed first because the view's method takes the length before the
                // progress.
                mView.progress(total, progress);
            }
        });
    }

    //未登录IM时用后台签发的签名登录
    public void checkIMLogin() {
        // Does nothing if the SDK already reports a login or an attempt is still running.
        if (IMManager.isLogin() || isLoginIM) {
            return;
        }
        isLoginIM = true;
        mModel.getIMSig(new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The IM account id is built from both the user id and the user type.
                String userId = AccountHelper.getInstance().getUserId() + AccountHelper.getInstance().getUserType();
                IMManager.loginAccount(userId, response.getData(), new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        // Clearing the flag on failure lets a later checkIMLogin call try again.
                        isLoginIM = false;
                        Logger.i(i + ":" + s);
                    }

                    @Override
                    public void onSuccess() {
                        isLoginIM = false;
                        // Group and friend data are refreshed and the push token is registered
                        // only after the login succeeds.
                        GroupInfo.getInstance().refresh();
                        FriendInfo.getInstance().refresh();
                        ThirdPushTokenUtil.getInstance().setPushTokenToTIM();
                    }
                });
            }

            @Override
            protected void onError(int errorCode, String message) {
                // A failed signature request also clears the flag before the base class handles
                // the error.
                isLoginIM = false;
                super.onError(errorCode, message);
            }
        });
    }

    //连按两次返回键退出
    public void checkBack() {
        long now = System.currentTimeMillis();
        // Pressing at t and again at t+1500 ms exits; pressing again at t+2500 ms only shows the
        // prompt and restarts the window from that press.
        if (now - lastBackTime < BACK_INTERVAL) {
            mView.back();
        } else {
            lastBackTime = now;
            showPromptMessage("再按一次退出程序");
        }
    }
}
