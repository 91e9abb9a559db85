/*
 * Finds the dialog's shot, select and cancel views and routes clicks on each to
 * GetImageDialog.onViewClicked through debouncing listeners. It keeps each view so unbind can
 * detach its listener. The one-argument constructor searches the window's decor view, whereas
 * GetImageDialog binds against its inflated content view.
 */
package com.altebex.education.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class GetImageDialog_ViewBinding implements Unbinder {
    private GetImageDialog target;

    private View tvShotView;

    private View tvSelectView;

    private View tvCancelView;

    @UiThread
    public GetImageDialog_ViewBinding(GetImageDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetImageDialog_ViewBinding(final GetImageDialog target, View source) {
        this.target = target;
        View view;
        // Each required lookup fails with the quoted description if its id is missing from the
        // layout, so all three views must exist.
        view = Utils.findRequiredView(source, R.id.tv_shot, "method 'onViewClicked'");
        tvShotView = view;
        // All three listeners call the same method, and onViewClicked tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
        tvSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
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
        // A second call throws, and after the first call the views no longer call into the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        tvShotView.setOnClickListener(null);
        tvShotView = null;
        tvSelectView.setOnClickListener(null);
        tvSelectView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
