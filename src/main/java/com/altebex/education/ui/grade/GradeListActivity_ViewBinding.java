/*
 * ButterKnife binding for GradeListActivity. The constructor finds three required views by id in a
 * source view and writes them into the activity's fields. unbind nulls those fields and drops the
 * target, and it may run only once.
 */
package com.altebex.education.ui.grade;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class GradeListActivity_ViewBinding implements Unbinder {
  private GradeListActivity target;

  @UiThread
  public GradeListActivity_ViewBinding(GradeListActivity target) {
    // The default source is the window decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeListActivity_ViewBinding(GradeListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvGrade = Utils.findRequiredViewAsType(source, R.id.rcv_grade, "field 'mRcvGrade'", RecyclerView.class);
    target.mSrlGrade = Utils.findRequiredViewAsType(source, R.id.srl_grade, "field 'mSrlGrade'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeListActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail fast instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvGrade = null;
    target.mSrlGrade = null;
  }
}
