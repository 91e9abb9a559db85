// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM "cloud" of this process: every user's conversations and messages are kept in memory. A message sent to a
 * peer (or a group) is stored in the sender's conversation and in the receiving user's; messages that reach a user
 * who is not logged in are handed to the message listeners when that user logs in. Callbacks come on the main thread.
 */
public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private static final int STATUS_LOGINED = 1;
    private static final int STATUS_LOGOUT = 3;

    private Context context;
    private Handler handler;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMOfflinePushSettings offlinePushSettings;
    private TIMOfflinePushToken offlinePushToken;
    private String loginUser;
    private long lastSeq;
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    // user -> that user's conversations (key type:peer)
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    // user -> messages received while the user was not logged in
    private final Map<String, List<TIMMessage>> unsynced = new HashMap<>();

    public static TIMManager getInstance() {
        return instance;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        this.context = context.getApplicationContext();
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callBack) {
        if (loginUser == null) {
            post(() -> callBack.onError(6014, "not logged in"));
            return;
        }
        offlinePushToken = token;
        post(callBack::onSuccess);
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /** Logs in with the user signature the app's backend issued for identifier. */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (context == null) {
            post(() -> callBack.onError(6013, "sdk not initialized"));
            return;
        }
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            post(() -> callBack.onError(70001, "identifier or userSig is empty"));
            return;
        }
        loginUser = identifier;
        prefs().edit().putString("identifier", identifier).putString("userSig", userSig).apply();
        post(() -> {
            if (userConfig.connListener != null) {
                userConfig.connListener.onConnected();
            }
            callBack.onSuccess();
            List<TIMMessage> received = unsynced.remove(identifier);
            if (received != null) {
                onNewMessages(received);
            }
            if (userConfig.refreshListener != null) {
                userConfig.refreshListener.onRefresh();
            }
        });
    }

    /** Logs in again with the signature kept from the last login of identifier on this device. */
    public void autoLogin(String identifier, TIMCallBack callBack) {
        if (context == null) {
            post(() -> callBack.onError(6013, "sdk not initialized"));
            return;
        }
        String userSig = null;
        if (identifier.equals(prefs().getString("identifier", null))) {
            userSig = prefs().getString("userSig", null);
        }
        if (userSig == null) {
            post(() -> callBack.onError(6026, "no login of " + identifier + " kept on this device"));
            return;
        }
        login(identifier, userSig, callBack);
    }

    public void logout(TIMCallBack callBack) {
        if (context == null) {
            post(() -> callBack.onError(6013, "sdk not initialized"));
            return;
        }
        loginUser = null;
        prefs().edit().clear().apply();
        post(callBack::onSuccess);
    }

    public int getLoginStatus() {
        return loginUser != null ? STATUS_LOGINED : STATUS_LOGOUT;
    }

    public String getLoginUser() {
        return loginUser != null ? loginUser : "";
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return conversation(getLoginUser(), type, peer);
    }

    /** The logged-in user's conversations, the latest message first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>(conversationsOf(getLoginUser()).values());
        Collections.sort(list, (a, b) -> Long.compare(lastTime(b), lastTime(a)));
        return list;
    }

    public boolean deleteConversation(TIMConversationType type, String peer) {
        return conversationsOf(getLoginUser()).remove(type.value() + ":" + peer) != null;
    }

    private static long lastTime(TIMConversation conversation) {
        TIMMessage last = conversation.getLastMsg();
        return last != null ? last.timestamp() : 0;
    }

    private Map<String, TIMConversation> conversationsOf(String user) {
        Map<String, TIMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    private TIMConversation conversation(String user, TIMConversationType type, String peer) {
        Map<String, TIMConversation> map = conversationsOf(user);
        String key = type.value() + ":" + peer;
        TIMConversation conversation = map.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(user, type, peer);
            map.put(key, conversation);
        }
        return conversation;
    }

    void send(TIMConversation conversation, TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        if (loginUser == null || !loginUser.equals(conversation.owner)) {
            message.status = TIMMessageStatus.SendFail;
            post(() -> callBack.onError(6014, "not logged in"));
            return;
        }
        message.sender = loginUser;
        message.conversation = conversation;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = TIMMessageStatus.Sending;
        if (!conversation.messages.contains(message)) {
            conversation.messages.add(message);
        }
        post(() -> {
            for (TIMElem elem : message.elements) {
                elem.onSent(message);
            }
            message.status = TIMMessageStatus.SendSucc;
            for (TIMConversation receiver : receivers(conversation)) {
                TIMMessage copy = message.copyFor(receiver);
                receiver.messages.add(copy);
                if (receiver.owner.equals(loginUser)) {
                    onNewMessages(Collections.singletonList(copy));
                } else {
                    List<TIMMessage> list = unsynced.get(receiver.owner);
                    if (list == null) {
                        list = new ArrayList<>();
                        unsynced.put(receiver.owner, list);
                    }
                    list.add(copy);
                }
            }
            callBack.onSuccess(message);
        });
    }

    /** The other users' conversations a message sent in this one reaches. */
    private List<TIMConversation> receivers(TIMConversation from) {
        List<TIMConversation> list = new ArrayList<>();
        if (from.getType() == TIMConversationType.C2C) {
            if (!from.getPeer().equals(from.owner)) {
                list.add(conversation(from.getPeer(), TIMConversationType.C2C, from.owner));
            }
        } else {
            String key = from.getType().value() + ":" + from.getPeer();
            for (Map.Entry<String, Map<String, TIMConversation>> entry : conversations.entrySet()) {
                TIMConversation member = entry.getValue().get(key);
                if (member != null && !entry.getKey().equals(from.owner)) {
                    list.add(member);
                }
            }
        }
        return list;
    }

    /** Revokes the message for everyone holding it. */
    void revoke(TIMMessage message, TIMCallBack callBack) {
        post(() -> {
            for (Map<String, TIMConversation> map : conversations.values()) {
                for (TIMConversation conversation : map.values()) {
                    for (TIMMessage stored : conversation.messages) {
                        if (stored.getSeq() == message.getSeq() && stored.getRand() == message.getRand()) {
                            stored.status = TIMMessageStatus.HasRevoked;
                        }
                    }
                }
            }
            callBack.onSuccess();
        });
    }

    private void onNewMessages(List<TIMMessage> messages) {
        for (TIMMessageListener listener : messageListeners) {
            if (listener.onNewMessages(messages)) {
                break;
            }
        }
    }

    synchronized long nextSeq() {
        return ++lastSeq;
    }

    void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("imsdk_login", Context.MODE_PRIVATE);
    }
}
