/*
 * Binds the title text, the input field and the eye icon of CommonInputDialog's layout. Clicks on
 * the icon, the cancel image and the confirm text go to its onViewClicked. ButterKnife.bind in
 * create runs this constructor with the inflated view, and unbind undoes the binding once.
 */
package com.altebex.education.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class CommonInputDialog_ViewBinding implements Unbinder {
  private CommonInputDialog target;

  /**
   * These views are kept only to detach their listeners in unbind; iv_display is also stored, with
   * its type, on the target as mIvDisplay.
   */
  private View ivDisplayView;

  private View ivDialogCancelView;

  private View tvDialogConfirmView;

  @UiThread
  public CommonInputDialog_ViewBinding(CommonInputDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the layout lacks the id or the
    // view has another type.
    target.mTvHintTitle = Utils.findRequiredViewAsType(source, R.id.tv_hint_title, "field 'mTvHintTitle'", TextView.class);
    target.mEtDialogContent = Utils.findRequiredViewAsType(source, R.id.et_dialog_content, "field 'mEtDialogContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_display, "field 'mIvDisplay' and method 'onViewClicked'");
    target.mIvDisplay = Utils.castView(view, R.id.iv_display, "field 'mIvDisplay'", ImageView.class);
    ivDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dialog_cancel, "method 'onViewClicked'");
    ivDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_confirm, "method 'onViewClicked'");
    tvDialogConfirmView = view;
    // The debouncing listener ignores a repeat click that comes before the main thread re-enables
    // clicks, so a double tap on confirm sends the text only once.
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
    CommonInputDialog target = this.target;
    // Throws on a second call, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHintTitle = null;
    target.mEtDialogContent = null;
    target.mIvDisplay = null;

    ivDisplayView.setOnClickListener(null);
    ivDisplayView = null;
    ivDialogCancelView.setOnClickListener(null);
    ivDialogCancelView = null;
    tvDialogConfirmView.setOnClickListener(null);
    tvDialogConfirmView = null;
  }
}
