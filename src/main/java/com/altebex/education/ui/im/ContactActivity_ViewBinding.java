/*
 * Binds ContactActivity's title bar, class list, contact list and side bar to its fields, looking
 * them up from the window's decor view or a given root view. unbind clears these fields again.
 */
package com.altebex.education.ui.im;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;
import com.altebex.education.view.SideBar;

public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactActivity_ViewBinding(ContactActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if an id is missing or its view has
    // another type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvClassList = Utils.findRequiredViewAsType(source, R.id.rcv_class_list, "field 'mRcvClassList'", RecyclerView.class);
    target.mRcvContactList = Utils.findRequiredViewAsType(source, R.id.rcv_contact_list, "field 'mRcvContactList'", RecyclerView.class);
    target.mSbFirstChar = Utils.findRequiredViewAsType(source, R.id.sb_first_char, "field 'mSbFirstChar'", SideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvClassList = null;
    target.mRcvContactList = null;
    target.mSbFirstChar = null;
  }
}
