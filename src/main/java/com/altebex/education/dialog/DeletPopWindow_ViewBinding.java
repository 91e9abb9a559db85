/*
 * Connects the delete popup's tv_delet view to DeletPopWindow.onClicked through a debouncing click
 * listener. It keeps that view so unbind can detach the listener and drop both references.
 */
package com.altebex.education.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class DeletPopWindow_ViewBinding implements Unbinder {
    private DeletPopWindow target;

    private View tvDeletView;

    @UiThread
    public DeletPopWindow_ViewBinding(final DeletPopWindow target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with the quoted description if tv_delet is missing from the
        // inflated layout.
        view = Utils.findRequiredView(source, R.id.tv_delet, "method 'onClicked'");
        tvDeletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        tvDeletView.setOnClickListener(null);
        tvDeletView = null;
    }
}
