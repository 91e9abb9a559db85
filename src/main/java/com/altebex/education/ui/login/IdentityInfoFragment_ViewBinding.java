/*
 * Connects IdentityInfoFragment's annotated fields to views under the fragment's root and routes
 * taps on the submit view to onViewClicked. unbind clears the fields and the listener, and a
 * second unbind throws.
 */
package com.altebex.education.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class IdentityInfoFragment_ViewBinding implements Unbinder {
  private IdentityInfoFragment target;

  private View tvSubmitView;

  @UiThread
  public IdentityInfoFragment_ViewBinding(final IdentityInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mEtStudentName = Utils.findRequiredViewAsType(source, R.id.et_student_name, "field 'mEtStudentName'", EditText.class);
    target.mTvStage = Utils.findRequiredViewAsType(source, R.id.tv_stage, "field 'mTvStage'", TextView.class);
    target.mRcvStage = Utils.findRequiredViewAsType(source, R.id.rcv_stage, "field 'mRcvStage'", RecyclerView.class);
    // The submit view is both a field and a click target, so it is found once, cast for the field
    // and kept separately for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mEtStudentName = null;
    target.mTvStage = null;
    target.mRcvStage = null;
    target.mTvSubmit = null;

    // Removing the listener stops a later tap from reaching a fragment whose fields are already
    // null.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
