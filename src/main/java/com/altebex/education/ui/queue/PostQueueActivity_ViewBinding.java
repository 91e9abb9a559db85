/*
 * Looks up the views of a PostQueueActivity layout, stores them in the activity's fields, and
 * sends clicks on ten of them to the activity's onViewClicked. Binding must happen after the
 * layout is set, because every lookup is required and fails when an id is absent. The ten
 * clickable views are also kept here so that unbind can detach their listeners. unbind then clears
 * the activity's fields and may run only once.
 */
package com.altebex.education.ui.queue;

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

public class PostQueueActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private PostQueueActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the same holds for
   * each of the following *View fields.
   */
  private View rlVoiceView;

  private View ivAddVoiceView;

  private View ivAddPictureView;

  private View ivAddVideoView;

  private View tvDeadlineView;

  /**
   * This and the next four clickable views have no activity field, so these references are the
   * only handle for detaching their listeners.
   */
  private View rlClassView;

  private View ivAddLinkView;

  private View ivDeletVoiceView;

  private View ivDeletLinkView;

  private View tvAddOptionView;

  @UiThread
  public PostQueueActivity_ViewBinding(PostQueueActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostQueueActivity_ViewBinding(final PostQueueActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between lookup, cast, storing and listener
    // setup.
    View view;
    // Lookup and type check in one call; the description string is used only in the error raised
    // when the id is missing or the type differs.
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
    // Views that are both a field and a click target are looked up untyped first, so one View can
    // be cast into the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_voice, "field 'rlVoice' and method 'onViewClicked'");
    target.rlVoice = Utils.castView(view, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    rlVoiceView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession before calling doClick;
    // every clickable view here calls the same onViewClicked, which must tell them apart by the
    // view passed in.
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
    view = Utils.findRequiredView(source, R.id.iv_add_pictrue, "field 'ivAddPicture' and method 'onViewClicked'");
    target.ivAddPicture = Utils.castView(view, R.id.iv_add_pictrue, "field 'ivAddPicture'", ImageView.class);
    ivAddPictureView = view;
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
    target.swtSetTop = Utils.findRequiredViewAsType(source, R.id.swt_set_top, "field 'swtSetTop'", Switch.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rv_option, "field 'rvOption'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_deadline, "field 'tvDeadline' and method 'onViewClicked'");
    target.tvDeadline = Utils.castView(view, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    tvDeadlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAddOption = Utils.findRequiredViewAsType(source, R.id.rl_add_option, "field 'rlAddOption'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // From here on the views are click targets only, with no activity field, so no cast is needed.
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
    view = Utils.findRequiredView(source, R.id.iv_delet_voice, "method 'onViewClicked'");
    ivDeletVoiceView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_add_option, "method 'onViewClicked'");
    tvAddOptionView = view;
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
    // The field is copied to a local and then cleared first, so a second call hits the null check
    // and throws instead of repeating the teardown.
    PostQueueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the bound views.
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
    target.ivAddPicture = null;
    target.ivAddVideo = null;
    target.swtSetTop = null;
    target.rvOption = null;
    target.tvDeadline = null;
    target.rlAddOption = null;
    target.rlContent = null;

    // Removing each listener drops the view's reference back to the activity through the anonymous
    // listener; the stored view is then released.
    rlVoiceView.setOnClickListener(null);
    rlVoiceView = null;
    ivAddVoiceView.setOnClickListener(null);
    ivAddVoiceView = null;
    ivAddPictureView.setOnClickListener(null);
    ivAddPictureView = null;
    ivAddVideoView.setOnClickListener(null);
    ivAddVideoView = null;
    tvDeadlineView.setOnClickListener(null);
    tvDeadlineView = null;
    rlClassView.setOnClickListener(null);
    rlClassView = null;
    ivAddLinkView.setOnClickListener(null);
    ivAddLinkView = null;
    ivDeletVoiceView.setOnClickListener(null);
    ivDeletVoiceView = null;
    ivDeletLinkView.setOnClickListener(null);
    ivDeletLinkView = null;
    tvAddOptionView.setOnClickListener(null);
    tvAddOptionView = null;
  }
}
