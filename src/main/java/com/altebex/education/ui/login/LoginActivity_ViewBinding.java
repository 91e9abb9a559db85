/*
 * Binds the login screen's views to fields on a LoginActivity and routes clicks on three of them
 * to the activity's single onViewClicked handler. The constructor fills the account and code
 * EditTexts and two TextViews and installs a click listener on each clickable view. It keeps its
 * own references to those clickable views because unbind must detach their listeners later. unbind
 * may run only once per instance, after which the activity's view fields are null again.
 */
package com.altebex.education.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held only so unbind can remove the listener; passwordLoginView has no activity field, so this
   * is its sole reference here.
   */
  private View verificationView;
  private View loginView;
  private View passwordLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window through its decor view, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'mEtVerification'", EditText.class);
    // Verification, login and password-login clicks all call the same onViewClicked, which must
    // tell them apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'mTvVerification' and method 'onViewClicked'");
    target.mTvVerification = Utils.castView(view, R.id.tv_verification, "field 'mTvVerification'", TextView.class);
    verificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets a click handler but no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onViewClicked'");
    passwordLoginView = view;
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
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching already cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtVerification = null;
    target.mTvVerification = null;
    target.mTvLogin = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so the views no
    // longer reference it.
    verificationView.setOnClickListener(null);
    verificationView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
  }
}
