// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;
import com.tencent.imsdk.ext.message.TIMUserConfigMsgExt;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The IM "cloud" of this process: every user's conversations and messages are kept in memory. A message sent to a
 * peer (or a group) is stored in the sender's conversation and in the receiving user's, and handed to the message
 * listeners of each device where that user is logged in; messages that reach a user who is logged in nowhere are
 * handed on when that user logs in. getInstance() is this phone; newDevice() another phone (a second user). The
 * files of messages are kept here too and served over HTTP. Callbacks come on the main thread.
 */
public class TIMManager {
    private static final List<TIMManager> devices = new CopyOnWriteArrayList<>();
    private static final TIMManager instance = new TIMManager("imsdk_login");
    private static final int STATUS_LOGINED = 1;
    private static final int STATUS_LOGOUT = 3;
    private static long lastSeq;
    // user -> that user's conversations (key type:peer)
    private static final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    // user -> messages received while the user was logged in nowhere
    private static final Map<String, List<TIMMessage>> unsynced = new HashMap<>();
    // uuid -> file of a sent message, served at the address upload gives
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static HttpServer fileServer;
    private static Handler handler;

    private final String prefsName;
    private Context context;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMOfflinePushSettings offlinePushSettings;
    private TIMOfflinePushToken offlinePushToken;
    private String loginUser;
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    private TIMManager(String prefsName) {
        this.prefsName = prefsName;
        devices.add(this);
    }

    public static TIMManager getInstance() {
        return instance;
    }

    /** Not in the SDK: another phone on the same IM cloud, for a second user (tests send from it). */
    public static TIMManager newDevice(Context context) {
        TIMManager device = new TIMManager("imsdk_login_" + devices.size());
        device.init(context, null);
        return device;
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

    private static Map<String, TIMConversation> conversationsOf(String user) {
        Map<String, TIMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        return map;
    }

    private static TIMConversation conversation(String user, TIMConversationType type, String peer) {
        Map<String, TIMConversation> map = conversationsOf(user);
        String key = type.value() + ":" + peer;
        TIMConversation conversation = map.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(user, type, peer);
            map.put(key, conversation);
        }
        return conversation;
    }

    /** Sends from the device where the conversation's owner is logged in. */
    static void send(TIMConversation conversation, TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        if (devicesOf(conversation.owner).isEmpty()) {
            message.status = TIMMessageStatus.SendFail;
            post(() -> callBack.onError(6014, "not logged in"));
            return;
        }
        message.sender = conversation.owner;
        message.conversation = conversation;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = TIMMessageStatus.Sending;
        if (!conversation.messages.contains(message)) {
            conversation.messages.add(message);
        }
        post(() -> {
            try {
                for (TIMElem elem : message.elements) {
                    elem.onSent(message);
                }
            } catch (IOException e) {
                message.status = TIMMessageStatus.SendFail;
                callBack.onError(6004, "file not sent: " + e.getMessage());
                return;
            }
            message.status = TIMMessageStatus.SendSucc;
            for (TIMConversation receiver : receivers(conversation)) {
                deliver(message, receiver);
            }
            callBack.onSuccess(message);
        });
    }

    /**
     * Not in the SDK: a message an app's backend sends from one of its accounts to a user through the IM server
     * (Tencent IM's REST API, openim/sendmsg), received as any other.
     */
    public static void sendFromServer(String from, String to, TIMMessage message) {
        post(() -> {
            message.sender = from;
            message.status = TIMMessageStatus.SendSucc;
            deliver(message, conversation(to, TIMConversationType.C2C, from));
        });
    }

    /** Stores a copy of the message in the receiving conversation and hands it to its owner's devices (or keeps it). */
    private static void deliver(TIMMessage message, TIMConversation receiver) {
        TIMMessage copy = message.copyFor(receiver);
        receiver.messages.add(copy);
        List<TIMManager> online = devicesOf(receiver.owner);
        for (TIMManager device : online) {
            device.onNewMessages(Collections.singletonList(copy));
        }
        refreshed(receiver);
        if (online.isEmpty()) {
            List<TIMMessage> list = unsynced.get(receiver.owner);
            if (list == null) {
                list = new ArrayList<>();
                unsynced.put(receiver.owner, list);
            }
            list.add(copy);
        }
    }

    /** Tells the devices of the conversation's owner that it changed (a message came, messages were read). */
    static void refreshed(TIMConversation conversation) {
        post(() -> {
            for (TIMManager device : devicesOf(conversation.owner)) {
                if (device.userConfig.refreshListener != null) {
                    device.userConfig.refreshListener.onRefreshConversation(Collections.singletonList(conversation));
                }
            }
        });
    }

    private static List<TIMManager> devicesOf(String user) {
        List<TIMManager> list = new ArrayList<>();
        for (TIMManager device : devices) {
            if (user.equals(device.loginUser)) {
                list.add(device);
            }
        }
        return list;
    }

    /** The other users' conversations a message sent in this one reaches. */
    private static List<TIMConversation> receivers(TIMConversation from) {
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

    /** Revokes the message for everyone holding it; the devices of the other users are told. */
    static void revoke(TIMMessage message, TIMCallBack callBack) {
        post(() -> {
            for (Map.Entry<String, Map<String, TIMConversation>> user : conversations.entrySet()) {
                for (TIMConversation conversation : user.getValue().values()) {
                    for (TIMMessage stored : conversation.messages) {
                        if (stored.getSeq() == message.getSeq() && stored.getRand() == message.getRand()) {
                            stored.status = TIMMessageStatus.HasRevoked;
                            if (!user.getKey().equals(message.getSender())) {
                                revoked(user.getKey(), stored);
                            }
                        }
                    }
                }
            }
            callBack.onSuccess();
        });
    }

    private static void revoked(String user, TIMMessage message) {
        for (TIMManager device : devicesOf(user)) {
            if (device.userConfig instanceof TIMUserConfigMsgExt) {
                TIMMessageRevokedListener listener = ((TIMUserConfigMsgExt) device.userConfig).getMessageRevokedListener();
                if (listener != null) {
                    listener.onMessageRevoked(new TIMMessageExt(message).getMessageLocator());
                }
            }
        }
    }

    /** Keeps a file of a sent message; its address on the IM side. */
    static synchronized String upload(String path, String uuid) throws IOException {
        files.put(uuid, Files.readAllBytes(new File(path).toPath()));
        if (fileServer == null) {
            fileServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            fileServer.createContext("/", exchange -> {
                byte[] bytes = files.get(exchange.getRequestURI().getPath().substring(1));
                exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes == null ? new byte[0] : bytes);
                }
            });
            fileServer.start();
        }
        return "http://127.0.0.1:" + fileServer.getAddress().getPort() + "/" + uuid;
    }

    /** The bytes of a file kept by upload. */
    static byte[] download(String uuid) {
        return files.get(uuid);
    }

    private void onNewMessages(List<TIMMessage> messages) {
        for (TIMMessageListener listener : messageListeners) {
            if (listener.onNewMessages(messages)) {
                break;
            }
        }
    }

    static synchronized long nextSeq() {
        return ++lastSeq;
    }

    static void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
