/*
 * Finds the views of the task-posting layout, stores them in the given PostTaskActivity's fields,
 * and sends clicks on eight views to that activity's single onViewClicked method. All binding
 * happens in the constructor. unbind reverses it: it nulls the activity's view fields, removes
 * each click listener and drops the views it held. The eight click views are kept here because
 * four of them (rl_class, iv_add_link, iv_delet_voice, iv_delet_link) have no field on the
 * activity, so unbind needs its own references to reach their listeners.
 */
package com.altebex.education.ui.task;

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

public class PostTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private PostTaskActivity target;

  /**
   * Each *ClickView field holds a view whose listener was set in the constructor, so unbind can
   * detach it later.
   */
  private View rlVoiceClickView;

  private View ivAddVoiceClickView;

  private View ivAddPictrueClickView;

  private View ivAddVideoClickView;

  private View rlClassClickView;

  private View ivAddLinkClickView;

  private View ivDeletVoiceClickView;

  private View ivDeletLinkClickView;

  @UiThread
  public PostTaskActivity_ViewBinding(PostTaskActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    // Otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostTaskActivity_ViewBinding(final PostTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the layout or the view is not of the
    // given class. The quoted text only names the field in that failure message.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvClass2 = Utils.findRequiredViewAsType(source, R.id.tv_class_2, "field 'tvClass2'", TextView.class);
    target.tvClass1 = Utils.findRequiredViewAsType(source, R.id.tv_class_1, "field 'tvClass1'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.rlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceClickView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous debounced
    // click has been re-enabled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward to the same method, which must tell the views apart by their
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_voice, "field 'ivAddVoice' and method 'onViewClicked'");
    target.ivAddVoice = Utils.castView(view, R.id.iv_add_voice, "field 'ivAddVoice'", ImageView.class);
    ivAddVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_pictrue, "field 'ivAddPictrue' and method 'onViewClicked'");
    target.ivAddPictrue = Utils.castView(view, R.id.iv_add_pictrue, "field 'ivAddPictrue'", ImageView.class);
    ivAddPictrueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    ivAddVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swtParent = Utils.findRequiredViewAsType(source, R.id.swt_parent, "field 'swtParent'", Switch.class);
    target.swtSetTop = Utils.findRequiredViewAsType(source, R.id.swt_set_top, "field 'swtSetTop'", Switch.class);
    // rl_class is only a click target: the lookup assigns no activity field.
    view = Utils.findRequiredView(source, R.id.rl_class, "method 'onViewClicked'");
    rlClassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_link, "method 'onViewClicked'");
    ivAddLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delet_voice, "method 'onViewClicked'");
    ivDeletVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delet_link, "method 'onViewClicked'");
    ivDeletLinkClickView = view;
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
    PostTaskActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that this binding no longer refers to the activity once unbinding starts.
    this.target = null;

    target.rlTitle = null;
    target.tvClass2 = null;
    target.tvClass1 = null;
    target.tvSelect = null;
    target.etMsg = null;
    target.tvVoice = null;
    target.ivVoice = null;
    target.rvPicture = null;
    target.tvLink = null;
    target.rlLink = null;
    target.rlVoice = null;
    target.ivAddVoice = null;
    target.ivAddPictrue = null;
    target.ivAddVideo = null;
    target.swtParent = null;
    target.swtSetTop = null;

    // Removing the listeners matters because each anonymous listener refers to the activity
    // through target and would keep it reachable while the view lives.
    rlVoiceClickView.setOnClickListener(null);
    rlVoiceClickView = null;
    ivAddVoiceClickView.setOnClickListener(null);
    ivAddVoiceClickView = null;
    ivAddPictrueClickView.setOnClickListener(null);
    ivAddPictrueClickView = null;
    ivAddVideoClickView.setOnClickListener(null);
    ivAddVideoClickView = null;
    rlClassClickView.setOnClickListener(null);
    rlClassClickView = null;
    ivAddLinkClickView.setOnClickListener(null);
    ivAddLinkClickView = null;
    ivDeletVoiceClickView.setOnClickListener(null);
    ivDeletVoiceClickView = null;
    ivDeletLinkClickView.setOnClickListener(null);
    ivDeletLinkClickView = null;
  }
}
