/*
 * ButterKnife binding for QueueActivity: the constructor finds the title bar, list, refresh layout
 * and post button in the given view and assigns them to the activity's fields. The post button's
 * clicks go through a debouncing listener to onViewClicked. unbind clears those fields and the
 * listener.
 */
package com.altebex.education.ui.queue;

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

public class QueueActivity_ViewBinding implements Unbinder {
  private QueueActivity target;

  private View viewTvPostQueue;

  @UiThread
  public QueueActivity_ViewBinding(QueueActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueActivity_ViewBinding(final QueueActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the field name is
    // included in the message.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvQueue = Utils.findRequiredViewAsType(source, R.id.rv_queue, "field 'rvQueue'", RecyclerView.class);
    target.srlQueue = Utils.findRequiredViewAsType(source, R.id.srl_queue, "field 'srlQueue'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_post_queue, "field 'tvPostQueue' and method 'onViewClicked'");
    target.tvPostQueue = Utils.castView(view, R.id.tv_post_queue, "field 'tvPostQueue'", TextView.class);
    // Kept so that unbind can detach the click listener.
    viewTvPostQueue = view;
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
    QueueActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.rvQueue = null;
    target.srlQueue = null;
    target.tvPostQueue = null;

    viewTvPostQueue.setOnClickListener(null);
    viewTvPostQueue = null;
  }
}
