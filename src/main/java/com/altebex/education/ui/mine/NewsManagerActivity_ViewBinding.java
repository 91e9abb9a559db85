/*
 * Binds NewsManagerActivity's title layout and two switches from a root view, and sends both
 * switches' checked changes to the activity's checkedChanged. Every lookup is required, so the
 * layout must exist before construction. unbind reverses the work: it nulls the activity's fields
 * and detaches the listeners through the view references kept here.
 */
package com.altebex.education.ui.mine;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class NewsManagerActivity_ViewBinding implements Unbinder {
  private NewsManagerActivity target;

  /**
   * Keeps the bound switch view so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View view7f090731;

  private View view7f09072f;

  @UiThread
  public NewsManagerActivity_ViewBinding(NewsManagerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsManagerActivity_ViewBinding(final NewsManagerActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_alert, "field 'mSwitchAlert' and method 'checkedChanged'");
    // castView fails if the view found under switch_alert is not a Switch, and the message names
    // the field in that error.
    target.mSwitchAlert = Utils.castView(view, R.id.switch_alert, "field 'mSwitchAlert'", Switch.class);
    view7f090731 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Both switches call the same checkedChanged, so the activity must tell them apart by the
        // button passed in.
        target.checkedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_vibration, "field 'mSwitchVibration' and method 'checkedChanged'");
    target.mSwitchVibration = Utils.castView(view, R.id.switch_vibration, "field 'mSwitchVibration'", Switch.class);
    view7f09072f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsManagerActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mSwitchAlert = null;
    target.mSwitchVibration = null;

    ((CompoundButton) view7f090731).setOnCheckedChangeListener(null);
    view7f090731 = null;
    ((CompoundButton) view7f09072f).setOnCheckedChangeListener(null);
    view7f09072f = null;
  }
}
