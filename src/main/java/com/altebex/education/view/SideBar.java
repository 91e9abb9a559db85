/*
 * A vertical index bar. It draws each string of a key list on its own fixed-height row, and on
 * touch or drag it maps the y position to a row and reports that row's string to a listener.
 * setBarList replaces the list and sets the layout height to rows × row height, so the view must
 * already have layout params. The public setChooseItem(String) marks an entry from outside without
 * firing the listener, while touches go through the private int overload, which does fire it.
 */
package com.altebex.education.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.altebex.education.R;

import java.util.ArrayList;
import java.util.List;

public class SideBar extends View {
    private Paint paint;
    private Rect rectText;
    /**
     * Index of the last chosen row, starting at 0. A touch fires the listener only when its row
     * differs from this value.
     */
    private int chooseItem;
    /**
     * Row height in pixels, shared by drawing, touch mapping and layout sizing.
     */
    private int textHeight = getResources().getDimensionPixelOffset(R.dimen.qb_px_30);

    private SideBarClickListener listener;

    private List<String> keyList = new ArrayList<>();

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(SideBarClickListener listener) {
        this.listener = listener;
    }

    public void setBarList(List<String> rightIndexList) {
        keyList = rightIndexList;
        // For example, 26 keys with 30 px rows give a height of 780 px.
        getLayoutParams().height = keyList.size() * textHeight;
    }

    public void setChooseItem(String itemTag) {
        for (int i = 0; i < keyList.size(); i++) {
            String itemStr = keyList.get(i);
            // Entries are matched by equals. A tag not in the list changes nothing, and the same
            // index skips the redraw.
            if (itemStr.equals(itemTag)) {
                if (chooseItem != i) {
                    this.chooseItem = i;
                    invalidate();
                }
                break;
            }
        }
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.qb_px_24));
        paint.setColor(getResources().getColor(R.color.color_message_text));
        rectText = new Rect();
        // The bounds of "A" are measured once and used as the glyph size for every key, so all
        // entries share the same offsets.
        paint.getTextBounds("A", 0, 1, rectText);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (keyList.size() == 0) {
            return;
        }
        for (int i = 0; i < keyList.size(); i++) {
            String s = keyList.get(i);
            // Row i covers y from textHeight*i to textHeight*(i+1). The baseline sits half a glyph
            // height above the row's bottom.
            canvas.drawText(s, getWidth() / 2 - rectText.width() / 2,
                    textHeight * (i + 1) - rectText.height() / 2, paint);
        }
    }

    private void setChooseItem(int position) {
        chooseItem = position;
        invalidate();
        if (listener != null) {
            // This range check stops an out-of-range index from reaching keyList.get.
            if (chooseItem > -1 && chooseItem < keyList.size()) {
                listener.itemChoose(keyList.get(chooseItem));
            }

        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The row is y divided by the row height, truncated. For example, y = 95 with 30 px
            // rows gives row 3.
            int position = (int) (event.getY() / textHeight);
            if (position != chooseItem) {
                if (position > -1 && position < keyList.size()) {
                    setChooseItem(position);

                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int position = (int) (event.getY() / textHeight);
            if (position != chooseItem) {
                if (position > -1 && position < keyList.size()) {
                    setChooseItem(position);
                }
            }
        }
        // Returning true for every event keeps the rest of the gesture coming to this view,
        // including the moves that drive dragging.
        return true;
    }


    /**
     * 事件回调接口
     */
    public interface SideBarClickListener {
        /**
         * Receives the key string of the row just chosen by touch.
         */
        void itemChoose(String content);
    }
}
