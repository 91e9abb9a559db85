/*
 * Binds ClassManagerActivity's three view fields by id and clears them again in unbind. The
 * one-argument constructor searches the activity's window decor view. Each lookup fails at once if
 * the id is missing or the view has the wrong type. unbind can run only once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.altebex.education.ui.classes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class ClassManagerActivity_ViewBinding implements Unbinder {
  private ClassManagerActivity target;

  @UiThread
  public ClassManagerActivity_ViewBinding(ClassManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassManagerActivity_ViewBinding(ClassManagerActivity target, View source) {
    this.target = target;

    target.mLlClassList = Utils.findRequiredViewAsType(source, R.id.ll_class_list, "field 'mLlClassList'", LinearLayout.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvClassManager = Utils.findRequiredViewAsType(source, R.id.rcv_class_manager, "field 'mRcvClassManager'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlClassList = null;
    target.mRlTitle = null;
    target.mRcvClassManager = null;
  }
}
