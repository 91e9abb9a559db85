/*
 * Builds a TitleLayout over a given view, and in its default form sets the title and a back icon
 * whose action leaves the current screen.
 */
package com.altebex.education.util;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.base.core.base.activity.BaseActivity;
import com.altebex.education.R;
import com.altebex.education.view.TitleLayout;

public class TitleLayoutUtil {

    /**
     * Action id registered with the back image in loadDefaultTitleLayout.
     */
    public static final int ACTION_BACK = 0x00;

    public static TitleLayout getLayout(Context context, View view) {
        return new TitleLayout(context, view);
    }

    public static TitleLayout loadDefaultTitleLayout(FragmentActivity context, View view, String title) {
        return getLayout(context, view).setTitle(title).addLeftImage(R.drawable.ic_back, ACTION_BACK).setActionListener(action -> {
            // Activities extending BaseActivity go through onBackPressedSupport, and any other
            // activity is finished directly.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).onBackPressedSupport();
            } else {
                context.finish();
            }
        });
    }

}
