// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the caller's own layout of the picker once it is inflated, to wire its buttons. */
public interface CustomListener {
    void customLayout(View v);
}
