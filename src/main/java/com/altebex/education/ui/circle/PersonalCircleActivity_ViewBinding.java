/*
 * Finds the activity's three bound views by id, either in its decor view or in a given root, and
 * stores them in its fields. unbind clears those fields and works only once; a second call throws
 * IllegalStateException.
 */
package com.altebex.education.ui.circle;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalCircleActivity_ViewBinding implements Unbinder {
  private PersonalCircleActivity target;

  @UiThread
  public PersonalCircleActivity_ViewBinding(PersonalCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCircleActivity_ViewBinding(PersonalCircleActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class fails here, and the quoted field name appears in the
    // error message.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
    target.srlCircle = Utils.findRequiredViewAsType(source, R.id.srl_circle, "field 'srlCircle'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind call fail.
    this.target = null;

    target.rlTitle = null;
    target.rvCircle = null;
    target.srlCircle = null;
  }
}
