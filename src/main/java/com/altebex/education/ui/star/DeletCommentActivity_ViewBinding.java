/*
 * Binds and releases the two views that DeletCommentActivity declares with @BindView. The
 * one-argument constructor looks them up under the window's decor view, and each lookup fails if
 * the id is missing or the view has another type. unbind nulls both fields and clears target, so a
 * second call throws IllegalStateException.
 */
package com.altebex.education.ui.star;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class DeletCommentActivity_ViewBinding implements Unbinder {
    private DeletCommentActivity target;

    @UiThread
    public DeletCommentActivity_ViewBinding(DeletCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeletCommentActivity_ViewBinding(DeletCommentActivity target, View source) {
        this.target = target;

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rvDeletComment = Utils.findRequiredViewAsType(source, R.id.rv_delet_comment, "field 'rvDeletComment'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeletCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.rvDeletComment = null;
    }
}
