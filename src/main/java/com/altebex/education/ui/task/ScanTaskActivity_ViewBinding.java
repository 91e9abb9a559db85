/*
 * Binds the views of a ScanTaskActivity into its fields and hooks two debounced click listeners,
 * both of which forward to the activity's onViewClicked. The constructors look up each view by id
 * under the source view and fail if a view is absent or of the wrong type. They keep the two
 * clickable views so that unbind can detach their listeners. unbind clears every field it set and
 * releases the listeners, and calling it a second time throws.
 */
package com.altebex.education.ui.task;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class ScanTaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; once it is null, the bindings count as cleared.
   */
  private ScanTaskActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the voice row.
   */
  private View rlVoiceView;

  private View tvContactParentView;

  @UiThread
  public ScanTaskActivity_ViewBinding(ScanTaskActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanTaskActivity_ViewBinding(final ScanTaskActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.civHeader = Utils.findRequiredViewAsType(source, R.id.civ_header, "field 'civHeader'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    // Looked up as a plain View first because the same view both fills a field and receives a
    // click listener; the next line checks its type separately.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // burst of taps does not call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // This view has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_contact_parent, "method 'onViewClicked'");
    tvContactParentView = view;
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
    ScanTaskActivity target = this.target;
    // A null target means unbind already ran, so a double unbind fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.civHeader = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvVoice = null;
    target.ivVoice = null;
    target.rlVoice = null;
    target.rlVideo = null;
    target.ivVideo = null;
    target.rvPicture = null;
    target.tvTime = null;

    // Removing the listeners drops the references that lead from these views back to the activity.
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    tvContactParentView.setOnClickListener(null);
    tvContactParentView = null;
  }
}
