/*
 * Looks up the activity's view fields by id and wires clicks on the voice row, the link text and
 * the contact view to onViewClicked. unbind later clears the fields and removes those listeners,
 * and it may run only once.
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

public class NoticeDetialParentActivity_ViewBinding implements Unbinder {
  private NoticeDetialParentActivity target;

  private View rlVoiceClickView;

  private View tvLinkClickView;

  private View tvContactClickView;

  @UiThread
  public NoticeDetialParentActivity_ViewBinding(NoticeDetialParentActivity target) {
    // Searches the whole window decor view, so each id only has to exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetialParentActivity_ViewBinding(final NoticeDetialParentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. Removing one
    // of these ids from the layout therefore fails here, at binding time.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    // Clickable views are found once, cast into the field, and kept so unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceClickView = view;
    // Clicks pass through the debouncing listener first, and onViewClicked then applies its own
    // fast double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvReceipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onViewClicked'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // The contact view has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
    tvContactClickView = view;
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
    NoticeDetialParentActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any code that touches them later must
    // allow for that.
    target.rlTitle = null;
    target.tvClass = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvVoice = null;
    target.ivVoice = null;
    target.rlVoice = null;
    target.rvPicture = null;
    target.tvReceipt = null;
    target.rlVideo = null;
    target.tvLink = null;
    target.ivVideo = null;

    // Listeners are detached before the saved views are dropped, so no click reaches the activity
    // after unbinding.
    rlVoiceClickView.setOnClickListener(null);
    rlVoiceClickView = null;
    tvLinkClickView.setOnClickListener(null);
    tvLinkClickView = null;
    tvContactClickView.setOnClickListener(null);
    tvContactClickView = null;
  }
}
