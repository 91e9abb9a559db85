/*
 * Drives the class search screen. It disables the submit view and asks the model to search. On the
 * reply it opens the result screen or shows a not-found prompt, and it enables the submit view
 * again on success or error. initData replays a class number stored in AccountHelper one time.
 */
package com.altebex.education.ui.classes;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.util.AccountHelper;

public class SearchClassPresenter extends BasePresenter<SearchClassModel, SearchClassView> {

    SearchClassPresenter(Context context) {
        super(context);
    }

    @Override
    public SearchClassModel bindModel() {
        return new SearchClassModel();
    }

    public void searchClass(String classNumber) {
        // Disabled before the request, and only onSuccess or onError enables it again.
        mView.submitEnable(false);
        mModel.searchClass(classNumber, new BaseObserver<BaseResponse<ClassInfoBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<ClassInfoBean> response) {
                mView.submitEnable(true);
                ClassInfoBean classInfoBean = response.getData();
                // A successful reply with no data means no class has that number.
                if (classInfoBean != null) {
                    mView.toSearchList(classInfoBean);
                } else {
                    mView.showPromptMessage("未查找到该班级");
                }
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                mView.submitEnable(true);
                // The submit view is enabled first, then the base observer handles the error in
                // its usual way.
                super.onError(errCode, errMsg);
            }
        });

    }

    public void initData() {
        String gradeNum = AccountHelper.getInstance().getJoinGradeNum();
        if (gradeNum != null) {
            // Cleared before searching, so the stored number is used once and not on every later
            // lazy load.
            AccountHelper.getInstance().setJoinGradeNum(null);
            //清除全局记录的班级号
            mView.setGradeNum(gradeNum);
            searchClass(gradeNum);
        }
    }
}
