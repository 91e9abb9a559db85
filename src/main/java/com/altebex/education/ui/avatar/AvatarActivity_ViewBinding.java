/*
 * Binds AvatarActivity's title bar and avatar image fields to views found in a source view, and
 * nulls them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the source, so it only works once the content view is set; findRequiredViewAsType fails if an
 * id is missing or has another type.
 */
package com.altebex.education.ui.avatar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class AvatarActivity_ViewBinding implements Unbinder {
  private AvatarActivity target;

  @UiThread
  public AvatarActivity_ViewBinding(AvatarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarActivity_ViewBinding(AvatarActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarActivity target = this.target;
    // The target reference is cleared on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mIvAvatar = null;
  }
}
