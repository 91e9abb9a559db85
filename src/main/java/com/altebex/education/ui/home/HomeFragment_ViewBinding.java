/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view
 * under the source root and stores six of them in the fragment's fields. It routes clicks on four
 * of them to the fragment's single onViewClicked handler. Those clickable views are also kept in
 * this object's own fields, so that unbind can later detach their listeners and clear the
 * references in both directions. Construct it on the UI thread once the layout exists; a second
 * unbind call throws.
 */
package com.altebex.education.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can clear the fragment's fields. Setting it to null in unbind is how a
     * repeated unbind call is detected.
     */
    private HomeFragment target;

    private View view7f0a0134;

    private View view7f0a01bc;

    private View view7f0a0162;

    private View view7f0a0130;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method for the error raised when the
        // layout lacks this id. The same view is both stored on the fragment and made clickable.
        view = Utils.findRequiredView(source, R.id.iv_create_message, "field 'mIvCreateMessage' and method 'onViewClicked'");
        target.mIvCreateMessage = Utils.castView(view, R.id.iv_create_message, "field 'mIvCreateMessage'", ImageView.class);
        view7f0a0134 = view;
        // Each anonymous listener captures the final target, so this view keeps the fragment
        // reachable until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvUserGreetings = Utils.findRequiredViewAsType(source, R.id.tv_user_greetings, "field 'mTvUserGreetings'", TextView.class);
        target.mRcvHome = Utils.findRequiredViewAsType(source, R.id.rcv_home, "field 'mRcvHome'", RecyclerView.class);
        target.mSrlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'mSrlHome'", SwipeRefreshLayout.class);
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_to_do_list, "field 'mLlToDoList' and method 'onViewClicked'");
        target.mLlToDoList = Utils.castView(view, R.id.ll_to_do_list, "field 'mLlToDoList'", LinearLayout.class);
        view7f0a01bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view and iv_class_manager are only click sources and get no field on the fragment.
        // onViewClicked has to tell all four clicks apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
        view7f0a0162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_class_manager, "method 'onViewClicked'");
        view7f0a0130 = view;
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
        HomeFragment target = this.target;
        // Guards against a second call, because the fields below would already have been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvCreateMessage = null;
        target.mTvUserGreetings = null;
        target.mRcvHome = null;
        target.mSrlHome = null;
        target.mLlTitle = null;
        target.mLlToDoList = null;

        // Removing each listener drops the fragment reference captured by the anonymous class,
        // since these views may outlive the fragment.
        view7f0a0134.setOnClickListener(null);
        view7f0a0134 = null;
        view7f0a01bc.setOnClickListener(null);
        view7f0a01bc = null;
        view7f0a0162.setOnClickListener(null);
        view7f0a0162 = null;
        view7f0a0130.setOnClickListener(null);
        view7f0a0130 = null;
    }
}
