/*
 * Finds CircleChatDialog's message field and its send and expression views, and sends both clicks
 * to its onClicked, which tells them apart by id. unbind clears the field and both listeners, and
 * can run only once.
 */
package com.altebex.education.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class CircleChatDialog_ViewBinding implements Unbinder {
  private CircleChatDialog target;

  private View tvSendView;

  private View ivExpressionView;

  @UiThread
  public CircleChatDialog_ViewBinding(CircleChatDialog target) {
    // With no source view given, the dialog window's decor view is searched, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleChatDialog_ViewBinding(CircleChatDialog target, View source) {
    this.target = target;

    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    View view;
    // Send and expression are bound only for clicks, so their views are kept here for unbind and
    // not stored on the target.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_expression, "method 'onClicked'");
    ivExpressionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleChatDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMessage = null;

    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivExpressionView.setOnClickListener(null);
    ivExpressionView = null;
  }
}
