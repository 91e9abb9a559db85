/*
 * Lets the user pick the teacher who will take over a class, then moves on to SMS verification.
 * newInstance stores the class detail in the arguments. lazyLoad passes it to
 * ClassTransferPresenter and requests the candidate list, which arrives through
 * showTransferTeacherList. Tapping a row makes it the only selection in ClassTransferAdapter. The
 * title's right-hand action checks that a teacher is selected and asks for confirmation in a
 * dialog. It then starts ClassManagerVerificationFragment with the TRANSFER action, the chosen
 * teacher's id and the class detail held by the presenter.
 */
package com.altebex.education.ui.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.core.base.mvp.BaseMvpFragment;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.altebex.education.R;
import com.altebex.education.bean.ClassDetailBean;
import com.altebex.education.bean.TeacherBean;
import com.altebex.education.dialog.StandardDialog;
import com.altebex.education.util.TitleLayoutUtil;

import java.util.List;

public class ClassTransferFragment extends BaseMvpFragment<ClassTransferPresenter> implements ClassTransferView {
    /**
     * Action code for the title's right-hand text, told apart from TitleLayoutUtil.ACTION_BACK in
     * the listener below.
     */
    private static final int ACTION_TRANSFER = 1;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_class_transfer)
    RecyclerView mRcvClassTransfer;

    private ClassTransferAdapter mAdapter;

    public static ClassTransferFragment newInstance(ClassDetailBean classDetailBean) {
        Bundle args = new Bundle();
        args.putSerializable("classDetail", classDetailBean);
        ClassTransferFragment fragment = new ClassTransferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ClassTransferPresenter createPresenter() {
        return new ClassTransferPresenter(getContext());
    }

    @Override
    public void onBindView(View rootView) {
        TitleLayoutUtil.loadDefaultTitleLayout(mActivity, mRlTitle, "班级转让")
                .addRightText("转让", R.color.color_home_text, ACTION_TRANSFER)
                .setActionListener(action -> {
                    switch (action) {
                        case TitleLayoutUtil.ACTION_BACK:
                            mActivity.onBackPressedSupport();
                            break;
                        case ACTION_TRANSFER:
                            // -1 is the adapter's no-selection value. Stopping here keeps
                            // getCheckPositionData from running with no teacher chosen.
                            if (mAdapter.getCheckPosition() == -1) {
                                showPromptMessage("请先选择一个老师");
                            } else {
                                StandardDialog standardDialog = new StandardDialog(mActivity);
                                standardDialog.setContent("您是否确认转让该班级?").setConfirmButton("确认", confirmView -> {
                                    // The dialog is closed before the verification screen is
                                    // started on top of this one.
                                    standardDialog.dismiss();
                                    // The class detail comes from the presenter, which holds it
                                    // only after lazyLoad has run.
                                    getSupportDelegate().start(ClassManagerVerificationFragment.newInstance(
                                            ClassManagerVerificationPresenter.TRANSFER,
                                            mAdapter.getCheckPositionData(),
                                            null,
                                            mPresenter.getClassDetail()
                                    ));
                                }).setCancelButton("取消", cancelView -> standardDialog.dismiss()).builder().show();
                            }
                            break;
                    }
                });

        //分割线
        HorizontalDividerLookup transferListDivider = new HorizontalDividerLookup(
                mActivity.getResources().getColor(R.color.color_background),
                mActivity.getResources().getDimensionPixelSize(R.dimen.qb_px_2),
                mActivity.getResources().getDimensionPixelSize(R.dimen.qb_px_30),0);
        // The divider is added once here, unlike in ClassMemberAdapter's inner lists, because this
        // list is set up once per view binding.
        mRcvClassTransfer.addItemDecoration(new CommonItemDecoration(transferListDivider));
        mRcvClassTransfer.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts empty; showTransferTeacherList supplies the teachers once the presenter's request
        // succeeds.
        mAdapter = new ClassTransferAdapter(null);
        mRcvClassTransfer.setAdapter(mAdapter);
        // Tapping a row selects it and replaces any earlier choice; tapping the selected row again
        // leaves it selected.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mAdapter.setCheckPosition(position));
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_class_transfer;
    }

    @Override
    public void showTransferTeacherList(List<TeacherBean> teacherBeanList) {
        mAdapter.setNewData(teacherBeanList);
    }

    @Override
    public void lazyLoad() {
        // getTransferTeacherList takes no id, so the class detail is stored on the presenter
        // before the list is requested.
        mPresenter.setClassDetail((ClassDetailBean) getArguments().getSerializable("classDetail"));
        mPresenter.getTransferTeacherList();
    }
}
