/*
 * Binds CheckDataActivity's title bar, the check day, people and total TextViews, and the rank
 * RecyclerView from a source view, and nulls all five on unbind. Each lookup uses
 * findRequiredViewAsType, so a missing id or a wrong view type fails during binding.
 */
package com.altebex.education.ui.check;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class CheckDataActivity_ViewBinding implements Unbinder {
  private CheckDataActivity target;

  @UiThread
  public CheckDataActivity_ViewBinding(CheckDataActivity target) {
    // Uses the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckDataActivity_ViewBinding(CheckDataActivity target, View source) {
    // The target is stored first so unbind can reach the same activity later.
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvCheckDay = Utils.findRequiredViewAsType(source, R.id.tv_check_day, "field 'mTvCheckDay'", TextView.class);
    target.mTvCheckPeople = Utils.findRequiredViewAsType(source, R.id.tv_check_people, "field 'mTvCheckPeople'", TextView.class);
    target.mTvCheckTotal = Utils.findRequiredViewAsType(source, R.id.tv_check_total, "field 'mTvCheckTotal'", TextView.class);
    target.mRvCheckRank = Utils.findRequiredViewAsType(source, R.id.rv_check_rank, "field 'mRvCheckRank'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckDataActivity target = this.target;
    // Throws on a second unbind because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so activity code touching them afterwards gets a
    // NullPointerException.
    target.mRlTitle = null;
    target.mTvCheckDay = null;
    target.mTvCheckPeople = null;
    target.mTvCheckTotal = null;
    target.mRvCheckRank = null;
  }
}
