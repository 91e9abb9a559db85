/*
 * Binds DuplicateVerifyFragment's name, phone-prefix, phone-suffix, digit-input and confirm views,
 * and sends confirm clicks to the no-argument onViewClicked. Confirm is the only click target, so
 * the handler needs no view id. unbind clears the six fields and the listener. A second call
 * throws IllegalStateException because target is already null.
 */
package com.altebex.education.ui.classes;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;
import com.altebex.education.view.InputCubeView;

public class DuplicateVerifyFragment_ViewBinding implements Unbinder {
  private DuplicateVerifyFragment target;

  private View tvConfirmView;

  @UiThread
  public DuplicateVerifyFragment_ViewBinding(final DuplicateVerifyFragment target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIcvPhone = Utils.findRequiredViewAsType(source, R.id.icv_phone, "field 'mIcvPhone'", InputCubeView.class);
    target.mTvPhoneTopNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_top_number, "field 'mTvPhoneTopNumber'", TextView.class);
    target.mTvPhoneBottomNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_bottom_number, "field 'mTvPhoneBottomNumber'", TextView.class);
    // tv_confirm is both stored as mTvConfirm and wired for clicks, so a single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DuplicateVerifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvName = null;
    target.mIcvPhone = null;
    target.mTvPhoneTopNumber = null;
    target.mTvPhoneBottomNumber = null;
    target.mTvConfirm = null;

    // The listener is removed before the reference is dropped, so the detached view no longer
    // calls into the fragment.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
