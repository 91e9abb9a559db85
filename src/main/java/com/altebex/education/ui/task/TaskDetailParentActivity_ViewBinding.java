/*
 * Connects TaskDetailParentActivity's layout views to its fields and sends clicks on five views to
 * the activity's single onViewClicked(View) method. The constructor looks up every view by id
 * inside a root view and assigns it to the target's field. For each clickable view it keeps a
 * private reference and attaches a debouncing listener. unbind reverses this by clearing the
 * fields and listeners, and it may run only once per binding.
 */
package com.altebex.education.ui.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

/**
 * Holds the bound activity plus the clickable views, because unbind needs them to remove the
 * listeners after the activity's own fields are nulled.
 */
public class TaskDetailParentActivity_ViewBinding implements Unbinder {
  private TaskDetailParentActivity target;

  /**
   * Each of these View fields exists only so its click listener can be detached in unbind.
   */
  private View tvActionView;

  private View rlVoiceView;

  private View tvLinkView;

  private View rlParentVoiceView;

  private View tvContactTeacherView;

  @UiThread
  public TaskDetailParentActivity_ViewBinding(TaskDetailParentActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskDetailParentActivity_ViewBinding(final TaskDetailParentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent, so
    // every id here must exist in the layout.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Clickable views are found once as a plain View, then cast for the field and kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, and every bound click calls the same
    // onViewClicked, which must tell views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    // Same pattern as tvAction: the view gets a field, a kept reference and the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onViewClicked'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.tvParentContent = Utils.findRequiredViewAsType(source, R.id.tv_parent_content, "field 'tvParentContent'", TextView.class);
    target.tvParentModify = Utils.findRequiredViewAsType(source, R.id.tv_parent_modify, "field 'tvParentModify'", TextView.class);
    target.tvParentVoice = Utils.findRequiredViewAsType(source, R.id.tv_parent_voice, "field 'tvParentVoice'", TextView.class);
    target.ivParentVoice = Utils.findRequiredViewAsType(source, R.id.iv_parent_voice, "field 'ivParentVoice'", ImageView.class);
    // The parent voice row follows the same field-plus-listener pattern as rlVoice.
    view = Utils.findRequiredView(source, R.id.rl_parent_voice, "field 'rlParentVoice' and method 'onViewClicked'");
    target.rlParentVoice = Utils.castView(view, R.id.rl_parent_voice, "field 'rlParentVoice'", RelativeLayout.class);
    rlParentVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvParentPicture = Utils.findRequiredViewAsType(source, R.id.rv_parent_picture, "field 'rvParentPicture'", RecyclerView.class);
    target.llParentTask = Utils.findRequiredViewAsType(source, R.id.ll_parent_task, "field 'llParentTask'", LinearLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.rlParentVideo = Utils.findRequiredViewAsType(source, R.id.rl_parent_video, "field 'rlParentVideo'", RelativeLayout.class);
    target.tvChildTip = Utils.findRequiredViewAsType(source, R.id.tv_child_tip, "field 'tvChildTip'", TextView.class);
    target.ivParentVideo = Utils.findRequiredViewAsType(source, R.id.iv_parent_video, "field 'ivParentVideo'", ImageView.class);
    // tv_contact_teacher is bound only for its click, so no activity field is set and only this
    // private reference keeps it.
    view = Utils.findRequiredView(source, R.id.tv_contact_teacher, "method 'onViewClicked'");
    tvContactTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * After the first call target is null, so a second call throws instead of silently doing
   * nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    TaskDetailParentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes the already-cleared check above hold even if a
    // later step fails.
    this.target = null;

    target.rlTitle = null;
    target.tvClass = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvAction = null;
    target.tvContent = null;
    target.tvVoice = null;
    target.ivVoice = null;
    target.rlVoice = null;
    target.rvPicture = null;
    target.tvLink = null;
    target.llTask = null;
    target.tvParentContent = null;
    target.tvParentModify = null;
    target.tvParentVoice = null;
    target.ivParentVoice = null;
    target.rlParentVoice = null;
    target.rvParentPicture = null;
    target.llParentTask = null;
    target.rlVideo = null;
    target.ivVideo = null;
    target.rlParentVideo = null;
    target.tvChildTip = null;
    target.ivParentVideo = null;

    // Detaching listeners drops the anonymous handlers that capture target, so the views no longer
    // reference the activity.
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    rlParentVoiceView.setOnClickListener(null);
    rlParentVoiceView = null;
    tvContactTeacherView.setOnClickListener(null);
    tvContactTeacherView = null;
  }
}
