/*
 * Connects the views of a CheckParentDetailActivity layout to the activity's fields, and sends
 * clicks from nine views to its single onViewClicked handler, using Butter Knife's runtime
 * helpers. The constructor looks up each id in the given root view, casts it where the field has a
 * type, and wraps each click in a DebouncingOnClickListener. Clickable views are also kept in this
 * object, so that unbind can detach their listeners without going back to the layout. unbind nulls
 * the activity's view fields and listeners; calling it a second time throws.
 */
package com.altebex.education.ui.check;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.altebex.education.R;
import com.altebex.education.view.EScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckParentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were cleared, and unbind uses that to
   * detect a repeated call.
   */
  private CheckParentDetailActivity target;

  /**
   * Each of these *View fields keeps the exact view that got a listener, including the views with
   * no activity field (back, share, more, calendar arrows, data link), so unbind can clear every
   * listener.
   */
  private View ivWordActionView;

  private View ivCalendarActionView;

  private View tvCheckNowView;

  private View ivBackView;

  private View ivShareView;

  private View ivMoreView;

  private View ivCalendarLeftView;

  private View ivCalendarRightView;

  private View tvCheckDatasView;

  @UiThread
  public CheckParentDetailActivity_ViewBinding(CheckParentDetailActivity target) {
    // Binds against the whole window's decor view, so the activity's content view must already be
    // set, or the required lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckParentDetailActivity_ViewBinding(final CheckParentDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view before it is copied into its own field.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step; the quoted text only names
    // the field in the error raised when the id is missing or the view has the wrong type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWordTitle = Utils.findRequiredViewAsType(source, R.id.tv_word_title, "field 'tvWordTitle'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    // A view that is both a field and a click target is found once without a type and then cast,
    // so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.iv_word_action, "field 'ivWordAction' and method 'onViewClicked'");
    target.ivWordAction = Utils.castView(view, R.id.iv_word_action, "field 'ivWordAction'", ImageView.class);
    ivWordActionView = view;
    // Every debounced listener forwards to the same onViewClicked, which must tell the sources
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar_action, "field 'ivCalendarAction' and method 'onViewClicked'");
    target.ivCalendarAction = Utils.castView(view, R.id.iv_calendar_action, "field 'ivCalendarAction'", ImageView.class);
    ivCalendarActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must declare this id with the library CalendarView class, or the cast fails
    // during binding.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.tvCalendarMonth = Utils.findRequiredViewAsType(source, R.id.tv_calendar_month, "field 'tvCalendarMonth'", TextView.class);
    target.srollView = Utils.findRequiredViewAsType(source, R.id.sroll_view, "field 'srollView'", EScrollView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvKeepDay = Utils.findRequiredViewAsType(source, R.id.tv_keep_day, "field 'tvKeepDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_now, "field 'tvCheckNow' and method 'onViewClicked'");
    target.tvCheckNow = Utils.castView(view, R.id.tv_check_now, "field 'tvCheckNow'", TextView.class);
    tvCheckNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCheckExpire = Utils.findRequiredViewAsType(source, R.id.tv_check_expire, "field 'tvCheckExpire'", TextView.class);
    target.tvCheckNotYet = Utils.findRequiredViewAsType(source, R.id.tv_check_not_yet, "field 'tvCheckNotYet'", TextView.class);
    target.tvCheckNumTen = Utils.findRequiredViewAsType(source, R.id.tv_check_num_ten, "field 'tvCheckNumTen'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    target.tvCheckRatio = Utils.findRequiredViewAsType(source, R.id.tv_check_ratio, "field 'tvCheckRatio'", TextView.class);
    target.tvCheckAlready = Utils.findRequiredViewAsType(source, R.id.tv_check_already, "field 'tvCheckAlready'", TextView.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'rvStudent'", RecyclerView.class);
    target.srlStudent = Utils.findRequiredViewAsType(source, R.id.srl_student, "field 'srlStudent'", SmartRefreshLayout.class);
    // These views are bound for clicks only; the description names just the method, and no
    // activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar_left, "method 'onViewClicked'");
    ivCalendarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar_right, "method 'onViewClicked'");
    ivCalendarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_datas, "method 'onViewClicked'");
    tvCheckDatasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must still call this implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckParentDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later call fails at the guard above.
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvWordTitle = null;
    target.tvWord = null;
    target.ivWordAction = null;
    target.ivCalendarAction = null;
    target.calendarView = null;
    target.tvCalendarMonth = null;
    target.srollView = null;
    target.rlTitle = null;
    target.tvKeepDay = null;
    target.tvCheckNow = null;
    target.tvCheckExpire = null;
    target.tvCheckNotYet = null;
    target.tvCheckNumTen = null;
    target.tvCheckNum = null;
    target.tvCheckRatio = null;
    target.tvCheckAlready = null;
    target.rvStudent = null;
    target.srlStudent = null;

    // Removing each listener drops the anonymous class that captured target, so a view that
    // outlives the activity no longer keeps it reachable.
    ivWordActionView.setOnClickListener(null);
    ivWordActionView = null;
    ivCalendarActionView.setOnClickListener(null);
    ivCalendarActionView = null;
    tvCheckNowView.setOnClickListener(null);
    tvCheckNowView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivCalendarLeftView.setOnClickListener(null);
    ivCalendarLeftView = null;
    ivCalendarRightView.setOnClickListener(null);
    ivCalendarRightView = null;
    tvCheckDatasView.setOnClickListener(null);
    tvCheckDatasView = null;
  }
}
