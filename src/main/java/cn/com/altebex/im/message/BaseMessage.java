/*
 * Wraps one IM message for display in a chat list row. Subclasses draw content, bubble, status and
 * revoke state, while the base class supplies sender and status checks, deletion, and the rules
 * for when a timestamp shows and how it is formatted.
 */
package cn.com.altebex.im.message;

import android.content.Context;
import android.widget.LinearLayout;

import cn.com.altebex.im.IMManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/*
 * 描述：聊天消息：包着一条 TIMMessage，负责在聊天列表的一行里显示自己
 */
public abstract class BaseMessage {

    /** 与上一条消息相隔超过该秒数时显示时间 */
    private static final long TIME_GAP = 5 * 60;

    protected TIMMessage message;

    /** 是否在消息上方显示时间 */
    protected boolean hasTime;

    public TIMMessage getMessage() {
        return message;
    }

    /** 在聊天列表的一行里显示消息 */
    public abstract void showMessage(BaseViewHolder holder, Context context);

    /** 消息气泡（按收发方向显示左侧或右侧的气泡） */
    public abstract LinearLayout getBubbleView(BaseViewHolder holder);

    public abstract int getBubbleViewId();

    /** 显示发送状态 */
    public abstract void showStatus(BaseViewHolder holder);

    /** 已撤回时显示撤回提示并返回 true */
    public abstract boolean checkRevoke(BaseViewHolder holder);

    /** 消息摘要（会话列表、通知、复制用） */
    public abstract String getSummary();

    public void clearView(BaseViewHolder holder) {
        getBubbleView(holder).removeAllViews();
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public String getSender() {
        return message.getSender();
    }

    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    /** 删除本地消息 */
    public void remove() {
        IMManager.deleteMessage(message);
    }

    /**
     * @param previous 时间上的前一条消息，没有时为 null
     */
    public void setHasTime(TIMMessage previous) {
        // Both timestamps are in seconds and the gap is 300. A message at 1000 after one at 600
        // (gap 400) shows the time, but after one at 700 (gap exactly 300) it does not, because
        // the test is strictly greater.
        hasTime = previous == null || message.timestamp() - previous.timestamp() > TIME_GAP;
    }

    /** 已撤回时的摘要，未撤回时为 null */
    public String getRevokeSummary() {
        if (message.status() == TIMMessageStatus.HasRevoked) {
            return isSelf() ? "你撤回了一条消息" : "对方撤回了一条消息";
        }
        return null;
    }

    /**
     * @param timestamp 秒
     */
    public String getChatTimeStr(long timestamp) {
        Calendar time = Calendar.getInstance();
        // The timestamp is in seconds and Calendar takes milliseconds, so 1700 becomes 1700000.
        time.setTimeInMillis(timestamp * 1000);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls across year ends, so on the first day of a year "yesterday" is the
        // last day of the previous year and sameDay still matches it.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String pattern;
        if (sameDay(time, today)) {
            pattern = "HH:mm";
        } else if (sameDay(time, yesterday)) {
            // The quotes keep the word as literal text, so its characters are not read as pattern
            // letters.
            pattern = "'昨天' HH:mm";
        } else if (time.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "yyyy-MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time.getTime());
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // Both year and day of year must match, since day of year alone would match the same day
        // in another year.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
