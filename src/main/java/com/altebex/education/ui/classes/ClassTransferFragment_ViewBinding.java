/*
 * Binds the class-transfer fragment's title bar and transfer list into its fields, and throws if
 * either id is missing or holds a view of another type. The constructor must run after the layout
 * is inflated. unbind clears both fields and may run only once.
 */
package com.altebex.education.ui.classes;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class ClassTransferFragment_ViewBinding implements Unbinder {
  private ClassTransferFragment target;

  @UiThread
  public ClassTransferFragment_ViewBinding(ClassTransferFragment target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvClassTransfer = Utils.findRequiredViewAsType(source, R.id.rcv_class_transfer, "field 'mRcvClassTransfer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTransferFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvClassTransfer = null;
  }
}
