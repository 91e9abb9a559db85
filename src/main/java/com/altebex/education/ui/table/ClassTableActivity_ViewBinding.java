/*
 * Connects ClassTableActivity's annotated fields to views in its layout and routes clicks on the
 * add label to onViewClicked; unbind undoes both. The one-argument constructor searches under the
 * window's decor view. unbind works once: a second call finds target null and throws.
 */
package com.altebex.education.ui.table;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;
import com.luck.picture.lib.photoview.PhotoView;

public class ClassTableActivity_ViewBinding implements Unbinder {
  private ClassTableActivity target;

  /**
   * Kept so that unbind can remove the click listener the constructor sets.
   */
  private View tvAddView;

  @UiThread
  public ClassTableActivity_ViewBinding(ClassTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassTableActivity_ViewBinding(final ClassTableActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mIvTable = Utils.findRequiredViewAsType(source, R.id.iv_table, "field 'mIvTable'", PhotoView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    // Looked up once as a plain View, so one reference serves both the field cast and the click
    // listener; the message names both bindings in case the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so one double tap opens
    // the chooser only once.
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
    ClassTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above rejects any later call.
    this.target = null;

    target.mRlTitle = null;
    target.mIvTable = null;
    target.mTvEmpty = null;
    target.mTvAdd = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
