/*
 * Binds the notice editing screen's views to PostNoticeActivity fields: the message box,
 * attachment buttons, switches, class and link labels and the picture list. Eight views get click
 * listeners, and every one of them calls the activity's single onViewClicked, which has to tell
 * them apart by the view passed in. The binding keeps its own reference to each clickable view so
 * unbind can detach the listeners; three of them (rl_class, iv_add_link, iv_delet_link) have no
 * activity field. unbind clears the activity fields, then the listeners, and can succeed only
 * once.
 */
package com.altebex.education.ui.notice;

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

public class PostNoticeActivity_ViewBinding implements Unbinder {
  private PostNoticeActivity target;

  /**
   * Each …View field below holds one clickable view only so unbind can remove its listener.
   */
  private View ivAddPictrueView;

  private View ivAddVideoView;

  private View ivAddVoiceView;

  private View rlVoiceView;

  private View rlClassView;

  private View ivAddLinkView;

  private View ivDeletLinkView;

  private View ivDeletVoiceView;

  @UiThread
  public PostNoticeActivity_ViewBinding(PostNoticeActivity target) {
    // Looks up all ids from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostNoticeActivity_ViewBinding(final PostNoticeActivity target, View source) {
    this.target = target;

    View view;
    // The description strings appear in the library's error if a required id is missing or has an
    // unexpected type.
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    // Views that are both fields and click targets are looked up once, cast for the field, and
    // then given the listener.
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
    view = Utils.findRequiredView(source, R.id.iv_add_voice, "field 'ivAddVoice' and method 'onViewClicked'");
    target.ivAddVoice = Utils.castView(view, R.id.iv_add_voice, "field 'ivAddVoice'", ImageView.class);
    ivAddVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only; taps on them do nothing here.
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.rlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'rlLink'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The voice row is both a field and a click target.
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
    // The two Switch fields let the activity read the receipt and pin-to-top options.
    target.swtReceipt = Utils.findRequiredViewAsType(source, R.id.swt_receipt, "field 'swtReceipt'", Switch.class);
    target.swtSetTop = Utils.findRequiredViewAsType(source, R.id.swt_set_top, "field 'swtSetTop'", Switch.class);
    target.tvClass1 = Utils.findRequiredViewAsType(source, R.id.tv_class_1, "field 'tvClass1'", TextView.class);
    target.tvClass2 = Utils.findRequiredViewAsType(source, R.id.tv_class_2, "field 'tvClass2'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    // The class row and the link add and delete icons from here on are click targets only, with no
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.rl_class, "method 'onViewClicked'");
    rlClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_link, "method 'onViewClicked'");
    ivAddLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delet_link, "method 'onViewClicked'");
    ivDeletLinkView = view;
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
    PostNoticeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity holds no views after
    // unbinding.
    target.etMsg = null;
    target.ivAddPictrue = null;
    target.ivAddVideo = null;
    target.ivAddVoice = null;
    target.ivVoice = null;
    target.rlLink = null;
    target.rlTitle = null;
    target.rlVoice = null;
    target.rvPicture = null;
    target.swtReceipt = null;
    target.swtSetTop = null;
    target.tvClass1 = null;
    target.tvClass2 = null;
    target.tvLink = null;
    target.tvSelect = null;
    target.tvVoice = null;

    // All eight listeners are removed so no view keeps a reference to the activity.
    ivAddPictrueView.setOnClickListener(null);
    ivAddPictrueView = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    ivAddVoiceView.setOnClickListener(null);
    ivAddVoiceView = null;
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    ivAddLinkView.setOnClickListener(null);
    ivAddLinkView = null;
    ivDeletLinkView.setOnClickListener(null);
    ivDeletLinkView = null;
    ivDeletVoiceView.setOnClickListener(null);
    ivDeletVoiceView = null;
  }
}
