package com.altebex.education;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's text toast as Android makes it for apps that target API 29 (this one does): its text in a LinearLayout
 * that the app may restyle (CommonUtils.showReadToast does). Robolectric's makeText gives no view at all.
 */
@Implements(Toast.class)
public class ShadowTextToast extends ShadowToast {

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // Made through the shadow's makeText, so the toast's text is still recorded for the tests;
        // only the view is added.
        Toast toast = ShadowToast.makeText(context, text, duration);
        LinearLayout layout = new LinearLayout(context);
        TextView message = new TextView(context);
        message.setText(text);
        layout.addView(message);
        // Gives the app a view to restyle where it would otherwise get none.
        toast.setView(layout);
        return toast;
    }
}
