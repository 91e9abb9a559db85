/*
 * Assigns the popup's option RecyclerView from the inflated content view to
 * FilterPopWindow.rcOption and clears it again in unbind. unbind throws if the bindings were
 * already cleared.
 */
package com.altebex.education.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class FilterPopWindow_ViewBinding implements Unbinder {
    private FilterPopWindow target;

    @UiThread
    public FilterPopWindow_ViewBinding(FilterPopWindow target, View source) {
        this.target = target;
        // Fails with the quoted description if rc_option is missing or is not a RecyclerView.
        target.rcOption = Utils.findRequiredViewAsType(source, R.id.rc_option, "field 'rcOption'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterPopWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcOption = null;
    }
}
