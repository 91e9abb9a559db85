/*
 * Connects ClassInfoManagerFragment's annotated fields to views in the inflated layout, and sends
 * taps on the transfer, exit, disband and class-name rows to onViewClicked through
 * DebouncingOnClickListener. The constructor does all lookups at once. Each lookup uses a
 * findRequired method, which throws if the id is missing from the layout. unbind later clears the
 * fields and detaches the click listeners, and it may be called only once.
 */
package com.altebex.education.ui.classes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class ClassInfoManagerFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind. unbind uses this to detect a second call.
	 */
	private ClassInfoManagerFragment target;

	/**
	 * These keep the four clickable rows so unbind can remove their listeners after the fragment's
	 * fields have been set to null.
	 */
	private View view7f0a01a2;
	private View view7f0a01bd;
	private View view7f0a01a4;
	private View view7f0a019c;

	@UiThread
	public ClassInfoManagerFragment_ViewBinding(final ClassInfoManagerFragment target, View source) {
		this.target = target;

		target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
		target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
		View view;
		// A clickable row is looked up as a plain View first, so the same reference can both be
		// cast into the field and keep its listener.
		view = Utils.findRequiredView(source, R.id.ll_transfer, "field 'mLlTransfer' and method 'onViewClicked'");
		target.mLlTransfer = Utils.castView(view, R.id.ll_transfer, "field 'mLlTransfer'", LinearLayout.class);
		view7f0a01bd = view;
		// Debouncing drops a repeated tap that comes too quickly, so one double tap does not open
		// two dialogs or start two screens.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mLlSubjectName = Utils.findRequiredViewAsType(source, R.id.ll_subject_name, "field 'mLlSubjectName'", LinearLayout.class);
		target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
		view = Utils.findRequiredView(source, R.id.ll_exit, "field 'mLlExit' and method 'onViewClicked'");
		target.mLlExit = Utils.castView(view, R.id.ll_exit, "field 'mLlExit'", LinearLayout.class);
		view7f0a01a4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_disband, "field 'mLlDisband' and method 'onViewClicked'");
		target.mLlDisband = Utils.castView(view, R.id.ll_disband, "field 'mLlDisband'", LinearLayout.class);
		view7f0a01a2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_class_name, "field 'mLlClassName' and method 'onViewClicked'");
		target.mLlClassName = Utils.castView(view, R.id.ll_class_name, "field 'mLlClassName'", LinearLayout.class);
		view7f0a019c = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mLlClassForbid = Utils.findRequiredViewAsType(source, R.id.ll_class_forbid, "field 'mLlClassForbid'", LinearLayout.class);
		target.mSwitchForbid = Utils.findRequiredViewAsType(source, R.id.switch_forbid, "field 'mSwitchForbid'", Switch.class);
		// The divider lines are needed only for visibility changes, so they stay as plain View
		// with no cast.
		target.mLineTop = Utils.findRequiredView(source, R.id.line_top, "field 'mLineTop'");
		target.mLineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'mLineBottom'");
	}

	@Override
	@CallSuper
	public void unbind() {
		ClassInfoManagerFragment target = this.target;
		// A second unbind fails here instead of calling methods on views that were already set to
		// null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRlTitle = null;
		target.mTvClassName = null;
		target.mLlTransfer = null;
		target.mLlSubjectName = null;
		target.mTvSubject = null;
		target.mLlExit = null;
		target.mLlDisband = null;
		target.mLlClassName = null;
		target.mLlClassForbid = null;
		target.mSwitchForbid = null;
		target.mLineTop = null;
		target.mLineBottom = null;

		// Listeners are removed so the views no longer hold the anonymous classes, which capture
		// the fragment.
		view7f0a01bd.setOnClickListener(null);
		view7f0a01bd = null;
		view7f0a01a4.setOnClickListener(null);
		view7f0a01a4 = null;
		view7f0a01a2.setOnClickListener(null);
		view7f0a01a2 = null;
		view7f0a019c.setOnClickListener(null);
		view7f0a019c = null;
	}
}
