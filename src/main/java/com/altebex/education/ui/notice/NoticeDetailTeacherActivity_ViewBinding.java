/*
 * Finds each annotated view by id and stores it in the matching activity field. It also sends
 * clicks from the voice, link and remind views to onViewClicked. unbind undoes all of it. The
 * constructor must run after the layout is set, and unbind may run only once per binding.
 */
package com.altebex.education.ui.notice;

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

public class NoticeDetailTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked there to detect a second call.
   */
  private NoticeDetailTeacherActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View rlVoiceView;

  private View tvLinkView;

  private View tvRemindView;

  @UiThread
  public NoticeDetailTeacherActivity_ViewBinding(NoticeDetailTeacherActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailTeacherActivity_ViewBinding(final NoticeDetailTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, with a
    // message naming the field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvReadNum = Utils.findRequiredViewAsType(source, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.tvReceiptNum = Utils.findRequiredViewAsType(source, R.id.tv_receipt_num, "field 'tvReceiptNum'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlRemind = Utils.findRequiredViewAsType(source, R.id.rl_remind, "field 'rlRemind'", RelativeLayout.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    // Found and cast in separate steps because the raw view is also needed to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    // ButterKnife's debouncing listener, which suppresses rapid repeat clicks before they reach
    // onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.tv_remind, "field 'tvRemind' and method 'onViewClicked'");
    target.tvRemind = Utils.castView(view, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    tvRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailTeacherActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the state already counts as unbound before the fields are nulled.
    this.target = null;

    target.rlTitle = null;
    target.tvGrade = null;
    target.tvTime = null;
    target.tvReadNum = null;
    target.tvReceipt = null;
    target.tvReceiptNum = null;
    target.tvContent = null;
    target.rlRemind = null;
    target.tvVoice = null;
    target.ivVoice = null;
    target.rlVoice = null;
    target.rlVideo = null;
    target.rvPicture = null;
    target.tvLink = null;
    target.tvRemind = null;
    target.ivVideo = null;

    // Listeners are removed so the views no longer reference the activity.
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    tvRemindView.setOnClickListener(null);
    tvRemindView = null;
  }
}
