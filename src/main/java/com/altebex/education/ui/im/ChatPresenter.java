/*
 * Drives a chat screen over one Tencent IM conversation: it loads history pages into messageList,
 * sends text, image and voice messages, and handles long-press options such as delete, revoke,
 * resend, save and copy. It observes the MessageEvent singleton, so sent, received and revoked
 * messages all come back through update. update filters events by the current conversation,
 * appends or replaces entries and tells ChatView to refresh. getConversation must run before any
 * load, send or read call, because they all use the conversation field it sets. removeObserver
 * detaches the presenter from the singleton when the screen ends.
 */
package com.altebex.education.ui.im;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import cn.com.altebex.im.IMManager;
import cn.com.altebex.im.bean.ChatOptionBean;
import cn.com.altebex.im.event.MessageEvent;

import com.base.core.base.mvp.BaseModel;
import com.base.core.base.mvp.BasePresenter;
import com.base.core.util.DateUtil;
import com.altebex.education.R;
import com.altebex.education.audio.AudioRecorderUtil;
import com.altebex.education.ui.im.message.CustomMessage;
import com.altebex.education.ui.im.message.ImageMessage;
import com.altebex.education.ui.im.message.Message;
import com.altebex.education.ui.im.message.MessageFactory;
import com.altebex.education.ui.im.message.TextMessage;
import com.altebex.education.ui.im.message.VoiceMessage;
import com.altebex.education.util.AccountHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageOfflinePushSettings;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ChatPresenter extends BasePresenter<BaseModel, ChatView> implements Observer {

    /**
     * Option string resource ids built by the latest longClick and shown in the option dialog.
     */
    private ArrayList<Integer> optionItemBeanList;
    /**
     * True while a history request is in flight; getMessage skips calls made meanwhile, and both
     * SDK callbacks clear it again.
     */
    private boolean isGetMessage;
    private TIMConversation conversation;
    /**
     * Page size for each history request.
     */
    private final int LAST_MESSAGE_NUM = 20;
    /**
     * Displayed messages, oldest first: dealMessage prepends history pages and update appends live
     * messages. The view receives this same list instance.
     */
    private List<Message> messageList = new ArrayList<>();
    /**
     * Message picked by the last longClick; dealOption acts on it, so longClick must run first.
     */
    private Message optionMessage;
    /**
     * Runs resetTitle on the looper of the thread that created the presenter.
     */
    private Handler handler = new Handler();
    /**
     * Created by the first startRecording and reused afterwards.
     */
    private AudioRecorderUtil recorder;

    ChatPresenter(Context context) {
        super(context);
        // Registers for sent, received and revoked message events; removeObserver undoes this.
        MessageEvent.getInstance().addObserver(this);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    /**
     * Two fixed entries; toOptionItem tells them apart by their text resource id.
     */
    public List<ChatOptionBean> getOption() {
        List<ChatOptionBean> chatOptionBeans = new ArrayList<>();
        chatOptionBeans.add(new ChatOptionBean(R.string.chat_option_image, R.drawable.ic_image));
        chatOptionBeans.add(new ChatOptionBean(R.string.chat_option_take_photo, R.drawable.ic_take_photo));
        return chatOptionBeans;
    }

    /**
     * mContext must be an Activity for the cast, and the pick result comes back to it under
     * PictureConfig.CHOOSE_REQUEST. Any option other than the image one opens the camera.
     */
    public void toOptionItem(ChatOptionBean chatOptionBean) {
        if (R.string.chat_option_image == chatOptionBean.text)
            PictureSelector.create(
                    (Activity) mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        else PictureSelector.create(
                (Activity) mContext)
                .openCamera(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Splits the emoticon icons into pages of 19 icons plus a delete icon. With 45 icons this
     * gives pages of 20, 20 and 8 items (7 icons plus delete). With exactly 38 icons the last page
     * holds only the delete icon, and an empty icon list yields one such page.
     */
    public List<List<Integer>> getEmoticonPageList() {
        List<List<Integer>> lists = new ArrayList<>();
        ArrayList<Integer> emoticonList = IMManager.getEmoticon().getEmoticonIconList();
        List<Integer> list = new ArrayList<>();
        for (Integer integer : emoticonList) {
            list.add(integer);
            if (list.size() == 19) {
                list.add(R.drawable.ic_emoji_del);
                lists.add(list);
                list = new ArrayList<>();
            }
        }
        list.add(R.drawable.ic_emoji_del);
        lists.add(list);
        return lists;
    }

    /**
     * Types other than C2C and Group leave the conversation field unchanged, yet the first history
     * page is still requested.
     */
    public void getConversation(int type, String id) {
        if (type == TIMConversationType.C2C.value())
            conversation = IMManager.getConversation(TIMConversationType.C2C, id);
        else if (type == TIMConversationType.Group.value())
            conversation = IMManager.getConversation(TIMConversationType.Group, id);
        getMessage(null);
    }

    /**
     * A null anchor asks the SDK for the newest page, and passing the oldest loaded message pages
     * further back. Calls made while a request is pending are dropped, not queued.
     */
    public void getMessage(@Nullable TIMMessage message) {
        if (!isGetMessage) {
            isGetMessage = true;
            new TIMConversationExt(conversation).getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int i, String s) {
                    isGetMessage = false;
                }

                @Override
                public void onSuccess(List<TIMMessage> timMessages) {
                    isGetMessage = false;
                    dealMessage(timMessages);
                }
            });
        }
    }

    /**
     * Each kept message is inserted at index 0, so the input order is reversed ahead of existing
     * entries; input [m3, m2, m1] ends as [m1, m2, m3, ...]. setHasTime receives the next input
     * element, even one that is filtered out, or null for the last one. loadedCount tells the view
     * how many rows were added at the top.
     */
    public void dealMessage(List<TIMMessage> timMessages) {
        int loadedCount = 0;
        for (int i = 0; i < timMessages.size(); i++) {
            Message message = MessageFactory.getMessage(timMessages.get(i));
            // 去除输入状态、无效的自定义消息和已删除的消息
            if (message != null && timMessages.get(i).status() != TIMMessageStatus.HasDeleted) {
                if (message instanceof CustomMessage) {
                    CustomMessage customMessage = (CustomMessage) message;
                    if (customMessage.getType() == CustomMessage.Type.TYPING || customMessage.getType() == CustomMessage.Type.INVALID)
                        continue;
                }
                loadedCount = loadedCount + 1;
                if (i != timMessages.size() - 1) {
                    message.setHasTime(timMessages.get(i + 1));
                    messageList.add(0, message);
                } else {
                    message.setHasTime(null);
                    messageList.add(0, message);
                }
            }
        }
        if (mView!=null)
            mView.showMessage(messageList, loadedCount);
    }

    /**
     * Image previews prefer the local file path and fall back to the first URL in the image list.
     * Voice messages play in place, and other types do nothing.
     */
    public void click(Message message) {
        if (message instanceof ImageMessage) {
            TIMImageElem timImageElem = (TIMImageElem) message.getMessage().getElement(0);
            if (timImageElem.getPath() != null && !"".equals(timImageElem.getPath()))
                mView.toPreview(timImageElem.getPath());
            else mView.toPreview(timImageElem.getImageList().get(0).getUrl());
        } else if (message instanceof VoiceMessage) ((VoiceMessage) message).playAudio();
    }

    /**
     * Delete is always offered, save only for images and copy only for text. Own messages also get
     * revoke when DateUtil.getTime() minus the SDK timestamp is under 120, and resend when sending
     * failed.
     */
    public void longClick(Message message) {
        optionMessage = message;
        optionItemBeanList = new ArrayList<>();
        optionItemBeanList.add(R.string.txt_delete);
        if (message instanceof ImageMessage)
            optionItemBeanList.add(R.string.txt_save);
        else if (message instanceof TextMessage)
            optionItemBeanList.add(R.string.copy);
        if (message.isSelf()) {
            if (DateUtil.getTime() - message.getMessage().timestamp() < 120 && message.isSelf())
                optionItemBeanList.add(R.string.revoke);
            if (message.isSendFail())
                optionItemBeanList.add(R.string.resend);
        }
        mView.showOptionDialog(optionItemBeanList);
    }

    public void scrollToBottom() {
        mView.notifyMessage(true);
    }

    /**
     * option is one of the string resource ids offered by longClick. On revoke, only errors are
     * handled here; on success the message locator is published, and update's locator branch then
     * swaps the entry for the rebuilt message.
     */
    public void dealOption(int option) {
        if (option == R.string.txt_delete) {
            optionMessage.remove();
            messageList.remove(optionMessage);
            mView.notifyMessage(false);
        } else if (option == R.string.revoke) {
            IMManager.revokeMessage(conversation, optionMessage.getMessage(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    mView.showPromptMessage(s);
                }

                @Override
                public void onSuccess() {
                    MessageEvent.getInstance().onMessageRevoked(new TIMMessageExt(optionMessage.getMessage()).getMessageLocator());
                }
            });
        } else if (option == R.string.resend) {
            // The old entry is dropped first because sendMessage publishes the same message again
            // and update appends it at the end.
            messageList.remove(optionMessage);
            sendMessage(optionMessage.getMessage());
        } else if (option == R.string.txt_save) {
            TIMImageElem timImageElem = (TIMImageElem) optionMessage.getMessage().getElement(0);
            // Server images are saved under the first image's uuid; a message with no image list
            // falls back to the local path and a time-based file name.
            if (timImageElem.getImageList() != null && timImageElem.getImageList().size() > 0)
                mView.downloadImage(timImageElem.getImageList().get(0).getUrl(), timImageElem.getImageList().get(0).getUuid() + ".png");
            else mView.downloadImage(timImageElem.getPath(), DateUtil.getTime() + ".png");
        } else if (option == R.string.copy) {
            String text = optionMessage.getSummary();
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(text);
        }
    }

    public void sendTextMessage(String message) {
        TextMessage textMessage = new TextMessage(message);
        sendMessage(textMessage.getMessage());
    }

    public void sendImageMessage(String path) {
        ImageMessage imageMessage = new ImageMessage(path, true);
        sendMessage(imageMessage.getMessage());
    }

    private void sendVoiceMessage(long duration, String path) {
        VoiceMessage voiceMessage = new VoiceMessage(duration, path);
        sendMessage(voiceMessage.getMessage());
    }

    /**
     * The message is published right away so it shows before the SDK answers. On success a null
     * event follows, which makes update mark the conversation read and refresh. Send failures
     * publish nothing.
     */
    public void sendMessage(TIMMessage timMessage) {
        setOfflinePushSetting(timMessage);
        IMManager.sendMessage(conversation, timMessage, new TIMValueCallBack<TIMMessage>() {

            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        MessageEvent.getInstance().onNewMessage(timMessage);
    }

    /**
     * Enables offline push, with the current user's name as the Android notification title.
     */
    private static void setOfflinePushSetting(TIMMessage timMessage) {
        TIMMessageOfflinePushSettings settings = new TIMMessageOfflinePushSettings();
        settings.setEnabled(true);
        TIMMessageOfflinePushSettings.AndroidSettings androidSettings = new TIMMessageOfflinePushSettings.AndroidSettings();
        androidSettings.setTitle(AccountHelper.getInstance().getUserName());
        settings.setAndroidSettings(androidSettings);
        //离线推送设置
        TIMMessageOfflinePushSettings.IOSSettings iosSettings = new TIMMessageOfflinePushSettings.IOSSettings();
        iosSettings.setBadgeEnabled(true);
        timMessage.setOfflinePushSettings(settings);
    }

    // 设置消息已读
    private void readMessage() {
        // Marks the conversation read; both results are ignored.
        new TIMConversationExt(conversation).setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        // A null argument only marks the conversation read and refreshes. A TIMMessage from
        // another peer or conversation type is ignored. One from this conversation marks it read;
        // a typing message then changes the title, and other types are appended with their time
        // flag set against the current last entry.
        if (o instanceof MessageEvent)
            if (arg instanceof TIMMessage || arg == null) {
                TIMMessage message = (TIMMessage) arg;
                if (message == null) {
                    readMessage();
                    if (mView!=null)
                        mView.notifyMessage(true);
                    return;
                } else if (message.getConversation() == null || !message.getConversation().getPeer().equals(conversation.getPeer()) || message.getConversation().getType() != conversation.getType())
                    return;
                else readMessage();
                Message newMessage = MessageFactory.getMessage(message);
                if (newMessage != null) {
                    if (newMessage instanceof CustomMessage) {
                        switch (((CustomMessage) newMessage).getType()) {
                            case TYPING:
                                if (mView != null)
                                    mView.setTitle(mContext.getString(R.string.chat_typing));
                                // Removing pending callbacks first makes each typing event restart
                                // the 3000 ms window, so the title resets 3 seconds after the last
                                // typing event.
                                handler.removeCallbacks(resetTitle);
                                handler.postDelayed(resetTitle, 3000);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // 显示消息
                        if (messageList.size() == 0)
                            newMessage.setHasTime(null);
                        else newMessage.setHasTime(messageList.get(messageList.size() - 1).getMessage());
                        messageList.add(newMessage);
                    }
                }
                if (mView!=null)
                mView.notifyMessage(true);
            } else if (arg instanceof TIMMessageLocator) {
                // Locator events come from onMessageRevoked. The SDK looks the message up again,
                // and the entry with the same seq and rand is replaced by a freshly built Message.
                TIMMessageLocator locator = (TIMMessageLocator) arg;
                List<TIMMessageLocator> timMessageLocatorList = new ArrayList<>();
                timMessageLocatorList.add(locator);
                new TIMConversationExt(conversation).findMessages(timMessageLocatorList, new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMMessage> timMessages) {
                        TIMMessage message = timMessages.get(0);
                        for (int i = 0, size = messageList.size(); i < size; i++) {
                            TIMMessage timMessage = messageList.get(i).getMessage();
                            if (timMessage.getSeq() == message.getSeq() && timMessage.getRand() == message.getRand()) {
                                messageList.set(i, MessageFactory.getMessage(message));
                                break;
                            }
                        }
                        if (mView!=null)
                        mView.notifyMessage(true);
                    }
                });
            }
    }

    /**
     * Restores the normal title after the typing notice.
     */
    private Runnable resetTitle = () -> mView.resetTitle();

    /**
     * Only asks the view to obtain permissions; recording itself starts through startRecording.
     */
    public void checkRecordPermissions() {
        mView.getRecordPermissions();
    }

    public void startRecording() {
        if (recorder == null)
            recorder = new AudioRecorderUtil(mContext);
        recorder.startRecord();
    }

    /**
     * Does nothing before the first startRecording. A cancelled recording is stopped and
     * discarded. Otherwise an interval below 1 or above 61 shows a prompt, and one from 1 to 61,
     * say 30, is sent as a voice message with the recorded file.
     */
    public void stopRecording(boolean isCancel) {
        if (recorder != null) {
            recorder.stopRecord();
            if (!isCancel) {
                if (recorder.getTimeInterval() < 1)
                    mView.showPromptMessage(mContext.getResources().getString(R.string.chat_audio_too_short));
                else if (recorder.getTimeInterval() > 61)
                    mView.showPromptMessage(mContext.getResources().getString(R.string.chat_audio_too_long));
                else
                    sendVoiceMessage(recorder.getTimeInterval(), recorder.getFilePath());
            }
        }
    }

    /**
     * Must be called when the screen ends; until then the MessageEvent singleton keeps a reference
     * to this presenter and keeps calling update.
     */
    public void removeObserver() {
        MessageEvent.getInstance().deleteObserver(this);
    }
}
