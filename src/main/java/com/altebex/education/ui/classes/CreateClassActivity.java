/*
 * Lets a user name a class, pick a subject from a wheel dialog and pick a school on a location
 * screen, then submit them through CreateClassPresenter. The chosen subject index and school name
 * are pushed into the presenter as they are picked. The presenter answers through enabledSubmit,
 * showSubjectDialog and createResult. Picking a school needs both location permissions first, and
 * the result returns through onActivityResult under ACTION_LOCATION. With actionType 1, both a
 * finished creation and a back press restart at the main screen on a cleared task.
 */
package com.altebex.education.ui.classes;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.altebex.education.R;
import com.altebex.education.dialog.CommonWheelDialog;
import com.altebex.education.util.JumpInterceptor;
import com.altebex.education.util.TitleLayoutUtil;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

@Route(path = CreateClassActivity.path)
public class CreateClassActivity extends BaseMvpActivity<CreateClassPresenter> implements CreateClassView {


    public static final String path = "/CreateClass/CreateClassActivity";

    /*--------------------------------arouter start---------------------------*/
    @Autowired(name = "actionType")
    public int actionType;
    /*--------------------------------arouter end-----------------------------*/

    /*--------------------------------const start---------------------------*/
    private static final int ACTION_LOCATION = 1;
    /*--------------------------------const end-----------------------------*/

    /*--------------------------------view start---------------------------*/
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.editText)
    EditText mEditText;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /*--------------------------------view end-----------------------------*/

    /*--------------------------------activity life start---------------------------*/

    @Override
    public int getLayout() {
        return R.layout.activity_create_class;
    }

    @Override
    public void onBindView() {
        // Loads the shared title bar layout with this screen's title text.
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "创建班级");
    }

    /*--------------------------------activity life end-----------------------------*/

    /*--------------------------------inner start---------------------------*/

    @Override
    protected CreateClassPresenter createPresenter() {
        return new CreateClassPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, so a cancelled location screen leaves the current school
        // unchanged.
        if (requestCode == ACTION_LOCATION && resultCode == RESULT_OK) {
            // data is read without a null check, so a RESULT_OK return must carry an intent.
            String schoolName = data.getStringExtra("schoolLocation");
            mTvSchool.setText(schoolName);
            // The presenter keeps this name for createClass, which refuses to submit while it is
            // still null.
            mPresenter.setSchoolName(schoolName);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // With actionType 1, back press never simply pops this screen. It restarts at the main
        // screen only if the interceptor allows it, and otherwise does nothing.
        if (actionType == 1) {
            if (JumpInterceptor.getInstance().interceptor(2131558445L)) {
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the
                // main screen starts in an empty task.
                toActivity(getPostcard("/Main/MainActivity")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), true);
            }
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void createResult() {
        // This follows the same actionType rule as onBackPressedSupport, so a create started with
        // actionType 1 lands on the main screen.
        if (actionType == 1) {
            toActivity(getPostcard("/Main/MainActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), true);
        } else {
            // Any other actionType returns RESULT_OK to the screen that started this one for a
            // result.
            setResultFinish(RESULT_OK);
        }
    }

    /*--------------------------------inner end-----------------------------*/

    @OnClick({R.id.tv_submit, R.id.ll_subject, R.id.ll_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The name is passed as typed, even when empty, because the presenter checks only
                // subject and school.
                mPresenter.createClass(mEditText.getText().toString());
                break;
            case R.id.ll_subject:
                mPresenter.initSubjectChoose();
                break;
            case R.id.ll_school:
                // The interceptor gates the tap by view id, and when it returns false no
                // permission is requested.
                if (JumpInterceptor.getInstance().interceptor(R.id.ll_school)) {
                    getPermission();
                }
                break;
        }
    }

    public void getPermission() {
        // request emits one combined Boolean, which is true only when both location permissions
        // are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The chosen school comes back in onActivityResult under the
                            // ACTION_LOCATION request code.
                            toActivityWithCallback(CreateClassActivity.this, "/Location/LocationActivity", ACTION_LOCATION);
                        } else {
                            // A denial shows a prompt asking the user to enable the permission,
                            // and no location screen opens.
                            showPromptMessage("请开启权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void enabledSubmit(boolean enabled) {
        // The presenter disables submit while a create request is in flight and turns it back on
        // only on error.
        mTvSubmit.setEnabled(enabled);
    }

    @Override
    public void showSubjectDialog(List<String> subjectData) {
        CommonWheelDialog wheelDialog = new CommonWheelDialog();
        Dialog dialog = wheelDialog.create(this);
        dialog.show();
        wheelDialog.initData("学科选择", subjectData);
        // On confirm, the label shows the chosen text and the presenter gets the index.
        // setSubjectIndex maps that index back to a subject, so it must follow the order of
        // SubjectUtil.getSubjectData.
        wheelDialog.confirmClick(v -> {
            dialog.dismiss();
            mTvSubject.setText(wheelDialog.getChooseData());
            mPresenter.setSubjectIndex(wheelDialog.getChooseIndex());
        });
    }
}
