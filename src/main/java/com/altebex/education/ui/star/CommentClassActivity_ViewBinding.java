/*
 * Connects CommentClassActivity to its layout. The constructor finds the title bar, the three
 * clickable text views and the student list in the source view and stores them on the activity.
 * Clicks on the three text views go to the activity's single onViewClicked handler through
 * debouncing listeners. The binding also keeps its own references to those three views so that
 * unbind can detach their listeners later.
 */
package com.altebex.education.ui.star;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class CommentClassActivity_ViewBinding implements Unbinder {
    private CommentClassActivity target;

    private View view7f0a045f;
    private View view7f0a0408;
    private View view7f0a0397;

    @UiThread
    public CommentClassActivity_ViewBinding(CommentClassActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentClassActivity_ViewBinding(final CommentClassActivity target, View source) {
        this.target = target;

        View view;
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // findRequiredView throws if the id is missing from the layout, and the description string
        // becomes part of that error message.
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onViewClicked'");
        target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
        view7f0a045f = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous click
        // has finished dispatching, which guards against rapid double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_multi, "field 'tvMulti' and method 'onViewClicked'");
        target.tvMulti = Utils.castView(view, R.id.tv_multi, "field 'tvMulti'", TextView.class);
        view7f0a0408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'rvStudent'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
        view7f0a0397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentClassActivity target = this.target;
        // Clearing target first means a second unbind call fails fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.tvSort = null;
        target.tvMulti = null;
        target.rvStudent = null;
        target.tvComment = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so
        // these views no longer keep it alive.
        view7f0a045f.setOnClickListener(null);
        view7f0a045f = null;
        view7f0a0408.setOnClickListener(null);
        view7f0a0408 = null;
        view7f0a0397.setOnClickListener(null);
        view7f0a0397 = null;
    }
}
