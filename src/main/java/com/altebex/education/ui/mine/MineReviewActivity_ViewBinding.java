/*
 * Wires the review screen's three view fields to their views by id, and clears them again on
 * unbind. The single-argument constructor looks the views up in the activity's window decor view.
 * findRequiredViewAsType fails if an id is missing or the view is not of the stated type. unbind
 * can run only once: a second call throws because target is already null.
 */
package com.altebex.education.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class MineReviewActivity_ViewBinding implements Unbinder {
  private MineReviewActivity target;

  @UiThread
  public MineReviewActivity_ViewBinding(MineReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineReviewActivity_ViewBinding(MineReviewActivity target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mSrlReview = Utils.findRequiredViewAsType(source, R.id.srl_review, "field 'mSrlReview'", SwipeRefreshLayout.class);
    target.mRcvReview = Utils.findRequiredViewAsType(source, R.id.rcv_review, "field 'mRcvReview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mSrlReview = null;
    target.mRcvReview = null;
  }
}
