/*
 * Binds the tab layout and pager of EditCommentActivity by id, routes back-button clicks to
 * onViewClicked, and unbind later clears all of it.
 */
package com.altebex.education.ui.star;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altebex.education.R;

public class EditCommentActivity_ViewBinding implements Unbinder {
    private EditCommentActivity target;

    private View view7f0a0121;

    @UiThread
    public EditCommentActivity_ViewBinding(EditCommentActivity target) {
        // Uses the window's decor view as the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditCommentActivity_ViewBinding(final EditCommentActivity target, View source) {
        this.target = target;

        View view;
        target.tlEditComment = Utils.findRequiredViewAsType(source, R.id.tl_edit_comment, "field 'tlEditComment'", TabLayout.class);
        target.vpEditComment = Utils.findRequiredViewAsType(source, R.id.vp_edit_comment, "field 'vpEditComment'", ViewPager.class);
        // Kept in view7f0a0121 so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a0121 = view;
        // DebouncingOnClickListener drops clicks arriving too close together before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditCommentActivity target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlEditComment = null;
        target.vpEditComment = null;

        // Removing the listener drops the reference the view held back to the activity.
        view7f0a0121.setOnClickListener(null);
        view7f0a0121 = null;
    }
}
