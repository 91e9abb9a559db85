/*
 * Lookup for linear lists. Each item gets one gap after it: on the bottom for vertical lists, on
 * the right for horizontal ones. Size and color come from the default divider unless
 * addSpecialDivider registered one for that position.
 */
package com.base.core.divider;

import android.graphics.Rect;
import android.util.SparseArray;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Description:线性列表的分割线：条目之间一条分割线，可为指定位置设置特殊的分割线
 */
public class HorizontalDividerLookup implements CommonItemDecoration.DividerLookup {

    private final int[] divider;
    private final SparseArray<int[]> specialDividers = new SparseArray<>();
    private int orientation = LinearLayoutManager.VERTICAL;

    /**
     * @param color       颜色
     * @param size        分割线的粗细
     * @param marginStart 分割线的起始边距
     * @param marginEnd   分割线的结束边距
     */
    public HorizontalDividerLookup(int color, int size, int marginStart, int marginEnd) {
        // Layout is {color, marginStart, marginEnd, size}. The first three are what
        // CommonItemDecoration reads; the fourth is the gap size used here.
        divider = new int[]{color, marginStart, marginEnd, size};
    }

    public void addSpecialDivider(int position, int color, int size, int marginStart, int marginEnd) {
        specialDividers.put(position, new int[]{color, marginStart, marginEnd, size});
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position) {
        // A special entry wins over the default: a special size of 20 at position 3 gives that
        // item a 20 px gap, and every other item gets the default.
        int size = specialDividers.get(position, divider)[3];
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.right = size;
        } else {
            outRect.bottom = size;
        }
    }

    @Override
    public int[] getDivider(int position) {
        return specialDividers.get(position, divider);
    }
}
