/*
 * Looks up each view the star teacher detail screen uses from a root view and stores it in the
 * activity's fields. It also wires four of those views to the activity's single onViewClicked
 * handler through debouncing click listeners. Every lookup is required, so binding must happen
 * once the layout's views are in the hierarchy. unbind reverses the work: it clears the activity
 * fields, detaches the four listeners and drops its own references, and it may run only once.
 */
package com.altebex.education.ui.star;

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

import com.altebex.education.R;
import com.altebex.education.view.DonutProgress;
import com.altebex.education.view.EScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class StarTeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private StarTeacherDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three ListenerView fields
   * serve the same purpose for their views.
   */
  private View tvScoreDetailListenerView;

  private View ivBackListenerView;

  private View tvDateTypeListenerView;

  private View tvCommentListenerView;

  @UiThread
  public StarTeacherDetailActivity_ViewBinding(StarTeacherDetailActivity target) {
    // Binds against the window's decor view, so any view in the activity's content can be found;
    // the two-argument form binds against another root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarTeacherDetailActivity_ViewBinding(final StarTeacherDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view is not
    // of the given class. A layout change that renames or retypes one of these views therefore
    // fails here at bind time rather than later at first use.
    target.srollView = Utils.findRequiredViewAsType(source, R.id.sroll_view, "field 'srollView'", EScrollView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvStarCycle = Utils.findRequiredViewAsType(source, R.id.tv_star_cycle, "field 'tvStarCycle'", TextView.class);
    target.tvClassScore = Utils.findRequiredViewAsType(source, R.id.tv_class_score, "field 'tvClassScore'", TextView.class);
    target.tvClassAverageGrade = Utils.findRequiredViewAsType(source, R.id.tv_class_average_grade, "field 'tvClassAverageGrade'", TextView.class);
    target.tvClassPeopleGrade = Utils.findRequiredViewAsType(source, R.id.tv_class_people_grade, "field 'tvClassPeopleGrade'", TextView.class);
    target.dpScore = Utils.findRequiredViewAsType(source, R.id.dp_score, "field 'dpScore'", DonutProgress.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPraiseScore = Utils.findRequiredViewAsType(source, R.id.tv_praise_score, "field 'tvPraiseScore'", TextView.class);
    target.tvImproveScore = Utils.findRequiredViewAsType(source, R.id.tv_improve_score, "field 'tvImproveScore'", TextView.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.rlClassAverage = Utils.findRequiredViewAsType(source, R.id.rl_class_average, "field 'rlClassAverage'", RelativeLayout.class);
    target.rlClassPeople = Utils.findRequiredViewAsType(source, R.id.rl_class_people, "field 'rlClassPeople'", RelativeLayout.class);
    target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStudentPlatform = Utils.findRequiredViewAsType(source, R.id.tv_student_platform, "field 'tvStudentPlatform'", TextView.class);
    target.ivBestStudent = Utils.findRequiredViewAsType(source, R.id.iv_best_student, "field 'ivBestStudent'", CircleImageView.class);
    target.tvStudentEmpty = Utils.findRequiredViewAsType(source, R.id.tv_student_empty, "field 'tvStudentEmpty'", TextView.class);
    target.ivCrown = Utils.findRequiredViewAsType(source, R.id.iv_crown, "field 'ivCrown'", ImageView.class);
    target.tvSkillPlatform = Utils.findRequiredViewAsType(source, R.id.tv_skill_platform, "field 'tvSkillPlatform'", TextView.class);
    target.ivBestSkill = Utils.findRequiredViewAsType(source, R.id.iv_best_skill, "field 'ivBestSkill'", CircleImageView.class);
    target.tvSkillEmpty = Utils.findRequiredViewAsType(source, R.id.tv_skill_empty, "field 'tvSkillEmpty'", TextView.class);
    // Clickable views are found untyped first so the same reference can be cast into the field and
    // also receive the listener; the description names the handler method too, so a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.tv_score_detail, "field 'tvScoreDetail' and method 'onViewClicked'");
    target.tvScoreDetail = Utils.castView(view, R.id.tv_score_detail, "field 'tvScoreDetail'", TextView.class);
    tvScoreDetailListenerView = view;
    // The debouncing listener drops rapid repeat clicks; all four clickable views call the same
    // onViewClicked and pass the clicked view, so the handler can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.srlComment = Utils.findRequiredViewAsType(source, R.id.srl_comment, "field 'srlComment'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_type, "field 'tvDateType' and method 'onViewClicked'");
    target.tvDateType = Utils.castView(view, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
    tvDateTypeListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvClassScoreTip = Utils.findRequiredViewAsType(source, R.id.tv_class_score_tip, "field 'tvClassScoreTip'", TextView.class);
    target.tvScoreTip = Utils.findRequiredViewAsType(source, R.id.tv_score_tip, "field 'tvScoreTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override this must call through to it, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    StarTeacherDetailActivity target = this.target;
    // A second call finds target already null and throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    // After this, code in the activity that touches any of these fields will see null.
    target.srollView = null;
    target.rlTitle = null;
    target.ivTopBg = null;
    target.tvStarCycle = null;
    target.tvClassScore = null;
    target.tvClassAverageGrade = null;
    target.tvClassPeopleGrade = null;
    target.dpScore = null;
    target.tvScore = null;
    target.tvPraiseScore = null;
    target.tvImproveScore = null;
    target.rlScore = null;
    target.tvAverageScore = null;
    target.rlClass = null;
    target.rlClassAverage = null;
    target.rlClassPeople = null;
    target.rlMiddle = null;
    target.tvTitle = null;
    target.tvStudentPlatform = null;
    target.ivBestStudent = null;
    target.tvStudentEmpty = null;
    target.ivCrown = null;
    target.tvSkillPlatform = null;
    target.ivBestSkill = null;
    target.tvSkillEmpty = null;
    target.tvScoreDetail = null;
    target.rvComment = null;
    target.srlComment = null;
    target.ivBack = null;
    target.tvDateType = null;
    target.tvClassScoreTip = null;
    target.tvScoreTip = null;
    target.tvComment = null;

    // The anonymous listeners capture target, so removing them keeps these views from holding the
    // activity after unbind.
    tvScoreDetailListenerView.setOnClickListener(null);
    tvScoreDetailListenerView = null;
    ivBackListenerView.setOnClickListener(null);
    ivBackListenerView = null;
    tvDateTypeListenerView.setOnClickListener(null);
    tvDateTypeListenerView = null;
    tvCommentListenerView.setOnClickListener(null);
    tvCommentListenerView = null;
  }
}
