// Stand-in for Android-PickerView's WheelView (com.contrarywind), not served: the members this app calls.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
