/*
 * Runs the settings screen: logout, switching the account between the PARENT and TEACHER roles,
 * setting a password before logout, and checking for and downloading an app update. Each action
 * sends a SettingModel request through a BaseObserver and reports back to SettingView through
 * mView. The only shared state is versionData, which checkVersion stores when it finds a newer
 * build and which updateApp then reads, so updateApp depends on a successful checkVersion having
 * run first.
 */
package com.altebex.education.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.altebex.im.IMManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.base.core.provider.FileProviderUtil;
import com.altebex.education.R;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MineInfoBean;
import com.altebex.education.bean.VersionBean;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.DownloadHelper;
import com.altebex.education.util.DraftInforHelper;
import com.altebex.education.util.FileDownloadObserver;
import com.altebex.education.util.RolesUtil;
import com.luck.picture.lib.rxbus2.RxBus;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMCallBack;

import java.io.File;

public class SettingPresenter extends BasePresenter<SettingModel, SettingView> {
    /**
     * Latest update info, null until checkVersion finds a code above 6; updateApp reads its URL,
     * version and dialog text from it.
     */
    private VersionBean versionData;

    SettingPresenter(Context context) {
        super(context);
    }

    @Override
    public SettingModel bindModel() {
        return new SettingModel();
    }

    /**
     * A user without a confirmed password is first asked to set one; submitPassword finishes the
     * logout once the server accepts it.
     */
    public void checkLogout() {
        if (AccountHelper.getInstance().isPasswordConfirm()) {//已设置密码
            safeLogout();
        } else {
            mView.showSetPasswordDialog();
        }
    }

    /**
     * Both IM callbacks end the same way, so a failed IM logout is only logged and still clears
     * the local account. NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot return to
     * logged-in screens.
     */
    public void safeLogout() {
        IMManager.logoutAccount(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Logger.i(i + ":" + s);
                AccountHelper.getInstance().logout();
                Postcard postcard = mView.getPostcard("/Login/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mView.toActivity(postcard, false);
            }

            @Override
            public void onSuccess() {
                AccountHelper.getInstance().logout();
                Postcard postcard = mView.getPostcard("/Login/LoginActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mView.toActivity(postcard, false);
            }
        });
    }

    /**
     * Runs after a role switch: caches the fresh profile and re-enables the switch that
     * switchUserType disabled, on success and on error alike.
     */
    public void getUserInfoDetail() {
        mModel.getUserInfoDetail(new BaseObserver<BaseResponse<MineInfoBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<MineInfoBean> response) {
                AccountHelper.getInstance().setUserData(response.getData());
                mView.switchEnable(true);
                // An empty user name opens the registration completion screen with actionType 1
                // and the current user type, replacing this screen. Otherwise the IM account is
                // logged out, and whether that succeeds or fails, event 23 goes out on RxBus and
                // RESULT_OK is passed to the view.
                if ("".equals(AccountHelper.getInstance().getUserName())) {//未完善信息
                    Postcard postcard = mView.getPostcard("/RegisterSuccess/RegisterSuccessActivity");
                    postcard.withInt("actionType", 1);
                    postcard.withString("itemData", AccountHelper.getInstance().getUserType());
                    mView.setResultFinish(Activity.RESULT_OK);
                    mView.toActivity(postcard, true);
                } else {
                    IMManager.logoutAccount(new TIMCallBack() {
                        @Override
                        public void onError(int i, String s) {
                            Logger.i(i + ":" + s);
                            RxBus.getDefault().send(23);
                            mView.setResultFinish(Activity.RESULT_OK);
                        }

                        @Override
                        public void onSuccess() {
                            RxBus.getDefault().send(23);
                            mView.setResultFinish(Activity.RESULT_OK);
                        }
                    });
                }
            }

            @Override
            protected void onError(int code, String errorMsg) {
                mView.switchEnable(true);
                super.onError(code, errorMsg);
            }
        });
    }

    /**
     * The switch stays disabled until a response arrives, so repeated taps cannot send overlapping
     * requests. PARENT becomes TEACHER, and any other value, TEACHER included, becomes PARENT.
     */
    public void switchUserType() {
        mView.switchEnable(false);
        final boolean isParent = "PARENT".equals(AccountHelper.getInstance().getUserType());
        mModel.switchUserType(isParent ? "TEACHER" : "PARENT", new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                // Recomputed from isParent because the cached user type still holds the old role
                // until getUserInfoDetail below refreshes it.
                String userType = isParent ? "TEACHER" : "PARENT";
                showPromptMessage("切换成功。当前身份为" + RolesUtil.getIdentityName(userType));
                getUserInfoDetail();
                DraftInforHelper.getInstance().logout();
            }

            @Override
            protected void onError(int code, String errorMsg) {
                mView.switchEnable(true);
                super.onError(code, errorMsg);
            }
        });
    }

    public void submitPassword(String password) {
        mModel.submitPassword(password, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
               safeLogout();
            }
        });
    }

    public void checkVersion() {
        mModel.checkVersion(new BaseObserver<BaseResponse<VersionBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<VersionBean> response) {
                // Only a code above 6 counts as newer: code 7 stores the data and shows the
                // dialog, while code 6 or a missing payload shows the up-to-date message.
                if (response.getData() != null && response.getData().getCode() > 6) {
                    versionData = response.getData();
                    mView.showUpdateDialog(versionData.getContent());
                } else {
                    showPromptMessage("当前已是最新版本");
                }
            }
        });
    }

    public void updateApp() {
        // The APK goes into an apk folder under the app's external files directory, created if
        // absent, named app name plus version plus .apk.
        File downloadDir = new File(mContext.getExternalFilesDir(null).getAbsolutePath(), "apk");
        if (!downloadDir.exists()) {
            downloadDir.mkdir();
        }
        mView.showProgressDialog();
        DownloadHelper.downloadFile(versionData.getUrl(), downloadDir.getAbsolutePath(), mContext.getResources().getString(R.string.app_name) + versionData.getVersion() + ".apk", new FileDownloadObserver<File>() {
            @Override
            public void onDownloadSuccess(File file) {
                mView.hideProgressDialog();
                // The intent is built with the FileProvider authority constant and started from
                // this context to open the downloaded file.
                Intent intent = DownloadHelper.getFileIntent(file.getAbsolutePath(), FileProviderUtil.FILE_PROVIDER);
                mContext.startActivity(intent);
            }

            @Override
            public void onDownloadFail(Throwable throwable) {
                showPromptMessage("下载失败");
                mView.hideProgressDialog();
                // The dialog is shown again so the user can retry.
                mView.showUpdateDialog(versionData.getContent());
            }

            @Override
            public void onProgress(long progress, long total) {
                // The view takes total first, so the two arguments are swapped.
                mView.progress(total, progress);
            }
        });
    }
}
