/*
 * Binds the views of QueueTeacherDetailActivity's layout into the activity's fields, wires click
 * handling, and undoes both in unbind. The constructor looks up each id under a root view and
 * assigns it to the matching activity field. Five views get a debounced click listener that
 * forwards the clicked view to target.onViewClicked. Those five views are also kept in this
 * object's own fields so unbind can detach their listeners. unbind may run only once per binding,
 * because a second call throws.
 */
package com.altebex.education.ui.queue;

import android.view.View;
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

public class QueueTeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private QueueTeacherDetailActivity target;

  /**
   * This field and the four below exist only so unbind can remove the click listeners; they
   * duplicate references already stored on the activity, except for the remind view.
   */
  private View rlVoiceView;

  private View tvLinkView;

  private View tvQueueNumView;

  private View tvUnqueueNumView;

  /**
   * Unlike the other clickable views, tv_remind has no activity field, so this is the only
   * reference to it.
   */
  private View tvRemindView;

  @UiThread
  public QueueTeacherDetailActivity_ViewBinding(QueueTeacherDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueTeacherDetailActivity_ViewBinding(final QueueTeacherDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted field name only appears in that error message.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDeadLine = Utils.findRequiredViewAsType(source, R.id.tv_dead_line, "field 'tvDeadLine'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    // Clickable views are found first and cast second, so one reference can be stored on the
    // activity, kept here for unbinding, and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    // The debouncing listener drops repeated taps that arrive before the previous click is
    // handled; all five handlers call the same onViewClicked, which must tell views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tv_queue_num, "field 'tvQueueNum' and method 'onViewClicked'");
    target.tvQueueNum = Utils.castView(view, R.id.tv_queue_num, "field 'tvQueueNum'", TextView.class);
    tvQueueNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unqueue_num, "field 'tvUnqueueNum' and method 'onViewClicked'");
    target.tvUnqueueNum = Utils.castView(view, R.id.tv_unqueue_num, "field 'tvUnqueueNum'", TextView.class);
    tvUnqueueNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvQueue = Utils.findRequiredViewAsType(source, R.id.rv_queue, "field 'rvQueue'", RecyclerView.class);
    target.rvUnqueue = Utils.findRequiredViewAsType(source, R.id.rv_unqueue, "field 'rvUnqueue'", RecyclerView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // Bound only for its click, yet still required: removing tv_remind from the layout makes
    // construction throw.
    view = Utils.findRequiredView(source, R.id.tv_remind, "method 'onViewClicked'");
    tvRemindView = view;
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
    QueueTeacherDetailActivity target = this.target;
    // Fails loudly on a second call rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity, whatever happens below.
    this.target = null;

    target.rlTitle = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDeadLine = null;
    target.tvContent = null;
    target.tvVoice = null;
    target.ivVoice = null;
    target.rlVoice = null;
    target.rlVideo = null;
    target.rvPicture = null;
    target.tvLink = null;
    target.tvQueueNum = null;
    target.tvUnqueueNum = null;
    target.rvQueue = null;
    target.rvUnqueue = null;
    target.ivVideo = null;

    // The anonymous listeners capture target; detaching them drops the views' references back to
    // the activity.
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    tvQueueNumView.setOnClickListener(null);
    tvQueueNumView = null;
    tvUnqueueNumView.setOnClickListener(null);
    tvUnqueueNumView = null;
    tvRemindView.setOnClickListener(null);
    tvRemindView = null;
  }
}
