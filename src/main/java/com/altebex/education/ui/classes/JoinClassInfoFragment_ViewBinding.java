/*
 * Binds JoinClassInfoFragment's seven view fields and wires three click targets to the single
 * onViewClicked(View), which switches on the view id. Only tv_submit is both a field and a click
 * target. ll_subject and ll_relationship are kept here just so their listeners can be removed.
 * unbind clears the fields, removes all three listeners and throws IllegalStateException if called
 * a second time.
 */
package com.altebex.education.ui.classes;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class JoinClassInfoFragment_ViewBinding implements Unbinder {
  private JoinClassInfoFragment target;

  private View llSubjectView;

  private View llRelationshipView;

  private View tvSubmitView;

  @UiThread
  public JoinClassInfoFragment_ViewBinding(final JoinClassInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mLlTeacher = Utils.findRequiredViewAsType(source, R.id.ll_teacher, "field 'mLlTeacher'", LinearLayout.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mLlParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'mLlParent'", LinearLayout.class);
    target.mEtChildName = Utils.findRequiredViewAsType(source, R.id.et_child_name, "field 'mEtChildName'", EditText.class);
    target.mTvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'mTvRelationship'", TextView.class);
    // Each findRequired call fails at once, with the quoted description, when the id is absent
    // from the layout. A renamed or removed view therefore shows up as soon as the fragment binds.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // on submit does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subject, "method 'onViewClicked'");
    llSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_relationship, "method 'onViewClicked'");
    llRelationshipView = view;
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
    JoinClassInfoFragment target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mLlTeacher = null;
    target.mTvSubject = null;
    target.mLlParent = null;
    target.mEtChildName = null;
    target.mTvRelationship = null;
    target.mTvSubmit = null;

    // Listeners are detached before the view references are dropped, so the released views stop
    // calling into the fragment.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llSubjectView.setOnClickListener(null);
    llSubjectView = null;
    llRelationshipView.setOnClickListener(null);
    llRelationshipView = null;
  }
}
