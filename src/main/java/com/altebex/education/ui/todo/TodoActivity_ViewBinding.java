/*
 * Assigns the activity's title container and list fields from views found by id, and clears both
 * fields again on unbind.
 */
package com.altebex.education.ui.todo;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class TodoActivity_ViewBinding implements Unbinder {
  private TodoActivity target;

  @UiThread
  public TodoActivity_ViewBinding(TodoActivity target) {
    // Uses the window's decor view as the lookup root, so the ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodoActivity_ViewBinding(TodoActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has another type.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvTodo = Utils.findRequiredViewAsType(source, R.id.rv_todo, "field 'rvTodo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodoActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.rvTodo = null;
  }
}
