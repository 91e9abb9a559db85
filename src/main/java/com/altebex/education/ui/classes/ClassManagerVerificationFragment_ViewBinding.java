/*
 * Binds ClassManagerVerificationFragment's title, account, code-input and code-send views. It
 * routes clicks on the send view and the confirm view to onViewClicked(View). The confirm view is
 * kept only here and not on the fragment, so it is reachable only through its click. Both clicks
 * share one handler, which must tell them apart by view id. unbind clears the fragment's fields,
 * detaches both listeners and throws IllegalStateException on a second call.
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

public class ClassManagerVerificationFragment_ViewBinding implements Unbinder {
  private ClassManagerVerificationFragment target;

  private View tvVerificationView;

  private View tvConfirmView;

  @UiThread
  public ClassManagerVerificationFragment_ViewBinding(final ClassManagerVerificationFragment target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mEtVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'mEtVerification'", EditText.class);
    // This view is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'mTvVerification' and method 'onViewClicked'");
    target.mTvVerification = Utils.castView(view, R.id.tv_verification, "field 'mTvVerification'", TextView.class);
    tvVerificationView = view;
    // DebouncingOnClickListener drops a click that comes too quickly after another, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    tvConfirmView = view;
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
    ClassManagerVerificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvAccount = null;
    target.mEtVerification = null;
    target.mTvVerification = null;

    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
