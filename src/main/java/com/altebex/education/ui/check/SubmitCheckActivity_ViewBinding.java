/*
 * Connects the check-in screen's layout to its fields and click handler. The constructor looks up
 * each required view by id and assigns it to the activity's package-visible fields. It routes
 * clicks on five views through DebouncingOnClickListener to onViewClicked, and unbind reverses all
 * of this. The binding needs the content view to be set already, and unbind may run only once.
 */
package com.altebex.education.ui.check;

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

public class SubmitCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SubmitCheckActivity target;

  /**
   * Clickable views kept so unbind can detach their listeners.
   */
  private View rlVoiceView;

  private View ivAddVoiceView;

  private View ivAddPictrueView;

  private View ivAddVideoView;

  private View ivDeletVoiceView;

  @UiThread
  public SubmitCheckActivity_ViewBinding(SubmitCheckActivity target) {
    // Searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitCheckActivity_ViewBinding(final SubmitCheckActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    // findRequiredView throws when the id is absent; the quoted description names the field and
    // method in that error.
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
    // The delete button has a click handler but no field on the activity, so only its view is kept
    // for unbinding.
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
    SubmitCheckActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later access to them fails.
    target.rlTitle = null;
    target.etContent = null;
    target.tvVoice = null;
    target.ivVoice = null;
    target.rlVoice = null;
    target.rvPicture = null;
    target.ivAddVoice = null;
    target.ivAddPictrue = null;
    target.ivAddVideo = null;

    // Removing the listeners stops these views from calling into the activity.
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    ivAddVoiceView.setOnClickListener(null);
    ivAddVoiceView = null;
    ivAddPictrueView.setOnClickListener(null);
    ivAddPictrueView = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    ivDeletVoiceView.setOnClickListener(null);
    ivDeletVoiceView = null;
  }
}
