/*
 * Wraps an IM custom message whose first element carries JSON. The constructor sorts it once into
 * typing, service or invalid and keeps the parsed service fields, and the display methods draw the
 * summary text into the chat bubble. Because sorting happens only at construction, getType,
 * isServiceMessage and getCustomMessageBean just read the stored result.
 */
package com.altebex.education.ui.im.message;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.base.core.app.BaseApplication;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;

/**
 * 自定义消息：数据为 JSON。{"userAction":14} 为对方正在输入；其余为服务消息（如 spy 发来的作业、通知等提醒），
 * 字段见 {@link CustomMessageBean}。
 */
public class CustomMessage extends Message {

    /** 正在输入 */
    private static final int ACTION_TYPING = 14;

    public enum Type {
        TYPING,
        SERVICE,
        INVALID
    }

    /**
     * Stays INVALID when the payload is null, parses to null or fails to parse.
     */
    private Type type = Type.INVALID;
    private CustomMessageBean customMessageBean;

    public CustomMessage(TIMMessage message) {
        this.message = message;
        // Assumes the first element is a custom element; MessageFactory builds this class only
        // when that element's type is Custom.
        byte[] data = ((TIMCustomElem) message.getElement(0)).getData();
        if (data == null) {
            return;
        }
        try {
            JSONObject json = JSON.parseObject(new String(data, StandardCharsets.UTF_8));
            if (json == null) {
                return;
            }
            // getIntValue yields 0 for a missing key, so any parsed object without userAction 14
            // is treated as a service message, even one with none of the service fields.
            if (json.getIntValue("userAction") == ACTION_TYPING) {
                type = Type.TYPING;
            } else {
                // Fields are filled by name from the JSON keys; a key absent from the payload
                // leaves the bean's default of 0 or null.
                customMessageBean = json.toJavaObject(CustomMessageBean.class);
                type = Type.SERVICE;
            }
        } catch (JSONException e) {
            type = Type.INVALID;
        }
    }

    public Type getType() {
        return type;
    }

    public boolean isServiceMessage() {
        return type == Type.SERVICE;
    }

    public CustomMessageBean getCustomMessageBean() {
        return customMessageBean;
    }

    public long getMessageId() {
        // The IM id string must be a decimal number, or Long.parseLong throws
        // NumberFormatException.
        return Long.parseLong(message.getMsgId());
    }

    @Override
    public void showMessage(BaseViewHolder holder, Context context) {
        clearView(holder);
        // When checkRevoke reports true, the method returns before adding any text view.
        if (checkRevoke(holder)) return;
        TextView textView = new TextView(BaseApplication.getContext());
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension is applied as raw pixels with no
        // further scaling.
        textView.setTextSize(0, BaseApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.qb_px_32));
        textView.setTextColor(context.getResources().getColor(R.color.color_home_text));
        textView.setText(getSummary());
        getBubbleView(holder).addView(textView);
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        // A revoke summary wins over the content; with neither, as for a typing message, the
        // result is an empty string.
        String summary = getRevokeSummary();
        if (summary != null) {
            return summary;
        }
        if (customMessageBean != null && customMessageBean.getContent() != null) {
            return customMessageBean.getContent();
        }
        return "";
    }

    /**
     * 服务消息的内容
     */
    public static class CustomMessageBean {
        private int serviceType;    // 服务类型，105 另行通知刷新
        private long serviceId;     // 服务 Id
        private long classId;       // 班级 Id
        private int msgType;        // 3 为撤销（去掉该服务的标红）
        private int ring;           // 1 为响铃
        private int onlinePush;     // 1 为应用在后台时发本地通知
        private String content;     // 通知内容

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public long getServiceId() {
            return serviceId;
        }

        public void setServiceId(long serviceId) {
            this.serviceId = serviceId;
        }

        public long getClassId() {
            return classId;
        }

        public void setClassId(long classId) {
            this.classId = classId;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public int getRing() {
            return ring;
        }

        public void setRing(int ring) {
            this.ring = ring;
        }

        public int getOnlinePush() {
            return onlinePush;
        }

        public void setOnlinePush(int onlinePush) {
            this.onlinePush = onlinePush;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
