/*
 * RecyclerView decoration whose spacing and colors come from a DividerLookup. getItemOffsets asks
 * the lookup for each item's offsets and drops the last item's bottom offset unless
 * setDrawLastBottom(true) was called. onDraw recomputes the same offsets for each visible child
 * and paints the bottom and right gaps in the lookup's color, shortened by its margins.
 */
package com.base.core.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Description:RecyclerView的分割线，每个位置的间距和颜色由DividerLookup决定
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    public interface DividerLookup {

        /**
         * 位置position的条目四周的间距
         */
        void getItemOffsets(Rect outRect, int position);

        /**
         * 位置position的分割线颜色，与间距的左右边距
         *
         * @return {color, marginStart, marginEnd}
         */
        int[] getDivider(int position);
    }

    private final DividerLookup lookup;
    private final Paint paint = new Paint();
    private final Rect offsets = new Rect();
    private boolean drawLastBottom;

    public CommonItemDecoration(DividerLookup lookup) {
        this.lookup = lookup;
    }

    /**
     * 最后一个条目下方是否也有间距，默认没有
     */
    public CommonItemDecoration setDrawLastBottom(boolean drawLastBottom) {
        this.drawLastBottom = drawLastBottom;
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items being removed or not yet bound report NO_POSITION and get no offset from here.
        if (position != RecyclerView.NO_POSITION) {
            getOffsets(outRect, position, state.getItemCount());
        }
    }

    private void getOffsets(Rect outRect, int position, int itemCount) {
        lookup.getItemOffsets(outRect, position);
        // The last item is itemCount - 1 as counted by State; with 10 items, position 9 loses its
        // bottom gap.
        if (!drawLastBottom && position == itemCount - 1) {
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // The Rect is reused across children, so it is emptied first. A lookup sets only the
            // sides it uses and would otherwise inherit the previous child's values.
            offsets.setEmpty();
            getOffsets(offsets, position, state.getItemCount());
            // The lookup must return at least three ints: color, start margin and end margin.
            int[] divider = lookup.getDivider(position);
            paint.setColor(divider[0]);
            if (offsets.bottom > 0) {
                // Bottom gap: a band under the child spanning its width minus the margins. A child
                // from x 0 to 1080 with margins 48 and 0 and a bottom offset of 2 gets a band from
                // x 48 to 1080, two pixels tall.
                c.drawRect(child.getLeft() + divider[1], child.getBottom(), child.getRight() - divider[2], child.getBottom() + offsets.bottom, paint);
            }
            if (offsets.right > 0) {
                // Right gap: a vertical band beside the child, with the margins applied to top and
                // bottom instead.
                c.drawRect(child.getRight(), child.getTop() + divider[1], child.getRight() + offsets.right, child.getBottom() - divider[2], paint);
            }
        }
    }
}
