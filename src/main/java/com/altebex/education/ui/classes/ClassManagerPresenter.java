/*
 * Loads the class list and invite links for ClassManagerView through ClassManagerModel. Each
 * result is passed back to the view from the observer's onSuccess.
 */
package com.altebex.education.ui.classes;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.bean.ClassListBean;

public class ClassManagerPresenter extends BasePresenter<ClassManagerModel, ClassManagerView> {

    ClassManagerPresenter(Context context) {
        super(context);
    }

    @Override
    public ClassManagerModel bindModel() {
        return new ClassManagerModel();
    }

    public void getClassList() {
        mModel.getClassList(new BaseObserver<BaseResponse<ClassListBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<ClassListBean> response) {
                // The data may be null; setClassList then shows the empty view.
                mView.setClassList(response.getData());
            }
        });
    }

    public void getInviteLink(ClassInfoBean classInfo) {
        // No subject or child is sent, and purpose is fixed to INVITE. The returned link is stored
        // on the same classInfo object, which is then handed to toInvite.
        mModel.getInviteLink(classInfo.getId(), null, null, "INVITE", new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                classInfo.setShareUrl(response.getData());
                mView.toInvite(classInfo);
            }
        });
    }
}
