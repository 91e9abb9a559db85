/*
 * Binds the notice list screen's RecyclerView, refresh layout, title bar and post button to
 * NoticeActivity fields. Clicks on the post button go to the activity's onViewClicked. unbind
 * nulls the fields and detaches that listener, and it may run only once.
 */
package com.altebex.education.ui.notice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  /**
   * Kept so unbind can remove the post button's listener even after the activity's field has been
   * cleared.
   */
  private View tvPostNoticeView;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Views are searched from the decor view, so the whole window content is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    target.rvNotice = Utils.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
    target.srlNotice = Utils.findRequiredViewAsType(source, R.id.srl_notice, "field 'srlNotice'", SmartRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // The same view is both stored in a field and given a click handler, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_post_notice, "field 'tvPostNotice' and method 'onViewClicked'");
    target.tvPostNotice = Utils.castView(view, R.id.tv_post_notice, "field 'tvPostNotice'", TextView.class);
    tvPostNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first turns any repeated unbind into an IllegalStateException.
    this.target = null;

    target.rvNotice = null;
    target.srlNotice = null;
    target.rlTitle = null;
    target.tvPostNotice = null;

    // Detaching the listener drops its reference to the activity held through the anonymous class.
    tvPostNoticeView.setOnClickListener(null);
    tvPostNoticeView = null;
  }
}
