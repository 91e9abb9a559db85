/*
 * An EditText that paints its own look: a row of four square cells, each filled white and then
 * outlined, with each character of the current text centered in the cell of the same index. Every
 * constructor calls init, which reads the cell side, the gap and the stroke width from dimension
 * resources and prepares both paints before any drawing. onDraw never calls super, so the
 * EditText's usual text and cursor drawing does not appear; only these cells and characters are
 * shown.
 */
package com.altebex.education.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.altebex.education.R;

public class InputCubeView extends AppCompatEditText {

    private Paint mCubePaint;
    private Paint mPaint;

    private int cubeWidth;
    private int cubeDistance;

    public InputCubeView(Context context) {
        super(context);
        init();
    }

    public InputCubeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InputCubeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // cubeWidth is the side of each square cell and cubeDistance the horizontal gap between
        // cells, both in pixels.
        cubeWidth = getResources().getDimensionPixelOffset(R.dimen.qb_px_82);
        cubeDistance = getResources().getDimensionPixelOffset(R.dimen.qb_px_26);
        mCubePaint = new Paint();
        mCubePaint.setAntiAlias(true);
        mCubePaint.setDither(true);
        mCubePaint.setStyle(Paint.Style.STROKE);
        mCubePaint.setStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.qb_px_2));
        mCubePaint.setColor(getResources().getColor(R.color.color_message_line));

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cell i starts at x = (gap + side) * i. With a side of 80 and a gap of 20, cell 2 spans x
        // 200 to 280. The fill is drawn first so the outline stroke lies on top of it.
        for (int i = 0; i < 4; i++) {
            canvas.drawRect((cubeDistance + cubeWidth)*i, 0,
                    (cubeDistance + cubeWidth)*i + cubeWidth, cubeWidth, mPaint);
            canvas.drawRect((cubeDistance + cubeWidth)*i, 0,
                    (cubeDistance + cubeWidth)*i + cubeWidth, cubeWidth, mCubePaint);
        }

        String pass = getText().toString();
        for (int i = 0; i < pass.length(); i++) {
            String digit = String.valueOf(pass.charAt(i));
            // Uses the view's own TextPaint, so the text size follows the EditText's settings,
            // while its color is overwritten on every pass.
            TextPaint paint = this.getPaint();
            Rect rect = new Rect();
            paint.getTextBounds(digit, 0, digit.length(), rect);
            paint.setColor(getResources().getColor(R.color.color_message_text));  // 设置文字颜色
            // The x offset centers the glyph's bounds within cell i. The baseline sits half a
            // glyph height below the cell's middle, which roughly centers the glyph vertically.
            canvas.drawText(digit,
                    (cubeDistance + cubeWidth)*i + (cubeWidth - rect.width())/2,
                    cubeWidth/2 + rect.height()/2, paint);
        }
    }
}
