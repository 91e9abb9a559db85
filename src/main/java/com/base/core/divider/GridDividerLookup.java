/*
 * Lookup for grids that gives every item the same right and bottom gap and a single color with
 * zero margins, so CommonItemDecoration fills each gap edge to edge.
 */
package com.base.core.divider;

import android.graphics.Rect;

/**
 * Description:网格列表的间距：每个条目右侧和下方的间距
 */
public class GridDividerLookup implements CommonItemDecoration.DividerLookup {

    private final int[] divider;
    private final int horizontalSpace;
    private final int verticalSpace;

    /**
     * @param color           颜色
     * @param horizontalSpace 左右相邻条目的间距
     * @param verticalSpace   上下相邻条目的间距
     */
    public GridDividerLookup(int color, int horizontalSpace, int verticalSpace) {
        // A single array shared by all positions, with both margins 0.
        this.divider = new int[]{color, 0, 0};
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position) {
        outRect.right = horizontalSpace;
        outRect.bottom = verticalSpace;
    }

    @Override
    public int[] getDivider(int position) {
        return divider;
    }
}
