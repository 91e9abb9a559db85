/*
 * Binds SettingActivity's views from a root view and wires eight clickable views to onViewClicked
 * through DebouncingOnClickListener. The identity and logout text views are both stored on the
 * activity and clickable. The title, cache and version views are only stored, and the five rows
 * are only clickable. Each clickable view is also kept in a field here so unbind can remove its
 * listener after the activity's fields are nulled.
 */
package com.altebex.education.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per clickable view, kept only so unbind can clear its listener.
   */
  private View view7f090415;

  private View view7f09057b;

  private View view7f090367;

  private View view7f0903dd;

  private View view7f090388;

  private View view7f0903c0;

  private View view7f09036a;

  private View view7f0903e3;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this message if the id is missing; the message names both the
    // field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_switch_identity, "field 'mTvSwitchIdentity' and method 'onViewClicked'");
    target.mTvSwitchIdentity = Utils.castView(view, R.id.tv_switch_identity, "field 'mTvSwitchIdentity'", TextView.class);
    view7f090415 = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable post runs, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onViewClicked'");
    target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
    view7f09057b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // These rows are bound only for clicks; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
    view7f0903dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
    view7f090388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_version, "method 'onViewClicked'");
    view7f09036a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "method 'onViewClicked'");
    view7f0903e3 = view;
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
    SettingActivity target = this.target;
    // Calling unbind twice fails here rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSwitchIdentity = null;
    target.mTvLogout = null;
    target.mRlTitle = null;
    target.mTvCache = null;
    target.mTvVersion = null;

    // Listeners are removed through the fields held here because the activity's references were
    // just set to null.
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
    view7f09057b.setOnClickListener(null);
    view7f09057b = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f0903dd.setOnClickListener(null);
    view7f0903dd = null;
    view7f090388.setOnClickListener(null);
    view7f090388 = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f09036a.setOnClickListener(null);
    view7f09036a = null;
    view7f0903e3.setOnClickListener(null);
    view7f0903e3 = null;
  }
}
