/*
 * Looks up the title bar, the conversation list and the swipe-refresh view in the fragment's root
 * view and assigns them to the fragment's fields; unbind clears those fields again. Each lookup
 * fails if the id is missing or the view has a different type.
 */
package com.altebex.education.ui.im;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  @UiThread
  public ConversationFragment_ViewBinding(ConversationFragment target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvConversation = Utils.findRequiredViewAsType(source, R.id.rcv_conversation, "field 'mRcvConversation'", RecyclerView.class);
    target.mSrlConversation = Utils.findRequiredViewAsType(source, R.id.srl_conversation, "field 'mSrlConversation'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvConversation = null;
    target.mSrlConversation = null;
  }
}
