/*
 * Starts the instant-messaging SDK and wires its callbacks into the app. Each incoming message is
 * wrapped by MessageFactory. Custom messages can play a sound, send RxBus events and update
 * per-child flow ids in AccountHelper, and while the app is hidden they can post a JPush local
 * notification. Other messages play a sound and notify whenever the app is hidden. In both
 * branches the badge count is the size of AccountHelper's flow-id list, and login and connection
 * callbacks mostly just log.
 */
package com.altebex.education.util;

import android.content.Context;

import cn.com.altebex.im.IMManager;
import cn.com.altebex.im.event.GroupEvent;
import cn.com.altebex.im.event.MessageEvent;
import cn.com.altebex.im.event.RefreshEvent;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.alibaba.fastjson.JSON;
import com.base.core.app.BaseApplication;
import com.altebex.education.BuildConfig;
import com.altebex.education.R;
import com.altebex.education.app.MyLifecycleHandler;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.UserChildBean;
import com.altebex.education.ui.im.message.CustomMessage;
import com.altebex.education.ui.im.message.Message;
import com.altebex.education.ui.im.message.MessageFactory;
import com.luck.picture.lib.rxbus2.RxBus;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMUserStatusListener;

public class UnionIMHelper {

    public static void init(Context context) {
        // The SDK is initialised with the build's app id before the listener and the user config
        // below are attached.
        IMManager.initIM(context, BuildConfig.IM_APP_ID); //主要是初始化TIMSDK

        //收到腾讯云TIMSDK消息监听
        MessageEvent messageEvent = MessageEvent.getInstance();
        // Only a CustomMessage with a non-null bean takes the custom path. A custom message whose
        // bean is null does nothing at all.
        messageEvent.setLocalNotificationListener(msg -> {
            Message message = MessageFactory.getMessage(msg);
            if (message instanceof CustomMessage) {
                if (((CustomMessage) message).getCustomMessageBean() != null) {
                    //根据不同的消息类型做出不同的响应
                    CustomMessage customMessage = (CustomMessage) message;
                    // The ring and serviceType checks are independent, so one message can both
                    // play the sound and send event 25.
                    if (customMessage.getCustomMessageBean().getRing() == 1) {
                        SoundUtil.getInstance().play();
                    }
                    if (customMessage.getCustomMessageBean().getServiceType() == 105) {
                        RxBus.getDefault().send(25);
                    }
                    // 按班级更新孩子的标红记录
                    if ("spy".equals(customMessage.getSender()) &&
                            "PARENT".equals(AccountHelper.getInstance().getUserType()) &&
                            AccountHelper.getInstance().getChildren() != null) {
                        // This runs only for parent accounts with a non-null child list and a
                        // sender equal to "spy". Each child whose grade id equals the message's
                        // class id gets the service id removed when msgType is 3, and added
                        // otherwise. A child with no grade, or with a different grade, is left
                        // unchanged.
                        for (UserChildBean child : AccountHelper.getInstance().getChildren()) {
                            if (child.getGrade() != null && child.getGrade().getId() == customMessage.getCustomMessageBean().getClassId()) {
                                if (customMessage.getCustomMessageBean().getMsgType() == 3) {
                                    AccountHelper.getInstance().removeFlowId(new FlowRedBean(customMessage.getCustomMessageBean().getServiceId(), child.getId()));
                                } else {
                                    AccountHelper.getInstance().addFlowId(customMessage.getCustomMessageBean().getServiceId(), child.getId());
                                }
                            }
                        }
                    }
                    // Event 22 is sent for every custom message that has a bean, and only after
                    // the flow-id updates above.
                    RxBus.getDefault().send(22);
                    // 是否推送通知
                    if (customMessage.getCustomMessageBean().getOnlinePush() == 1 && !MyLifecycleHandler.isApplicationVisible()) {
                        // 设置角标
                        JPushInterface.setBadgeNumber(BaseApplication.getContext(), AccountHelper.getInstance().getFlowIdList().size());
                        // This is reached only when onlinePush is 1 and the app is not visible.
                        // The notification id is the message id, and the whole bean is serialised
                        // to JSON as the extras.
                        JPushLocalNotification jPushLocalNotification = new JPushLocalNotification();
                        jPushLocalNotification.setNotificationId(customMessage.getMessageId());
                        jPushLocalNotification.setTitle(context.getString(R.string.app_name));
                        jPushLocalNotification.setContent(customMessage.getCustomMessageBean().getContent());
                        jPushLocalNotification.setExtras(JSON.toJSONString(customMessage.getCustomMessageBean()));
                        JPushInterface.addLocalNotification(context, jPushLocalNotification);
                    }
                }
            } else {
                // Non-custom messages always play the sound, unlike custom ones, which play it
                // only when ring is 1.
                SoundUtil.getInstance().play();
                if (!MyLifecycleHandler.isApplicationVisible()) {
                    // 设置角标
                    JPushInterface.setBadgeNumber(BaseApplication.getContext(), AccountHelper.getInstance().getFlowIdList().size());
                    JPushLocalNotification jPushLocalNotification = new JPushLocalNotification();
                    // The SDK message id is a string, so it must be numeric for Long.valueOf to
                    // parse it into a notification id.
                    jPushLocalNotification.setNotificationId(Long.valueOf(message.getMessage().getMsgId()));
                    jPushLocalNotification.setTitle("新消息");
                    jPushLocalNotification.setContent(message.getSummary());
                    JPushInterface.addLocalNotification(context, jPushLocalNotification);
                }
            }
        });

        //消息离线推送设置
        TIMOfflinePushSettings pushSettings = new TIMOfflinePushSettings();
        // Offline push is switched on here. The same messageEvent that received the listener above
        // is passed to setUserConfig, together with the group and refresh events and these push
        // settings.
        pushSettings.setEnabled(true);

        //回调监听
        IMManager.setUserConfig(new TIMUserStatusListener() { //用户的登录状态
            @Override
            public void onForceOffline() { // 被踢下线
                Logger.d("onForceOffline");
                // A forced logout sends event 21 on RxBus, while signature expiry and connection
                // changes are only logged.
                RxBus.getDefault().send(21);
            }

            @Override
            public void onUserSigExpired() { // 票据过期
                Logger.d("onUserSigExpired");
            }
        }, new TIMConnListener() { // 连接状态
            @Override
            public void onConnected() {
                Logger.d("onConnected");
            }

            @Override
            public void onDisconnected(int code, String desc) {
                Logger.d("onDisconnected");
            }

            @Override
            public void onWifiNeedAuth(String name) {
                Logger.d("onWifiNeedAuth");
            }
        }, GroupEvent.getInstance(), RefreshEvent.getInstance(), messageEvent, false, true, pushSettings);
    }


}
