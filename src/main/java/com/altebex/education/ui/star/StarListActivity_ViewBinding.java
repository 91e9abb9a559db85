/*
 * Finds the four views of StarListActivity by id and stores them in its annotated fields, then
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the root to search.
 */
package com.altebex.education.ui.star;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class StarListActivity_ViewBinding implements Unbinder {
    private StarListActivity target;

    @UiThread
    public StarListActivity_ViewBinding(StarListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StarListActivity_ViewBinding(StarListActivity target, View source) {
        this.target = target;

        // Throws if the id is not found or the view is of the wrong type. The quoted field name is
        // used in that error message.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvStarInfor = Utils.findRequiredViewAsType(source, R.id.tv_star_infor, "field 'tvStarInfor'", TextView.class);
        target.rvStar = Utils.findRequiredViewAsType(source, R.id.rv_star, "field 'rvStar'", RecyclerView.class);
        target.rlStarInfo = Utils.findRequiredViewAsType(source, R.id.rl_star_info, "field 'rlStarInfo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StarListActivity target = this.target;
        // Bindings can be cleared only once. A second unbind throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlTitle = null;
        target.tvStarInfor = null;
        target.rvStar = null;
        target.rlStarInfo = null;
    }
}
