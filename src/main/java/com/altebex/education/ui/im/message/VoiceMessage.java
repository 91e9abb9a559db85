/*
 * Represents a voice message that holds one sound element. It is built either from an existing SDK
 * message or from a recorded file path and duration. It is shown as the duration next to a
 * frame-animation icon and played through IMManager. showMessage stores the icon's animation,
 * which playAudio then passes to the player, so the animation only exists once the message has
 * been shown.
 */
package com.altebex.education.ui.im.message;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.altebex.im.IMManager;

import com.base.core.app.BaseApplication;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

public class VoiceMessage extends Message {
    private static final String TAG = "VoiceMessage";
    //加载帧动画
    private AnimationDrawable frameAnimation;

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * Stores the duration as given, together with the local file path; the bubble later prints the
     * duration followed by a ’ mark.
     */
    public VoiceMessage(long duration, String path) {
        message = new TIMMessage();
        TIMSoundElem soundElem = new TIMSoundElem();
        soundElem.setPath(path);
        soundElem.setDuration(duration);
        message.addElement(soundElem);
    }

    @Override
    public void showMessage(BaseViewHolder holder, Context context) {
        if (checkRevoke(holder)) return;
        //构造一个用于展示的View
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Only element 0 is read and cast, so the message must begin with a sound element.
        TIMSoundElem e = (TIMSoundElem) message.getElement(0);
        textView.setText(e.getDuration() + "’ ");
        textView.setTextSize(0, BaseApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_32));

        ImageView imageView = new ImageView(context);
        // Own messages use the right-facing animation and others use the left-facing one. Either
        // background must be an animation drawable for the cast below to succeed.
        if (isSelf()) {
            imageView.setBackgroundResource(R.drawable.animation_right_voice);
        } else {
            imageView.setBackgroundResource(R.drawable.animation_left_voice);
        }
        frameAnimation = (AnimationDrawable) imageView.getBackground();

        clearView(holder);
        getBubbleView(holder).addView(textView);
        getBubbleView(holder).addView(imageView);

        showStatus(holder);
    }

    @Override
    public String getSummary() {
        String summary = getRevokeSummary();
        if (summary != null) {
            return summary;
        }
        return BaseApplication.getContext().getString(R.string.summary_voice);
    }

    /**
     * Uses the animation captured by the most recent showMessage on this instance; until that has
     * run, frameAnimation is null.
     */
    public void playAudio() {
        TIMSoundElem e = (TIMSoundElem) message.getElement(0);
        IMManager.playSound(frameAnimation, e);
    }
}
