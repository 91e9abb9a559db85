/*
 * Looks up the dialog's option list and top pointer image in a source view and assigns them to
 * FilterDialog's fields. unbind clears those fields again and may be called only once. The
 * one-argument constructor searches the dialog's decor view, so the dialog's window content must
 * already be set.
 */
package com.altebex.education.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class FilterDialog_ViewBinding implements Unbinder {
    private FilterDialog target;

    @UiThread
    public FilterDialog_ViewBinding(FilterDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilterDialog_ViewBinding(FilterDialog target, View source) {
        this.target = target;
        // Each lookup fails with the quoted description if the view is missing or is not of the
        // given type.
        target.rcOption = Utils.findRequiredViewAsType(source, R.id.rc_option, "field 'rcOption'", RecyclerView.class);
        target.ivTopRect = Utils.findRequiredViewAsType(source, R.id.iv_top_rect, "field 'ivTopRect'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcOption = null;
        target.ivTopRect = null;
    }
}
