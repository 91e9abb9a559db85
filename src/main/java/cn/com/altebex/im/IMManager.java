/*
 * A static facade over the IM SDK's TIMManager and its extension managers. It covers SDK setup,
 * user configuration, login and logout, conversations and messages, group members, and voice
 * playback. Voice playback keeps shared static state: the animation of the bubble that is
 * currently playing, and the file of the latest download. Because playSound stops any earlier
 * sound before starting, only one sound plays at a time. The emoticon provider is also held
 * statically; it defaults to BaseEmoticonImpl until setEmoticon replaces it.
 */
package cn.com.altebex.im;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import cn.com.altebex.im.emoticon.BaseEmoticonImpl;
import cn.com.altebex.im.emoticon.IEmoticon;

import com.base.core.app.BaseApplication;
import com.base.core.util.DateUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.conversation.ProgressInfo;
import com.tencent.imsdk.ext.group.TIMGroupManagerExt;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;
import com.tencent.imsdk.ext.message.TIMUserConfigMsgExt;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class IMManager {
    public static final String SPY = "spy";
    public static final String ASSISTANT = "assistant";
    public static final String PUBLIC = "Public";

    /**
     * Shared emoticon provider. The static block installs a BaseEmoticonImpl, so getEmoticon
     * returns non-null unless setEmoticon is given null.
     */
    private static IEmoticon iEmoticon;

    static {
        iEmoticon = new BaseEmoticonImpl();
    }

    /**
     * 初始化IM
     */
    public static void initIM(Context context, int sdkAppId) {
        TIMSdkConfig timSdkConfig = new TIMSdkConfig(sdkAppId)
                .setLogLevel(6);

        try {
            // Any exception from SDK init is printed and swallowed, so callers get no signal that
            // initialization failed.
            TIMManager.getInstance().init(context.getApplicationContext(), timSdkConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setEmoticon(IEmoticon emoticon) {
        iEmoticon = emoticon;
    }

    public static IEmoticon getEmoticon() {
        return iEmoticon;
    }

    /**
     * 设置连接管理器
     */
    public static void setUserConfig(TIMUserStatusListener userStatusListener,
                                     TIMConnListener connListener,
                                     TIMGroupEventListener groupEventListener,
                                     TIMRefreshListener refreshListener,
                                     TIMMessageRevokedListener messageRevokedListener,
                                     boolean isAutoReport, boolean isReadReceiptEnable, TIMOfflinePushSettings pushSettings) {
        // The listeners go into a TIMUserConfig. TIMUserConfigMsgExt then wraps it to add the
        // revoke listener and read-receipt options, and auto report is set off here.
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(userStatusListener)
                .setConnectionListener(connListener)
                .setGroupEventListener(groupEventListener)
                .setRefreshListener(refreshListener);

        //扩展消息接口
        TIMUserConfigMsgExt config = new TIMUserConfigMsgExt(userConfig)
                .setMessageRevokedListener(messageRevokedListener)//启用撤回消息提示
                .enableAutoReport(false)//关闭上报
                .enableReadReceipt(isReadReceiptEnable);//开启已读回执
        // The SDK receives the wrapped config, not the plain userConfig, so the revoke listener
        // and the read-receipt flag take effect along with the base listeners.
        TIMManager.getInstance().setUserConfig(config);

        //设置离线推送配置
        TIMManager.getInstance().setOfflinePushSettings(pushSettings);
    }

    /**
     * 网络是否登录
     */
    public static boolean isLogin() {
        // True only when the SDK reports status 1; every other status value counts as not logged
        // in.
        return TIMManager.getInstance().getLoginStatus() == 1;
    }

    /**
     * 自动登录
     */
    public static void autoLogin(String identifier, TIMCallBack callBack) {
        // No signature is passed; the outcome arrives asynchronously through callBack, not as a
        // return value.
        TIMManager.getInstance().autoLogin(identifier, callBack);
    }

    /**
     * 用户登录
     */
    public static void loginAccount(String uid, String sig, TIMCallBack callBack) {
        TIMManager.getInstance().login(uid, sig, callBack);
    }

    /**
     * 用户退出
     */
    public static void logoutAccount(TIMCallBack callBack) {
        TIMManager.getInstance().logout(callBack);
    }

    //------------------------------------会话与消息管理------------------------------------
    public static TIMConversation getConversation(TIMConversationType type, String peer) {
        return TIMManager.getInstance().getConversation(type, peer);
    }

    public static List<TIMConversation> getConversationList() {
        return TIMManagerExt.getInstance().getConversationList();
    }

    public static void getUserProfileList(List<TIMConversation> list,
                                          TIMValueCallBack<List<TIMUserProfile>> callBack) {
        // Collects one peer id per conversation in list order, duplicates included. An empty list
        // yields an empty request, and a null list throws NullPointerException.
        List<String> identifierList = new ArrayList<>();
        for (TIMConversation item : list) {
            identifierList.add(item.getPeer());
        }
        // The profiles arrive through callBack, not as a return value.
        TIMFriendshipManager.getInstance().getUsersProfile(identifierList, true, callBack);
    }

    public static TIMMessage getLastMessage(TIMConversation conv) {
        // Builds a new TIMConversationExt wrapper on each call to reach the last-message lookup.
        return new TIMConversationExt(conv).getLastMsg();
    }

    public static void sendMessage(TIMConversation conversation, final TIMMessage timMessage,
                                   TIMValueCallBack<TIMMessage> callBack) {
        conversation.sendMessage(timMessage, callBack);
    }

    public static void addMessageReceiveListener(TIMMessageListener lst) {
        // A listener stays registered with the SDK until removeMessageReceiveListener is called
        // with the same instance.
        TIMManager.getInstance().addMessageListener(lst);
    }

    public static void removeMessageReceiveListener(TIMMessageListener lst) {
        TIMManager.getInstance().removeMessageListener(lst);
    }

    /**
     * 播放音频信息
     */
    private static AnimationDrawable audioAnimation; // 播放时帧动画
    /**
     * Target file of the most recent download started by playSound. The download callback reads
     * this static field, not a local copy.
     */
    private static File audioTemp;

    /**
     * Acts only after playSound has registered an animation. The field is not cleared afterward,
     * so later calls stop the same animation and the player again.
     */
    public static void stopSound() {
        if (audioAnimation != null) {
            audioAnimation.stop();
            // Returns the animation to its first frame so it does not stay on a mid-cycle frame
            // after stopping.
            audioAnimation.selectDrawable(0);
            MediaUtil.getInstance().stop();
        }
    }

    private static File getAudioFile() {
        // Files live in an audio folder under the app-specific external files directory; mkdir
        // creates only that last folder.
        File dir = new File(BaseApplication.getContext().getExternalFilesDir(null).getAbsolutePath(), "audio");
        if (!dir.exists())
            dir.mkdir();
        // File names have one-second resolution, so two calls within the same second return the
        // same path.
        return new File(dir, DateUtil.getCurrTime("yyyyMMddHHmmss"));
    }

    public static void playSound(AnimationDrawable ad, TIMSoundElem elem) {
        // Stopping first halts the previous sound and resets its animation before the new
        // animation replaces it in the shared field.
        stopSound();
        audioAnimation = ad;
        // An empty path means the sound is not stored locally yet, so it is downloaded to a fresh
        // file and played on completion. Progress and errors are ignored, so a failed download
        // plays nothing and the animation never starts.
        if ("".equals(elem.getPath())) {//下载到接收方 path为空
            audioTemp = getAudioFile();
            elem.getSoundToFile(audioTemp.getAbsolutePath(), new TIMValueCallBack<ProgressInfo>() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess(ProgressInfo progressInfo) {
                }
            }, new TIMCallBack() {
                @Override
                public void onError(int code, String msg) {
                }

                @Override
                public void onSuccess() {
                    // Reads the shared audioTemp field at completion time.
                    playVoice(audioTemp);
                }
            });
        } else {//发送方直接播放
            // The sender side already has the recorded file, so it plays straight from that path.
            playVoice(new File(elem.getPath()));
        }
    }

    private static void playVoice(File soundFile) {
        // Any exception here, such as a missing file, is swallowed before audioAnimation.start()
        // runs, so nothing plays and no animation runs.
        try {
            InputStream is = new FileInputStream(soundFile);
            MediaUtil.getInstance().play(is);
            audioAnimation.start();
            // When playback ends, stopSound resets the animation to frame 0 and stops the player.
            MediaUtil.getInstance().setEventListener(new MediaUtil.EventListener() {
                @Override
                public void onStop() {
                    stopSound();
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 获取群成员信息
     */
    public static void getGroupMemberList(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        // The member list arrives through callBack.
        TIMGroupManagerExt.getInstance().getGroupMembers(groupId, callBack);
    }

    /**
     * 删除本地消息
     */
    public static void deleteMessage(TIMMessage timMessage) {
        new TIMMessageExt(timMessage).remove();
    }

    /**
     * 删除指定会话，清除所有聊天记录
     */
    public static void deleteConversation(TIMConversationType type, String identifier) {
        TIMManagerExt.getInstance().deleteConversation(type, identifier);
    }

    /**
     * 撤回消息
     */
    public static void revokeMessage(TIMConversation conversation, final TIMMessage timMessage, TIMCallBack callBack) {
        // The revoke outcome is reported through callBack, separately from the revoke listener
        // registered in setUserConfig.
        new TIMConversationExt(conversation).revokeMessage(timMessage, callBack);
    }
}
