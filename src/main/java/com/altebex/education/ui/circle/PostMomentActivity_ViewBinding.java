/*
 * Binds PostMomentActivity's annotated views by id under a given root view. Clicks on the picture,
 * video and class rows are routed to onViewClicked through DebouncingOnClickListener. unbind nulls
 * every bound field and detaches the listeners; it may run only once per binding.
 */
package com.altebex.education.ui.circle;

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

public class PostMomentActivity_ViewBinding implements Unbinder {
  private PostMomentActivity target;

  /**
   * These three fields keep the clicked views so unbind can remove their listeners.
   */
  private View view7f0a0119;

  private View view7f0a011a;

  private View view7f0a025b;

  @UiThread
  public PostMomentActivity_ViewBinding(PostMomentActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostMomentActivity_ViewBinding(final PostMomentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is of another type, so the
    // layout must contain all of these ids.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvClass2 = Utils.findRequiredViewAsType(source, R.id.tv_class_2, "field 'tvClass2'", TextView.class);
    target.tvClass1 = Utils.findRequiredViewAsType(source, R.id.tv_class_1, "field 'tvClass1'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.rvMedia = Utils.findRequiredViewAsType(source, R.id.rv_media, "field 'rvMedia'", RecyclerView.class);
    // This view needs both a field and a listener, so it is found once, cast for the field, and
    // the same instance gets the click handler.
    view = Utils.findRequiredView(source, R.id.iv_add_pictrue, "field 'ivAddPictrue' and method 'onViewClicked'");
    target.ivAddPictrue = Utils.castView(view, R.id.iv_add_pictrue, "field 'ivAddPictrue'", ImageView.class);
    view7f0a0119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_video, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = Utils.castView(view, R.id.iv_add_video, "field 'ivAddVideo'", ImageView.class);
    view7f0a011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swtForbidComment = Utils.findRequiredViewAsType(source, R.id.swt_forbid_comment, "field 'swtForbidComment'", Switch.class);
    // rl_class has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.rl_class, "method 'onViewClicked'");
    view7f0a025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostMomentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvClass2 = null;
    target.tvClass1 = null;
    target.tvSelect = null;
    target.etMsg = null;
    target.rvMedia = null;
    target.ivAddPictrue = null;
    target.ivAddVideo = null;
    target.swtForbidComment = null;

    // Detaching the listeners drops the anonymous handlers' references to the activity.
    view7f0a0119.setOnClickListener(null);
    view7f0a0119 = null;
    view7f0a011a.setOnClickListener(null);
    view7f0a011a = null;
    view7f0a025b.setOnClickListener(null);
    view7f0a025b = null;
  }
}
