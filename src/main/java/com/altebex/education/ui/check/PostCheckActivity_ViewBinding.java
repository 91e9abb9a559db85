/*
 * Binds the views of a PostCheckActivity layout to that activity's fields and sends clicks from
 * eight views to its single onViewClicked(View) handler. The constructor looks up each view by
 * resource id under a root view and stores it on the target. For clickable views it also keeps the
 * view in a private field, so unbind can later detach that view's listener. unbind reverses the
 * binding: it nulls the target's fields, clears every stored listener and drops the references,
 * and it may run only once per binding.
 */
package com.altebex.education.ui.check;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class PostCheckActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PostCheckActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners; rl_class and
   * iv_delet_voice are held here even though the activity has no field for them.
   */
  private View rlVoiceView;
  private View ivAddVoiceView;
  private View ivAddPictrueView;
  private View ivAddVideoView;
  private View tvCycleView;
  private View tvDayView;
  private View rlClassView;
  private View ivDeletVoiceView;

  @UiThread
  public PostCheckActivity_ViewBinding(PostCheckActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostCheckActivity_ViewBinding(final PostCheckActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup throws with the field name in
    // its message instead of leaving the field null.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    // A view that is both a field and a click source is found once, cast for the field, kept for
    // unbind and then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    // Each listener captures the final target and forwards to the shared onViewClicked, which must
    // tell the sources apart by view id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_voice, "field 'ivAddVoice' and method 'onViewClicked'");
    target.ivAddVoice = Utils.castView(view, R.id.iv_add_voice, "field 'ivAddVoice'", ImageView.class);
    ivAddVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_pictrue, "field 'ivAddPictrue' and method 'onViewClicked'");
    target.ivAddPictrue = Utils.castView(view, R.id.iv_add_pictrue, "field 'ivAddPictrue'", ImageView.class);
    ivAddPictrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    ivAddVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cycle, "field 'tvCycle' and method 'onViewClicked'");
    target.tvCycle = Utils.castView(view, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    tvCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swtSetTop = Utils.findRequiredViewAsType(source, R.id.swt_set_top, "field 'swtSetTop'", Switch.class);
    target.tvClass2 = Utils.findRequiredViewAsType(source, R.id.tv_class_2, "field 'tvClass2'", TextView.class);
    target.tvClass1 = Utils.findRequiredViewAsType(source, R.id.tv_class_1, "field 'tvClass1'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // These two ids only feed the click handler, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.rl_class, "method 'onViewClicked'");
    rlClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delet_voice, "method 'onViewClicked'");
    ivDeletVoiceView = view;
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
    PostCheckActivity target = this.target;
    // Because target is cleared first, a repeated unbind fails here with an IllegalStateException
    // instead of running again over references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvVoice = null;
    target.ivVoice = null;
    target.rlVoice = null;
    target.rvPicture = null;
    target.ivAddVoice = null;
    target.ivAddPictrue = null;
    target.ivAddVideo = null;
    target.tvCycle = null;
    target.tvDay = null;
    target.swtSetTop = null;
    target.tvClass2 = null;
    target.tvClass1 = null;
    target.tvSelect = null;

    // Removing the listeners matters because each anonymous listener holds the activity; a
    // listener left on a view would keep the activity reachable after unbind.
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    ivAddVoiceView.setOnClickListener(null);
    ivAddVoiceView = null;
    ivAddPictrueView.setOnClickListener(null);
    ivAddPictrueView = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    tvCycleView.setOnClickListener(null);
    tvCycleView = null;
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    ivDeletVoiceView.setOnClickListener(null);
    ivDeletVoiceView = null;
  }
}
