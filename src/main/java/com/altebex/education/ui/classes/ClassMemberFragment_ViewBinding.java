/*
 * Binds the fragment's title bar and member list fields to their views by id, and clears them
 * again on unbind. findRequiredViewAsType fails if either view is missing or has the wrong type.
 * unbind may run only once: it clears the target first, so a second call throws.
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

public class ClassMemberFragment_ViewBinding implements Unbinder {
  private ClassMemberFragment target;

  @UiThread
  public ClassMemberFragment_ViewBinding(ClassMemberFragment target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvClassMember = Utils.findRequiredViewAsType(source, R.id.rcv_class_member, "field 'mRcvClassMember'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvClassMember = null;
  }
}
