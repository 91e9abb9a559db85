/*
 * An ImageSpan that draws an emoticon drawable and keeps the emoticon's name text, which
 * showImageNameText returns so the span can be mapped back to text.
 */
package cn.com.altebex.im;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/*
 * 描述：表情图片 Span
 */
public class ChatImageSpan extends ImageSpan {

    private String imageNameText;

    public ChatImageSpan(@NonNull Drawable drawable, String imageNameText) {
        super(drawable);
        this.imageNameText = imageNameText;
    }

    public String showImageNameText() {
        return imageNameText;
    }
}
