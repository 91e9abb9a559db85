/*
 * Finds the create-class screen's views by id and assigns them to the activity's @BindView fields.
 * Taps on the submit button, subject row and school row go to onViewClicked through debouncing
 * listeners. Each clickable view is kept in a field so unbind can detach its listener. unbind
 * nulls every field and throws if called twice, and a missing or wrongly typed view makes the
 * constructor throw.
 */
package com.altebex.education.ui.classes;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class CreateClassActivity_ViewBinding implements Unbinder {
  private CreateClassActivity target;

  private View submitView;

  private View subjectView;

  private View schoolView;

  @UiThread
  public CreateClassActivity_ViewBinding(CreateClassActivity target) {
    // The one-argument form binds against the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateClassActivity_ViewBinding(final CreateClassActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    target.mTvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'mTvSubject'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    // The submit view is both a field and a click target, so it is found once, cast for the field
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener swallows further taps until the main thread's next pass, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The subject row is needed only for its click, so it is stored here but not in an activity
    // field.
    view = Utils.findRequiredView(source, R.id.ll_subject, "method 'onViewClicked'");
    subjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "method 'onViewClicked'");
    schoolView = view;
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
    CreateClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mEditText = null;
    target.mTvSubject = null;
    target.mTvSchool = null;
    target.mTvSubmit = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the activity after unbind.
    submitView.setOnClickListener(null);
    submitView = null;
    subjectView.setOnClickListener(null);
    subjectView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
  }
}
