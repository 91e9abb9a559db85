/*
 * Holds the ClassDetailBean for the class-info screen and turns user actions into model calls. On
 * success, it reports back to ClassInfoManagerView. Role checks compare the bean's position
 * string, and the fragment uses them to choose its layout and to decide the exit flow.
 */
package com.altebex.education.ui.classes;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ChildBean;
import com.altebex.education.bean.ClassDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ClassInfoManagerPresenter extends BasePresenter<ClassInfoManagerModel, ClassInfoManagerView> {
	/**
	 * Set once by the fragment in onBindView. Every method after setClassDetail reads it, so it
	 * must not be null when any of them runs.
	 */
	private ClassDetailBean classDetail;

	ClassInfoManagerPresenter(Context context) {
		super(context);
	}

	@Override
	public ClassInfoManagerModel bindModel() {
		return new ClassInfoManagerModel();
	}

	public void setClassDetail(ClassDetailBean classDetail) {
		this.classDetail = classDetail;
	}

	public ClassDetailBean getClassDetail() {
		return classDetail;
	}

	/**
	 * 修改班级名称
	 */
	public void editClassName(String className) {
		mModel.editClassName(classDetail.getId(), className, new BaseObserver<BaseResponse<String>>(this) {
			@Override
			public void onSuccess(BaseResponse<String> response) {
				// The name shown and published comes from the caller's argument, not from the
				// response, and only after the server reports success.
				mView.setClassName(className, true);
				showPromptMessage("修改名称成功");
			}
		});
	}


	/**
	 * 班级禁止加入
	 */
	public void changeForbidJoin(boolean isChecked) {
		// "YES" and "NO" match the string that onBindView compares to "YES" when it sets the
		// switch's first state.
		mModel.editClassForbidJoin(classDetail.getId(), isChecked ? "YES" : "NO", new BaseObserver<BaseResponse<String>>(this) {
			@Override
			public void onSuccess(BaseResponse<String> response) {
				if (isChecked) {
					showPromptMessage("已禁止新成员入驻");
				} else {
					showPromptMessage("已放开新成员入驻");
				}
			}
		});
	}

	/**
	 * These checks are exact and case-sensitive. A position such as "TEACHER" makes both return
	 * false.
	 */
	public boolean isHeadmaster() {
		return "HEADMASTER".equals(classDetail.getPosition());
	}

	public boolean isParent() {
		return "PARENT".equals(classDetail.getPosition());
	}

	/**
	 * 检查家长多孩子
	 */
	public void checkChildren() {
		mModel.getExitChildrenList(getClassDetail().getId(), new BaseObserver<BaseResponse<List<ChildBean>>>(this) {
			@Override
			public void onSuccess(BaseResponse<List<ChildBean>> response) {
				// With two or more children, for example three, the user picks in a dialog. With
				// exactly one, its id becomes the only entry and verification opens for EXIT at
				// once. This relies on the response holding at least one child.
				if (response.getData().size() > 1) {
					mView.showChooseDialog(response.getData());
				} else {
					ArrayList<String> list = new ArrayList<>();
					list.add(response.getData().get(0).getId());
					mView.toVerification(ClassManagerVerificationPresenter.EXIT, list);
				}
			}
		});
	}
}
