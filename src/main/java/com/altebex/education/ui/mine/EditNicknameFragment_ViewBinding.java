/*
 * Connects EditNicknameFragment to its layout. The constructor looks up the title bar and nickname
 * field into the fragment and puts a debounced click listener on the submit view that calls
 * onViewClicked(). unbind() undoes this one time, clearing the fragment fields and the listener,
 * and throws if called again.
 */
package com.altebex.education.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class EditNicknameFragment_ViewBinding implements Unbinder {
  private EditNicknameFragment target;

  /**
   * Kept so unbind() can detach the submit view's listener.
   */
  private View view2131362924;

  @UiThread
  public EditNicknameFragment_ViewBinding(final EditNicknameFragment target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mEtNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131362924 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before onViewClicked() runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNicknameFragment target = this.target;
    // target doubles as the bound flag, so a second unbind() finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mEtNickname = null;

    view2131362924.setOnClickListener(null);
    view2131362924 = null;
  }
}
