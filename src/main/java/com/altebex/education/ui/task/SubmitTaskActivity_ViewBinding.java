/*
 * Binds SubmitTaskActivity's annotated view fields by id within a root view and routes clicks on
 * five views to the activity's onViewClicked through debouncing listeners. The constructor must
 * run after the layout is set, because Utils.findRequiredView throws when an id is missing. unbind
 * reverses every binding and may run only once.
 */
package com.altebex.education.ui.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class SubmitTaskActivity_ViewBinding implements Unbinder {
  private SubmitTaskActivity target;

  private View rlVoiceView;

  private View addVoiceView;

  private View addPictrueView;

  private View addVideoView;

  private View deletVoiceView;

  @UiThread
  public SubmitTaskActivity_ViewBinding(SubmitTaskActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitTaskActivity_ViewBinding(final SubmitTaskActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable view before it is stored in its own field.
    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    // rl_voice is both a bound field and a click target, and the view is kept so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the main thread
    // runs its next posted task, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_voice, "field 'ivAddVoice' and method 'onViewClicked'");
    target.ivAddVoice = Utils.castView(view, R.id.iv_add_voice, "field 'ivAddVoice'", ImageView.class);
    addVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_pictrue, "field 'ivAddPictrue' and method 'onViewClicked'");
    target.ivAddPictrue = Utils.castView(view, R.id.iv_add_pictrue, "field 'ivAddPictrue'", ImageView.class);
    addPictrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    addVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_delet_voice has no field in the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_delet_voice, "method 'onViewClicked'");
    deletVoiceView = view;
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
    SubmitTaskActivity target = this.target;
    // Calling unbind a second time finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves no stale views reachable through the activity.
    target.rlTitle = null;
    target.etMsg = null;
    target.tvCount = null;
    target.tvVoice = null;
    target.ivVoice = null;
    target.rlVoice = null;
    target.rvPicture = null;
    target.ivAddVoice = null;
    target.ivAddPictrue = null;
    target.ivAddVideo = null;

    // Each stored view has its listener removed, so a click arriving after unbind cannot reach the
    // activity.
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    addVoiceView.setOnClickListener(null);
    addVoiceView = null;
    addPictrueView.setOnClickListener(null);
    addPictrueView = null;
    addVideoView.setOnClickListener(null);
    addVideoView = null;
    deletVoiceView.setOnClickListener(null);
    deletVoiceView = null;
  }
}
