/*
 * Wires MineInfoActivity's annotated fields and its click handler to views in its layout. The
 * constructor finds each required view under the given root and assigns it to the activity's
 * field. For the eight clickable ids it sets a debouncing listener that forwards to onViewClicked,
 * keeping those views here so unbind can detach them later. unbind clears every field and listener
 * and may run only once.
 */
package com.altebex.education.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class MineInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
   */
  private MineInfoActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; three of them, the
   * account, user name and password rows, have no field in the activity.
   */
  private View ivAvatarView;

  private View llAvatarView;

  private View llSchoolView;

  private View llChildView;

  private View llAddressView;

  private View llAccountView;

  private View llUserNameView;

  private View llEditPasswordView;

  @UiThread
  public MineInfoActivity_ViewBinding(MineInfoActivity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    // The findRequired calls throw if the id is missing under source; the description string names
    // the field or method in that error.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    View view;
    // iv_avatar is both a field and a click target, so it is looked up once, cast for the field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    ivAvatarView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, so a quick
    // double tap does not open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVLineAvatar = Utils.findRequiredView(source, R.id.v_line_avatar, "field 'mVLineAvatar'");
    target.mVLineChild = Utils.findRequiredView(source, R.id.v_line_child, "field 'mVLineChild'");
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'mLlAvatar' and method 'onViewClicked'");
    target.mLlAvatar = Utils.castView(view, R.id.ll_avatar, "field 'mLlAvatar'", LinearLayout.class);
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "field 'mLlSchool' and method 'onViewClicked'");
    target.mLlSchool = Utils.castView(view, R.id.ll_school, "field 'mLlSchool'", LinearLayout.class);
    llSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_child, "field 'mLlChild' and method 'onViewClicked'");
    target.mLlChild = Utils.castView(view, R.id.ll_child, "field 'mLlChild'", LinearLayout.class);
    llChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLlAddress' and method 'onViewClicked'");
    target.mLlAddress = Utils.castView(view, R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The account, user name and password rows are only click targets; no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onViewClicked'");
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_name, "method 'onViewClicked'");
    llUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_password, "method 'onViewClicked'");
    llEditPasswordView = view;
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
    MineInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above catches any later call.
    this.target = null;

    // Nulls the activity's view fields so it no longer references the inflated layout.
    target.mRlTitle = null;
    target.mIvAvatar = null;
    target.mVLineAvatar = null;
    target.mVLineChild = null;
    target.mTvUserName = null;
    target.mTvSchool = null;
    target.mTvAddress = null;
    target.mTvAccount = null;
    target.mLlAvatar = null;
    target.mLlSchool = null;
    target.mLlChild = null;
    target.mLlAddress = null;

    // Each listener holds target, so it is removed before the view reference is dropped.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llSchoolView.setOnClickListener(null);
    llSchoolView = null;
    llChildView.setOnClickListener(null);
    llChildView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    llUserNameView.setOnClickListener(null);
    llUserNameView = null;
    llEditPasswordView.setOnClickListener(null);
    llEditPasswordView = null;
  }
}
