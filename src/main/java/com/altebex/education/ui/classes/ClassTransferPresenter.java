/*
 * Holds the class detail set by the screen and fetches the teachers that class can be transferred
 * to. The fetched list goes to the view's showTransferTeacherList. setClassDetail must be called
 * before getTransferTeacherList, because the latter reads the class id from it. bindModel supplies
 * the model.
 */
package com.altebex.education.ui.classes;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassDetailBean;
import com.altebex.education.bean.TeacherBean;

import java.util.List;

public class ClassTransferPresenter extends BasePresenter<ClassTransferModel, ClassTransferView> {

    private ClassDetailBean classDetail;

    ClassTransferPresenter(Context context) {
        super(context);
    }

    @Override
    public ClassTransferModel bindModel() {
        return new ClassTransferModel();
    }

    public void setClassDetail(ClassDetailBean classDetail) {
        this.classDetail = classDetail;
    }

    public ClassDetailBean getClassDetail() {
        return classDetail;
    }

    public void getTransferTeacherList() {
        // Only success is overridden, so failures fall back to BaseObserver's own onError
        // handling.
        mModel.getTransferTeacherList(classDetail.getId(), new BaseObserver<BaseResponse<List<TeacherBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<TeacherBean>> response) {
                mView.showTransferTeacherList(response.getData());
            }
        });
    }
}
