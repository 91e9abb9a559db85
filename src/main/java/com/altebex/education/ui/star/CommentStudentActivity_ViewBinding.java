/*
 * Binds the student comment screen's views to CommentStudentActivity's fields and routes clicks on
 * the praise tab, the improve tab and the close icon to its one onViewClicked method. The
 * constructor looks up each view by id, stores it on the activity and keeps the clickable ones so
 * that unbind can detach their listeners. unbind may run only once; it clears the activity's view
 * fields and each listener this class set.
 */
package com.altebex.education.ui.star;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class CommentStudentActivity_ViewBinding implements Unbinder {
  private CommentStudentActivity target;

  private View tvPraiseView;
  private View tvImproveView;
  private View ivCloseView;

  @UiThread
  public CommentStudentActivity_ViewBinding(CommentStudentActivity target) {
    // With no source view given, the whole window's decor view is searched, so each id must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentStudentActivity_ViewBinding(final CommentStudentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text only names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.tv_praise, "field 'tvPraise' and method 'onViewClicked'");
    target.tvPraise = Utils.castView(view, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    // Kept only so unbind can remove the listener later.
    tvPraiseView = view;
    // Butter Knife's debouncing listener drops taps that follow one another too closely, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_improve, "field 'tvImprove' and method 'onViewClicked'");
    target.tvImprove = Utils.castView(view, R.id.tv_improve, "field 'tvImprove'", TextView.class);
    tvImproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpStudent = Utils.findRequiredViewAsType(source, R.id.vp_student, "field 'vpStudent'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    // The close icon has no activity field; only its click is bound, yet it is still kept here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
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
    CommentStudentActivity target = this.target;
    // A second unbind fails at once instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPraise = null;
    target.tvImprove = null;
    target.vpStudent = null;
    target.tvTitle = null;
    target.llTab = null;

    tvPraiseView.setOnClickListener(null);
    tvPraiseView = null;
    tvImproveView.setOnClickListener(null);
    tvImproveView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
