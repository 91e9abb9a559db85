/*
 * Assigns SearchListFragment's title container and result list from the layout by id and clears
 * them in unbind. A second unbind throws because the first one sets the target to null.
 */
package com.altebex.education.ui.classes;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class SearchListFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes a repeated unbind fail.
   */
  private SearchListFragment target;

  @UiThread
  public SearchListFragment_ViewBinding(SearchListFragment target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvSearchList = Utils.findRequiredViewAsType(source, R.id.rcv_search_list, "field 'mRcvSearchList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvSearchList = null;
  }
}
