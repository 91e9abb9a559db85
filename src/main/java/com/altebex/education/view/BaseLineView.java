/*
 * Builds a TextView that shows the given string centered within its bounds, for callers that need
 * a simple text line.
 */
package com.altebex.education.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BaseLineView {

    public View build(Context mContext, String value) {
        TextView line = new TextView(mContext);
        line.setGravity(Gravity.CENTER);
        line.setText(value);
        return line;
    }

}
