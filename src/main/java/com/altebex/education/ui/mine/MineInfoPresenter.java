/*
 * Drives the profile-info screen from the account data cached in AccountHelper, and sends changes
 * back to the server. An avatar change runs as a chain: fetch an OSS token, upload the local
 * image, then save the returned URL. The cached avatar is updated and redrawn only after the
 * server accepts that URL. Address edits also touch the cache only on success, so a failed request
 * leaves the old value in place.
 */
package com.altebex.education.ui.mine;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OSSTokenBean;
import com.altebex.education.bean.OSSUploadBean;
import com.altebex.education.oss.OSSFilePathUtil;
import com.altebex.education.oss.OSSUploadObserver;
import com.altebex.education.oss.OSSUtil;
import com.altebex.education.util.AccountHelper;

public class MineInfoPresenter extends BasePresenter<MineInfoModel, MineInfoView> {

    MineInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public MineInfoModel bindModel() {
        return new MineInfoModel();
    }

    /**
     * Takes a local image path. The account and user type are read before the token request, so
     * the upload path is built from the values current at the time of the call.
     */
    public void uploadImage(String path){
        String userType = AccountHelper.getInstance().getUserType();
        String account = AccountHelper.getInstance().getAccount();
        mModel.getOSSToken(new BaseObserver<BaseResponse<OSSTokenBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<OSSTokenBean> response) {
                OSSTokenBean ossTokenBean = response.getData();
                OSSUploadBean uploadBean = new OSSUploadBean(ossTokenBean, OSSFilePathUtil.getInstance().getAvatarFilePath(account, userType), path);
                OSSUtil.getInstance().uploadFile(mContext, uploadBean, new OSSUploadObserver() {
                    @Override
                    public void onSuccess(String fileUrl) {
                        editAvatar(fileUrl);
                    }
                });
            }
        });
    }

    private void editAvatar(final String fileUrl){
        mModel.editAvatar(fileUrl, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Writes the cache first and then reads it back through AccountHelper, so the view
                // shows exactly what the cache now holds.
                AccountHelper.getInstance().setAvatar(fileUrl);
                mView.showAvatar(AccountHelper.getInstance().getAvatar());
            }
        });
    }

    public void initData() {
        AccountHelper accountHelper = AccountHelper.getInstance();
        mView.showUserName(accountHelper.getUserName());
        mView.showAccount(accountHelper.getAccount());
        // Parents get the address row. Any other user type, including a null one, gets the school
        // and avatar rows.
        if ("PARENT".equals(accountHelper.getUserType())) {
            mView.showParentLayout();
            mView.showAddress(AccountHelper.getInstance().getAddress());
        } else {
            mView.showSchool(accountHelper.getSchool());
            mView.showAvatar(AccountHelper.getInstance().getAvatar());
            mView.showTeacherLayout();
        }
    }

    public String getAvatarUrl() {
        return AccountHelper.getInstance().getAvatar();
    }

    public void editAddress(final String location) {
        mModel.editAddress(location, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                AccountHelper.getInstance().setAddress(location);
            }
        });
    }
}
