/*
 * Keeps the subject and school chosen on the create-class screen and checks both before asking the
 * model to create the class. The view fills them through setSubjectIndex and setSchoolName.
 * createClass then disables submit and sends the request with the account's stage. On success it
 * calls createResult, and on error it re-enables submit.
 */
package com.altebex.education.ui.classes;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.SubjectUtil;

public class CreateClassPresenter extends BasePresenter<CreateClassModel, CreateClassView> {

    private String subject;
    private String schoolName;

    CreateClassPresenter(Context context) {
        super(context);
    }

    @Override
    public CreateClassModel bindModel() {
        return new CreateClassModel();
    }

    //添加班级
    public void createClass(String className) {
        // Subject is checked before school, so with neither chosen only the subject prompt
        // appears.
        if (subject == null) {
            showPromptMessage("请选择您所教的科目");
            return;
        }
        if (schoolName == null) {
            showPromptMessage("请选择所属学校");
            return;
        }
        // Submit is disabled before the request so repeated taps cannot send duplicates, and only
        // onError turns it back on.
        mView.enabledSubmit(false);
        mModel.createClass(className, subject,
                AccountHelper.getInstance().getStage(), schoolName, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.createResult();
            }

            @Override
            protected void onError(int errCode, String errMessage) {
                // super runs first so the base observer's error handling still happens before
                // submit is re-enabled.
                super.onError(errCode, errMessage);
                mView.enabledSubmit(true);
            }
        });
    }

    public void initSubjectChoose() {
        mView.showSubjectDialog(SubjectUtil.getSubjectData());
    }

    public void setSubjectIndex(int subjectIndex) {
        // The index comes from the wheel dialog built over SubjectUtil.getSubjectData, so both
        // must use the same order.
        subject = SubjectUtil.getSubjectByIndex(subjectIndex);
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
