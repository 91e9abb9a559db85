/*
 * Binds CheckSubmitFragment's read and unread lists, its progress ring, its progress text and its
 * two count labels. Clicks on the two count labels and on the remind button are routed to the
 * fragment's onViewClicked. The clicked views are kept in fields so unbind can remove their
 * listeners as well as clear the fragment's references.
 */
package com.altebex.education.ui.task.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;
import com.altebex.education.view.DonutProgress;

public class CheckSubmitFragment_ViewBinding implements Unbinder {
  private CheckSubmitFragment target;

  /**
   * Held only so unbind can detach the click listener from the tv_read_num view.
   */
  private View view7f0a0431;

  /**
   * Held only so unbind can detach the click listener from the tv_unread_num view.
   */
  private View view7f0a0486;

  /**
   * Held only so unbind can detach the click listener from the tv_remind view.
   */
  private View view7f0a0438;

  @UiThread
  public CheckSubmitFragment_ViewBinding(final CheckSubmitFragment target, View source) {
    this.target = target;

    View view;
    target.rvCheckRead = Utils.findRequiredViewAsType(source, R.id.rv_check_read, "field 'rvCheckRead'", RecyclerView.class);
    target.dpCheckRead = Utils.findRequiredViewAsType(source, R.id.dp_check_read, "field 'dpCheckRead'", DonutProgress.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.rvCheckUnread = Utils.findRequiredViewAsType(source, R.id.rv_check_unread, "field 'rvCheckUnread'", RecyclerView.class);
    // This view serves as both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_read_num, "field 'tvReadNum' and method 'onViewClicked'");
    target.tvReadNum = Utils.castView(view, R.id.tv_read_num, "field 'tvReadNum'", TextView.class);
    view7f0a0431 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap fires onViewClicked once. All three handlers pass the view
    // through, so the fragment tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unread_num, "field 'tvUnreadNum' and method 'onViewClicked'");
    target.tvUnreadNum = Utils.castView(view, R.id.tv_unread_num, "field 'tvUnreadNum'", TextView.class);
    view7f0a0486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remind button has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_remind, "method 'onViewClicked'");
    view7f0a0438 = view;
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
    CheckSubmitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCheckRead = null;
    target.dpCheckRead = null;
    target.tvProgress = null;
    target.rvCheckUnread = null;
    target.tvReadNum = null;
    target.tvUnreadNum = null;

    // Removing the listeners stops these views from calling into the fragment after unbinding.
    view7f0a0431.setOnClickListener(null);
    view7f0a0431 = null;
    view7f0a0486.setOnClickListener(null);
    view7f0a0486 = null;
    view7f0a0438.setOnClickListener(null);
    view7f0a0438 = null;
  }
}
