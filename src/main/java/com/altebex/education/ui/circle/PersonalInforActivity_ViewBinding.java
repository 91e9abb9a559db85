/*
 * Butter Knife binding for PersonalInforActivity: it looks up every annotated view in the given
 * root, assigns each to its field, and sends the four clickable views to onViewClicked. The
 * clickable views are also kept here so unbind can later remove their listeners and clear every
 * field.
 */
package com.altebex.education.ui.circle;

import android.view.View;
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

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalInforActivity_ViewBinding implements Unbinder {
  private PersonalInforActivity target;

  /**
   * The four clickable views are held so unbind can detach their listeners after it has nulled the
   * activity's fields.
   */
  private View viewRlKickChild;

  private View viewRlCircle;

  private View viewTvCall;

  private View viewTvChat;

  /**
   * Uses the window's decor view as the root, so the layout must already be set before this runs.
   */
  @UiThread
  public PersonalInforActivity_ViewBinding(PersonalInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInforActivity_ViewBinding(final PersonalInforActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
    target.tvCircleGo = Utils.findRequiredViewAsType(source, R.id.tv_circle_go, "field 'tvCircleGo'", TextView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvChildNum = Utils.findRequiredViewAsType(source, R.id.tv_child_num, "field 'tvChildNum'", TextView.class);
    target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
    // The kick row is both a field and a click target, so it is found once and then cast, instead
    // of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.rl_kick_child, "field 'rlKickChild' and method 'onViewClicked'");
    target.rlKickChild = Utils.castView(view, R.id.rl_kick_child, "field 'rlKickChild'", RelativeLayout.class);
    viewRlKickChild = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked, which adds its
    // own fast-double-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserTitle = Utils.findRequiredViewAsType(source, R.id.tv_user_title, "field 'tvUserTitle'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    // The circle row has a click handler but no field, so the only reference to it is
    // viewRlCircle.
    view = Utils.findRequiredView(source, R.id.rl_circle, "method 'onViewClicked'");
    viewRlCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    viewTvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onViewClicked'");
    viewTvChat = view;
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
    PersonalInforActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.ivHeader = null;
    target.rlHeader = null;
    target.tvName = null;
    target.rvCircle = null;
    target.tvCircleGo = null;
    target.tvChildName = null;
    target.tvChildNum = null;
    target.llChild = null;
    target.rlKickChild = null;
    target.tvUserTitle = null;
    target.llContact = null;

    // Listeners are removed so the views no longer hold the inner classes that point at the
    // activity.
    viewRlKickChild.setOnClickListener(null);
    viewRlKickChild = null;
    viewRlCircle.setOnClickListener(null);
    viewRlCircle = null;
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;
  }
}
