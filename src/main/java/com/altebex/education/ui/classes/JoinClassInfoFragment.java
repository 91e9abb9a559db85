/*
 * Collects what a join-class request needs and hands every decision to JoinClassInfoPresenter.
 * lazyLoad passes the class id, the role and the optional child from the fragment arguments to the
 * presenter. The JoinClassInfoView callbacks below show the teacher or parent section, the two
 * wheel dialogs, the duplicate-name screen, the success dialog and the submit button's state. A
 * wheel choice shows its label here and sends only its index to the presenter.
 */
package com.altebex.education.ui.classes;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.base.mvp.BaseMvpFragment;
import com.altebex.education.R;
import com.altebex.education.bean.ChildBean;
import com.altebex.education.bean.DuplicateNameBean;
import com.altebex.education.dialog.CommonWheelDialog;
import com.altebex.education.dialog.StandardDialog;
import com.altebex.education.util.JumpInterceptor;
import com.altebex.education.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 加入班级信息：老师选择所教科目，家长填写孩子姓名和与孩子的关系
 */
public class JoinClassInfoFragment extends BaseMvpFragment<JoinClassInfoPresenter> implements JoinClassInfoView {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.ll_teacher)
    LinearLayout mLlTeacher;
    @BindView(R.id.tv_subject)
    TextView mTvSubject;
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R.id.et_child_name)
    EditText mEtChildName;
    @BindView(R.id.tv_relationship)
    TextView mTvRelationship;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * @param type      TEACHER 或 PARENT
     * @param childBean 家长选择的已有孩子，新增孩子或老师加入时为null
     */
    public static JoinClassInfoFragment newInstance(String classId, String type, ChildBean childBean) {
        // childBean may be null and is stored as it is; lazyLoad casts it back from the same key.
        Bundle args = new Bundle();
        args.putString("classId", classId);
        args.putString("type", type);
        args.putSerializable("childBean", childBean);
        JoinClassInfoFragment fragment = new JoinClassInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected JoinClassInfoPresenter createPresenter() {
        return new JoinClassInfoPresenter(getContext());
    }

    @Override
    public void onBindView(View view) {
        TitleLayoutUtil.loadDefaultTitleLayout(mActivity, mRlTitle, "加入班级");
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_join_class_info;
    }

    @Override
    public void lazyLoad() {
        mPresenter.setJoinInfo(getArguments().getString("classId"), getArguments().getString("type"),
                (ChildBean) getArguments().getSerializable("childBean"));
    }

    @OnClick({R.id.ll_subject, R.id.ll_relationship, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_subject:
                mPresenter.initSubjectChoose();
                break;
            case R.id.ll_relationship:
                mPresenter.initRelationshipChoose();
                break;
            case R.id.tv_submit:
                // The trimmed child name is sent even for a teacher, whose parent section is
                // hidden.
                mPresenter.joinClass(mEtChildName.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showTeacherLayout() {
        mLlTeacher.setVisibility(View.VISIBLE);
        mLlParent.setVisibility(View.GONE);
    }

    @Override
    public void showParentLayout(String childName, boolean nameEditable) {
        mLlTeacher.setVisibility(View.GONE);
        mLlParent.setVisibility(View.VISIBLE);
        mEtChildName.setText(childName);
        mEtChildName.setEnabled(nameEditable);
    }

    @Override
    public void showSubjectDialog(List<String> subjectData) {
        CommonWheelDialog wheelDialog = new CommonWheelDialog();
        Dialog dialog = wheelDialog.create(mActivity);
        dialog.show();
        wheelDialog.initData("学科选择", subjectData);
        // The label shown here comes from the dialog's chosen item, and only the chosen index goes
        // to the presenter.
        wheelDialog.confirmClick(v -> {
            dialog.dismiss();
            mTvSubject.setText(wheelDialog.getChooseData());
            mPresenter.setSubjectIndex(wheelDialog.getChooseIndex());
        });
    }

    @Override
    public void showRelationshipDialog(List<String> relationshipData) {
        CommonWheelDialog wheelDialog = new CommonWheelDialog();
        Dialog dialog = wheelDialog.create(mActivity);
        dialog.show();
        wheelDialog.initData("关系选择", relationshipData);
        // Follows the same flow as the subject wheel, for the relationship choice.
        wheelDialog.confirmClick(v -> {
            dialog.dismiss();
            mTvRelationship.setText(wheelDialog.getChooseData());
            mPresenter.setRelationshipIndex(wheelDialog.getChooseIndex());
        });
    }

    @Override
    public void toDuplicateInfo(ArrayList<DuplicateNameBean> duplicateNameList) {
        // Pushes the duplicate-name screen on top of this one within the same activity.
        getSupportDelegate().start(DuplicateInfoFragment.newInstance(duplicateNameList));
    }

    @Override
    public void showMessageDialog() {
        StandardDialog dialog = new StandardDialog(mActivity);
        // If JumpInterceptor lets the click through, the dialog closes and the stack pops back to
        // SearchClassFragment without removing it. The activity's back handling then runs.
        dialog.setContent("加入班级成功！").setConfirmButton("确认", view -> {
            if (JumpInterceptor.getInstance().interceptor(view.getId())) {
                dialog.dismiss();
                getSupportDelegate().popTo(SearchClassFragment.class, false, () -> mActivity.onBackPressedSupport());
            }
        }).builder().show();
    }

    @Override
    public void submitEnable(boolean enabled) {
        mTvSubmit.setEnabled(enabled);
    }
}
