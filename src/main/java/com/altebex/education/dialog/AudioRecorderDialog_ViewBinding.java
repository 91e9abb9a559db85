/*
 * Binds the views of AudioRecorderDialog's layout into its fields and sends clicks on the action
 * image and on the cancel, confirm and reset texts to its onClicked method. The constructor runs
 * once, with the inflated root as the source. unbind reverses the binding and can run only once.
 */
package com.altebex.education.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;
import com.altebex.education.view.DonutProgress;

public class AudioRecorderDialog_ViewBinding implements Unbinder {
  private AudioRecorderDialog target;

  /**
   * Raw references to the four clickable views are kept only so unbind can detach their listeners;
   * the typed copies are stored on the target.
   */
  private View ivActionView;

  private View tvCancelView;

  private View tvConfirmView;

  private View tvResetView;

  @UiThread
  public AudioRecorderDialog_ViewBinding(AudioRecorderDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing from source or the view is not a DonutProgress, so a layout mismatch fails here and
    // not later as a null.
    target.dpAction = Utils.findRequiredViewAsType(source, R.id.dp_action, "field 'dpAction'", DonutProgress.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_action, "field 'ivAction' and method 'onClicked'");
    target.ivAction = Utils.castView(view, R.id.iv_action, "field 'ivAction'", ImageView.class);
    ivActionView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicking, so a fast double tap reaches onClicked once. All four views share onClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.tvVoiceTip = Utils.findRequiredViewAsType(source, R.id.tv_voice_tip, "field 'tvVoiceTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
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
    AudioRecorderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of running
    // again on fields that are already cleared.
    this.target = null;

    target.dpAction = null;
    target.ivAction = null;
    target.tvVoiceTime = null;
    target.tvVoiceTip = null;
    target.tvCancel = null;
    target.tvConfirm = null;
    target.tvReset = null;

    // Removing the listeners drops their hold on the dialog, so it can be collected even if the
    // views outlive it.
    ivActionView.setOnClickListener(null);
    ivActionView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
