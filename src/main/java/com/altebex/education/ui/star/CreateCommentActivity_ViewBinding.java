/*
 * Binds the create comment screen's views to CreateCommentActivity's fields and sends clicks on
 * the comment type text and the create button to its onViewClicked method. The constructor looks
 * up each view by id, assigns it and keeps the two clickable views so unbind can remove their
 * listeners. unbind may run only once, after which the activity's view fields are null.
 */
package com.altebex.education.ui.star;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateCommentActivity_ViewBinding implements Unbinder {
  private CreateCommentActivity target;

  private View tvCommentTypeView;
  private View tvCreateView;

  @UiThread
  public CreateCommentActivity_ViewBinding(CreateCommentActivity target) {
    // With no source view given, the window's decor view is searched, so each id must be in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCommentActivity_ViewBinding(final CreateCommentActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rvGrade = Utils.findRequiredViewAsType(source, R.id.rv_grade, "field 'rvGrade'", RecyclerView.class);
    // This view both fills a field and takes a click, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_comment_type, "field 'tvCommentType' and method 'onViewClicked'");
    target.tvCommentType = Utils.castView(view, R.id.tv_comment_type, "field 'tvCommentType'", TextView.class);
    tvCommentTypeView = view;
    // The debouncing listener drops taps that come too close together, on top of the activity's
    // own DoubleUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swtAllClass = Utils.findRequiredViewAsType(source, R.id.swt_all_class, "field 'swtAllClass'", Switch.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onViewClicked'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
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
    CreateCommentActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.etName = null;
    target.rvGrade = null;
    target.tvCommentType = null;
    target.swtAllClass = null;
    target.ivHeader = null;
    target.tvCreate = null;

    // Listeners are removed through the views kept here, since the activity's fields were already
    // cleared.
    tvCommentTypeView.setOnClickListener(null);
    tvCommentTypeView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
  }
}
