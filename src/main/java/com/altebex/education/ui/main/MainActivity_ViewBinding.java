/*
 * Binds MainActivity's tab layout and pager. The one-argument constructor searches the window's
 * decor view, the other searches the given root, and each lookup requires the id to resolve to the
 * stated type. unbind nulls both fields and clears the target, so a second unbind throws
 * IllegalStateException.
 */
package com.altebex.education.ui.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altebex.education.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mTlMain = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'mTlMain'", TabLayout.class);
    target.mVpMainTab = Utils.findRequiredViewAsType(source, R.id.vp_main_tab, "field 'mVpMainTab'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlMain = null;
    target.mVpMainTab = null;
  }
}
