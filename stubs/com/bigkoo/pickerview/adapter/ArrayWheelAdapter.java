// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: the members this app calls.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/** A wheel over the items of a list, shown by their toString(). */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        // An index out of range throws here; the library's adapter returns an empty string
        // instead.
        return items.get(index);
    }
}
