// Stand-in for Android-PickerView's WheelView (com.contrarywind), not served: the members this app calls.
package com.contrarywind.adapter;

/** The items a {@link com.contrarywind.view.WheelView} turns through. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
