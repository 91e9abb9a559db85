/*
 * Binds ChatActivity's annotated view fields to views in its layout and routes back-button clicks
 * to onViewClicked. The constructor needs those ids to already be in the layout. unbind clears
 * every bound field and the back-button listener, and can run only once.
 */
package com.altebex.education.ui.im;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View ivBackView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The one-argument form searches from the window's decor view, so the whole window is the
    // lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the error
    // message names the field.
    target.mSrlChat = Utils.findRequiredViewAsType(source, R.id.srl_chat, "field 'mSrlChat'", SwipeRefreshLayout.class);
    target.mRcvChat = Utils.findRequiredViewAsType(source, R.id.rcv_chat, "field 'mRcvChat'", RecyclerView.class);
    target.mCivChat = Utils.findRequiredViewAsType(source, R.id.civ_chat, "field 'mCivChat'", ChatInputView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_relationship, "field 'mTvRelationship'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not trigger back
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlChat = null;
    target.mRcvChat = null;
    target.mCivChat = null;
    target.mTvTitle = null;
    target.mTvRelationship = null;

    // Removing the listener drops its reference to the activity along with the stored view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
