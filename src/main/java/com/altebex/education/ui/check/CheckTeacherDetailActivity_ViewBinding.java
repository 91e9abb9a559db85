/*
 * Binds the views of a CheckTeacherDetailActivity layout into the activity's fields and sends taps
 * on nine views to its single onViewClicked handler. The constructor looks up each view by id
 * under one root view and keeps its own reference to every view that gets a click listener. Some
 * views are both fields and click targets, some are fields only, and some are click targets only.
 * unbind must follow one construction: it clears the activity's fields, detaches every listener,
 * and throws if called a second time.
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

public class CheckTeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private CheckTeacherDetailActivity target;

  /**
   * Each of these nine references exists only so unbind can detach the listener. Six of the
   * clicked views have no field on the activity, so this is the binding's only handle on them.
   */
  private View ivWordActionView;

  private View ivCalendarActionView;

  private View tvRemindStudentView;

  private View ivBackView;

  private View ivShareView;

  private View ivMoreView;

  private View ivCalendarLeftView;

  private View ivCalendarRightView;

  private View tvCheckDatasView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  @UiThread
  public CheckTeacherDetailActivity_ViewBinding(CheckTeacherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Pass a narrower source view to search only part of the hierarchy; every id below must still be
   * found inside it.
   */
  @UiThread
  public CheckTeacherDetailActivity_ViewBinding(final CheckTeacherDetailActivity target,
      View source) {
    this.target = target;

    // Scratch holder reused for each clicked view in turn; its value is copied into the matching
    // *View field before it is overwritten.
    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWordTitle = Utils.findRequiredViewAsType(source, R.id.tv_word_title, "field 'tvWordTitle'", TextView.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    // Lookup and cast are split here so that the same View instance is stored in the activity
    // field, kept in ivWordActionView, and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_word_action, "field 'ivWordAction' and method 'onViewClicked'");
    target.ivWordAction = Utils.castView(view, R.id.iv_word_action, "field 'ivWordAction'", ImageView.class);
    ivWordActionView = view;
    // All nine listeners call the same onViewClicked and pass the tapped view, so that method must
    // tell the views apart, for example by id. DebouncingOnClickListener filters rapid repeat taps
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar_action, "field 'ivCalendarAction' and method 'onViewClicked'");
    target.ivCalendarAction = Utils.castView(view, R.id.iv_calendar_action, "field 'ivCalendarAction'", ImageView.class);
    ivCalendarActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.tvCalendarMonth = Utils.findRequiredViewAsType(source, R.id.tv_calendar_month, "field 'tvCalendarMonth'", TextView.class);
    target.srollView = Utils.findRequiredViewAsType(source, R.id.sroll_view, "field 'srollView'", EScrollView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'rvStudent'", RecyclerView.class);
    target.tvTodayCheckRatio = Utils.findRequiredViewAsType(source, R.id.tv_today_check_ratio, "field 'tvTodayCheckRatio'", TextView.class);
    target.srlStudent = Utils.findRequiredViewAsType(source, R.id.srl_student, "field 'srlStudent'", SmartRefreshLayout.class);
    target.tvCheckNumTen = Utils.findRequiredViewAsType(source, R.id.tv_check_num_ten, "field 'tvCheckNumTen'", TextView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    target.tvCheckRatio = Utils.findRequiredViewAsType(source, R.id.tv_check_ratio, "field 'tvCheckRatio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_remind_student, "field 'tvRemindStudent' and method 'onViewClicked'");
    target.tvRemindStudent = Utils.castView(view, R.id.tv_remind_student, "field 'tvRemindStudent'", TextView.class);
    tvRemindStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, share, more, both calendar arrows and the check-data text are bound for clicks only
    // and are never assigned to activity fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar_left, "method 'onViewClicked'");
    ivCalendarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar_right, "method 'onViewClicked'");
    ivCalendarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_datas, "method 'onViewClicked'");
    tvCheckDatasView = view;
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
    CheckTeacherDetailActivity target = this.target;
    // A second unbind, or an unbind after this instance was already cleared, fails here instead of
    // touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above holds even if a later step throws.
    this.target = null;

    // Releases the activity's view references; any code reading these fields after unbind will see
    // null.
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
    target.rvStudent = null;
    target.tvTodayCheckRatio = null;
    target.srlStudent = null;
    target.tvCheckNumTen = null;
    target.tvCheckNum = null;
    target.tvCheckRatio = null;
    target.tvRemindStudent = null;

    // Each listener is removed before its reference is dropped, so the views stop holding the
    // anonymous listeners that capture target.
    ivWordActionView.setOnClickListener(null);
    ivWordActionView = null;
    ivCalendarActionView.setOnClickListener(null);
    ivCalendarActionView = null;
    tvRemindStudentView.setOnClickListener(null);
    tvRemindStudentView = null;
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
