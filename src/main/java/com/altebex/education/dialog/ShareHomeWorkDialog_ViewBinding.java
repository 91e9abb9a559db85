/*
 * Connects ShareHomeWorkDialog's close and WeChat share views to its onClicked method, and undoes
 * that on unbind. The one-argument constructor searches the dialog's decor view.
 * ButterKnife.bind(this, view) uses the two-argument form with the inflated layout. Each click
 * passes through a DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.altebex.education.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class ShareHomeWorkDialog_ViewBinding implements Unbinder {
  private ShareHomeWorkDialog target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View ivCloseView;

  private View tvShareWechatView;

  @UiThread
  public ShareHomeWorkDialog_ViewBinding(ShareHomeWorkDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareHomeWorkDialog_ViewBinding(final ShareHomeWorkDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks iv_close, naming the onClicked method in the message.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "method 'onClicked'");
    tvShareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners releases the anonymous classes that hold the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvShareWechatView.setOnClickListener(null);
    tvShareWechatView = null;
  }
}
