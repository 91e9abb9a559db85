/*
 * Connects EditPasswordFragment to its layout. The constructor fills the fragment's nine view
 * fields and puts a debounced click listener on four of them: verification, both eye icons and
 * confirm. Each listener calls onViewClicked with the clicked view so the fragment can switch on
 * its id. unbind() nulls the fragment fields, then uses its own copies of those four views to
 * remove their listeners; it may run only once.
 */
package com.altebex.education.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class EditPasswordFragment_ViewBinding implements Unbinder {
  private EditPasswordFragment target;

  /**
   * These references are separate from the fragment fields because unbind() nulls those first and
   * still needs these views to detach listeners.
   */
  private View tvVerificationView;
  private View ivDisplayView;
  private View ivDisplayConfirmView;
  private View tvConfirmView;

  @UiThread
  public EditPasswordFragment_ViewBinding(final EditPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // findRequiredView fails if the id is absent from the layout, and castView fails on a wrong
    // view type; the text argument names what was being bound.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'mTvVerification' and method 'onViewClicked'");
    target.mTvVerification = Utils.castView(view, R.id.tv_verification, "field 'mTvVerification'", TextView.class);
    tvVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because the fragment picks the action by its id.
        target.onViewClicked(p0);
      }
    });
    target.mEtVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'mEtVerification'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mEtPasswordConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_display, "field 'mIvDisplay' and method 'onViewClicked'");
    target.mIvDisplay = Utils.castView(view, R.id.iv_display, "field 'mIvDisplay'", ImageView.class);
    ivDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_display_confirm, "field 'mIvDisplayConfirm' and method 'onViewClicked'");
    target.mIvDisplayConfirm = Utils.castView(view, R.id.iv_display_confirm, "field 'mIvDisplayConfirm'", ImageView.class);
    ivDisplayConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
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
    EditPasswordFragment target = this.target;
    // target doubles as the bound flag, so a second unbind() throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvAccount = null;
    target.mTvVerification = null;
    target.mEtVerification = null;
    target.mEtPassword = null;
    target.mEtPasswordConfirm = null;
    target.mIvDisplay = null;
    target.mIvDisplayConfirm = null;
    target.mTvConfirm = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // fragment.
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
    ivDisplayView.setOnClickListener(null);
    ivDisplayView = null;
    ivDisplayConfirmView.setOnClickListener(null);
    ivDisplayConfirmView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
