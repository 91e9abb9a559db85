/*
 * Connects SearchClassFragment to its layout. It finds the title container, the number input and
 * the submit view by id and stores them in the fragment's fields. Taps on the submit and question
 * views are routed to onViewClicked. unbind undoes all of this and may run only once.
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

public class SearchClassFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value afterwards marks the bindings as cleared.
   */
  private SearchClassFragment target;

  /**
   * Kept so unbind can detach the click listener from the submit view.
   */
  private View tvSubmitView;

  private View tvQuestionView;

  @UiThread
  public SearchClassFragment_ViewBinding(final SearchClassFragment target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mEtClassNumber = Utils.findRequiredViewAsType(source, R.id.et_class_number, "field 'mEtClassNumber'", EditText.class);
    View view;
    // The submit view is both a field and a click target, so it is looked up once, cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so one
    // double tap does not search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'onViewClicked'");
    tvQuestionView = view;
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
    SearchClassFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mEtClassNumber = null;
    target.mTvSubmit = null;

    // Listeners are cleared so the views no longer hold a reference to the fragment.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
  }
}
