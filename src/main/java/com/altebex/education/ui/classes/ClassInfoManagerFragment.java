/*
 * Screen showing one class's information and, for the class's headmaster, its management actions.
 * The arguments carry a ClassDetailBean, which the presenter holds and which decides the role:
 * parents see no subject row, and only headmasters keep the rename, join-lock, transfer and
 * disband rows. Rename and join-lock changes go to the server at once through
 * ClassInfoManagerPresenter, while exit and disband first pass to
 * ClassManagerVerificationFragment. An RxBus message with code 2 switches the screen to the
 * non-headmaster layout while it is open.
 */
package com.altebex.education.ui.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.base.mvp.BaseMvpFragment;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.altebex.education.R;
import com.altebex.education.bean.ChildBean;
import com.altebex.education.bean.ClassDetailBean;
import com.altebex.education.dialog.CommonInputDialog;
import com.altebex.education.dialog.StandardDialog;
import com.altebex.education.util.SubjectUtil;
import com.altebex.education.util.TitleLayoutUtil;
import com.luck.picture.lib.rxbus2.Message;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class ClassInfoManagerFragment extends BaseMvpFragment<ClassInfoManagerPresenter> implements ClassInfoManagerView, CompoundButton.OnCheckedChangeListener {

	@BindView(R.id.rl_title)
	RelativeLayout mRlTitle;
	@BindView(R.id.tv_class_name)
	TextView mTvClassName;
	@BindView(R.id.ll_transfer)
	LinearLayout mLlTransfer;
	@BindView(R.id.ll_subject_name)
	LinearLayout mLlSubjectName;
	@BindView(R.id.tv_subject)
	TextView mTvSubject;
	@BindView(R.id.ll_exit)
	LinearLayout mLlExit;
	@BindView(R.id.ll_disband)
	LinearLayout mLlDisband;
	@BindView(R.id.ll_class_name)
	LinearLayout mLlClassName;
	@BindView(R.id.ll_class_forbid)
	LinearLayout mLlClassForbid;
	@BindView(R.id.switch_forbid)
	Switch mSwitchForbid;
	@BindView(R.id.line_top)
	View mLineTop;
	@BindView(R.id.line_bottom)
	View mLineBottom;
	/**
	 * Request code passed to startForResult when ClassTransferFragment is opened, so its result
	 * can be matched to this request.
	 */
	public final int TRANSFER = 1;

	/**
	 * Both values go into the arguments bundle, which the framework restores with the fragment, so
	 * the screen can be rebuilt without this factory.
	 */
	public static ClassInfoManagerFragment newInstance(boolean isParent, ClassDetailBean classDetailBean) {
		Bundle args = new Bundle();
		args.putSerializable("isParent", isParent);
		args.putSerializable("classDetail", classDetailBean);
		ClassInfoManagerFragment fragment = new ClassInfoManagerFragment();
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	protected ClassInfoManagerPresenter createPresenter() {
		return new ClassInfoManagerPresenter(getContext());
	}

	@Override
	public void onBindView(View view) {
		// Registration here is matched by the unregister in onDestroy, so eventBus only receives
		// messages while the fragment exists.
		RxBus.getDefault().register(this);
		boolean isParent = getArguments().getBoolean("isParent");
		TitleLayoutUtil.loadDefaultTitleLayout(mActivity, mRlTitle, isParent ? "班级信息" : "班级管理");
		ClassDetailBean classDetailBean = (ClassDetailBean) getArguments().getSerializable("classDetail");
		// The presenter must get the bean before anything else runs, because isParent,
		// isHeadmaster and every server call read it.
		mPresenter.setClassDetail(classDetailBean);
		// The initial name also goes through setClassName, so the previous fragment gets a
		// RESULT_OK bundle with the current name even if the user never renames.
		setClassName(classDetailBean.getName(), false);
		if (!mPresenter.isParent()) {
			mTvSubject.setText(SubjectUtil.getSubjectName(classDetailBean.getSubject()));
			mLlSubjectName.setVisibility(View.VISIBLE);
		} else {
			mLlSubjectName.setVisibility(View.GONE);
		}
		// Any position other than "HEADMASTER" hides the management rows and both divider lines.
		// It also makes the name row not clickable and clears the drawable beside it, so the
		// rename dialog cannot be opened.
		if (!mPresenter.isHeadmaster()) {
			mLlClassName.setClickable(false);
			mTvClassName.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
					0, 0, 0);
			mLlClassForbid.setVisibility(View.GONE);
			mLlTransfer.setVisibility(View.GONE);
			mLlDisband.setVisibility(View.GONE);
			mLineBottom.setVisibility(View.GONE);
			mLineTop.setVisibility(View.GONE);
		} else {
			// The switch starts in the checked state only for the exact string "YES". Any other
			// value, including null, leaves it unchecked.
			mSwitchForbid.setChecked("YES".equals(classDetailBean.getForbidJoin()));
		}
		// The listener is attached only after the initial setChecked, so showing the stored state
		// does not send a change request back to the server.
		mSwitchForbid.setOnCheckedChangeListener(this);
	}

	@Override
	public void onDestroy() {
		RxBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public void lazyLoad() {

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void eventBus(Message msg) {
		// Code 2 changes only the local copy of the position to "TEACHER". After that,
		// isHeadmaster returns false, the ll_exit guard no longer blocks, and the same rows hidden
		// for non-headmasters in onBindView are hidden here too.
		if (msg.getCode() == 2) {
			mPresenter.getClassDetail().setPosition("TEACHER");
			mLlClassForbid.setVisibility(View.GONE);
			mLlTransfer.setVisibility(View.GONE);
			mLlDisband.setVisibility(View.GONE);
			mLineBottom.setVisibility(View.GONE);
			mLineTop.setVisibility(View.GONE);
			mLlExit.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public Object setLayout() {
		return R.layout.fragment_class_info_manager;
	}

	@Override
	public void setClassName(String className, boolean isRefresh) {
		// The isRefresh flag does not change what happens here. Both the initial load and a
		// successful rename publish the name and set the text.
		Bundle bundle = new Bundle();
		bundle.putSerializable("className", className);
		//给前一个Fragment传值
		setFragmentResult(RESULT_OK, bundle);
		mTvClassName.setText(className);
	}

	/**
	 * 多孩子选择
	 */
	@Override
	public void showChooseDialog(List<ChildBean> children) {
		// Builds the dialog content in code: a vertical list using a multiple-choice
		// ChildChooseAdapter, with transparent dividers so rows are spaced without a visible line.
		RecyclerView recyclerView = new RecyclerView(mActivity);
		CommonItemDecoration decoration = new CommonItemDecoration(new HorizontalDividerLookup(
				getResources().getColor(R.color.transparent),
				getResources().getDimensionPixelSize(R.dimen.qb_px_58), 0, 0));
		recyclerView.addItemDecoration(decoration);
		recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		ChildChooseAdapter adapter = new ChildChooseAdapter(children, ChildChooseAdapter.MULTIPLE);
		// Each tap goes to addCheckPosition. What the confirm button reads is whatever that leaves
		// in getCheckPositionList.
		adapter.setOnItemClickListener((adapter1, view, position) -> adapter.addCheckPosition(position));
		recyclerView.setAdapter(adapter);
		StandardDialog dialog = new StandardDialog(mActivity);
		dialog.setTitle("选择孩子")
				.setContentView(recyclerView)
				.setConfirmButton("确认", v -> {
					// With nothing selected, the dialog stays open and shows a prompt. Otherwise
					// the selection list is passed as childrenIds to toVerification for EXIT, and
					// the dialog closes.
					if (adapter.getCheckPositionList().size() > 0) {
						toVerification(ClassManagerVerificationPresenter.EXIT, adapter.getCheckPositionList());
						dialog.dismiss();
					} else {
						showPromptMessage("请选择一个孩子");
					}
				})
				.setCancelButton("取消", R.color.color_dialog_cancel_text, view -> dialog.dismiss())
				.builder().show();
	}


	@OnClick({R.id.ll_disband, R.id.ll_transfer, R.id.ll_exit, R.id.ll_class_name})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_disband:
				StandardDialog dialog = new StandardDialog(mActivity);
				dialog.setContent("您是否确认解散该班级?")
						.setConfirmButton("确认", v -> {
							// Disbanding passes no child ids. The verification screen gets only
							// the action and the class detail.
							toVerification(ClassManagerVerificationPresenter.DISBAND, null);
							dialog.dismiss();
						}).setCancelButton("取消", v -> dialog.dismiss()).builder().show();
				break;
			case R.id.ll_transfer:
				getSupportDelegate().startForResult(ClassTransferFragment.newInstance(mPresenter.getClassDetail()), TRANSFER);
				break;
			case R.id.ll_exit:
				// A headmaster cannot leave and is shown a prompt instead of the confirm dialog.
				if (mPresenter.isHeadmaster()) {
					showPromptMessage("您当前是管理员无法退出，建议转让班级");
					return;
				}
				StandardDialog exitDialog = new StandardDialog(mActivity);
				exitDialog.setContent("您是否确认退出该班级?")
						.setConfirmButton("确认", v -> {
							exitDialog.dismiss();
							// Parents first fetch the children to leave, which may open the choice
							// dialog. Teachers go straight to verification with null child ids.
							if (mPresenter.isParent()) {
								mPresenter.checkChildren();
							} else {
								toVerification(ClassManagerVerificationPresenter.EXIT, null);
							}
						}).setCancelButton("取消", v -> exitDialog.dismiss()).builder().show();
				break;
			case R.id.ll_class_name:
				CommonInputDialog inputDialog = new CommonInputDialog();
				inputDialog
						.setTitle("输入班级名称")
						.setEditInfo("输入20字以内", 20)
						.create(getActivity(), s ->
								mPresenter.editClassName(s))
						.show();
				break;

		}
	}

	/**
	 * 跳转二次验证页面
	 */
	@Override
	public void toVerification(int action, ArrayList<String> childrenIds) {
		// The second argument of newInstance is always null from this screen. Only the action, the
		// optional child ids and the current class detail vary.
		getSupportDelegate().start(ClassManagerVerificationFragment.newInstance(action, null, childrenIds, mPresenter.getClassDetail()));
	}


	/**
	 * 班级是否禁止加入
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every user toggle sends a request right away, mapping checked to "YES" and unchecked to
		// "NO". The message shown afterwards depends on the same flag.
		mPresenter.changeForbidJoin(isChecked);
	}
}
