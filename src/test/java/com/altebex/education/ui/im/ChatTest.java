package com.altebex.education.ui.im;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.util.AccountHelper;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat: the conversations tab, the contacts of the user's classes, a chat with another user (who sends from their own
 * phone, signed in to the IM stand-in), and the search of conversations.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ChatTest.Microphone.class)
public class ChatTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        AccountHelper.getInstance().setShowHomeParentGuide(false);
    }

    @Test
    public void contactsListTheTeachersAndParentsOfEachClassAndOpenTheChat() {
        JSONObject teacher = Users.add(app, "13814000101", "TEACHER");
        JSONObject other = Users.add(app, "13814000102", "TEACHER");
        JSONObject parent = Users.add(app, "13814000103", "PARENT");
        JSONObject classmate = Users.add(app, "13814000104", "PARENT");
        JSONObject grade = Users.addClass(app, teacher, "三年级一班");
        Users.join(app, grade, parent);
        Users.join(app, grade, classmate);
        JSONObject second = Users.addClass(app, other, "四年级二班");
        JSONObject child = new JSONObject();
        child.put("id", "20103");
        child.put("realName", "小明");
        child.put("gradeId", second.get("id"));
        // The first child stays first. The second child is in the other teacher's class, which the
        // parent is added to below.
        parent.put("children", new JSONArray(Arrays.asList(parent.getJSONArray("children").get(0), child)));
        second.getJSONArray("memberIds").add(parent.getString("id"));
        login("13814000103");

        clickOnChatsTab("通讯录");
        // With no class tapped, the first class's members are listed, each group headed by its
        // index letter.
        assertEquals(Arrays.asList("通讯录", "三年级一班", "四年级二班", "J", "孩子0104", "家长", "Y", "用户0101"), app.texts());
        app.click("四年级二班");
        // Tapping a class lists only that class's members, so the other parent is gone.
        assertEquals(Arrays.asList("通讯录", "三年级一班", "四年级二班", "Y", "用户0102"), app.texts());

        app.click("用户0102");
        assertTrue(app.current() instanceof ChatActivity);
        assertEquals(Collections.singletonList("用户0102"), app.texts().subList(0, 1));
        send("你好");
        // On the other phone, the parent's conversation is named by the parent's id and type.
        assertEquals("你好", text(phoneOf(other).getConversation(TIMConversationType.C2C, "814000103PARENT").getLastMsg()));
    }

    @Test
    public void contactsOfAClassTheUserLeftAreRefused() {
        JSONObject teacher = Users.add(app, "13814000201", "TEACHER");
        Users.addClass(app, teacher, "三年级一班");
        JSONObject second = Users.addClass(app, Users.add(app, "13814000202", "TEACHER"), "四年级二班");
        Users.join(app, second, teacher);
        login("13814000201");
        clickOnChatsTab("通讯录");
        // Membership is removed after the contacts loaded, so the refusal comes from the check
        // made on the tap.
        synchronized (app.backend.store) {
            second.getJSONArray("memberIds").remove(teacher.getString("id"));
        }
        app.click("四年级二班");
        assertEquals("您已不在该班级", app.toast());
    }

    @Test
    public void aTeacherAndAParentChatWithTextAndEmoticons() {
        JSONObject teacher = Users.add(app, "13814000301", "TEACHER");
        JSONObject parent = Users.add(app, "13814000302", "PARENT");
        Users.join(app, Users.addClass(app, teacher, "三年级一班"), parent);
        TIMManager phone = phoneOf(parent);
        login("13814000301");
        clickOnChatsTab("通讯录");
        app.click("孩子0302");
        assertEquals(Arrays.asList("家长", "孩子0302"), app.texts().subList(0, 2));

        send("你好");
        app.click(R.id.iv_chat_input_emoticon);
        // The panel's first page is itself a list of emoticons, and its item 1 is tapped.
        RecyclerView page = ((RecyclerView) app.view(R.id.rcv_chat_option)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rcv_page_emoticon);
        page.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.settle();
        assertEquals("[撇嘴]", ((TextView) app.view(R.id.et_chat_input_text)).getText().toString());
        app.click(R.id.tv_chat_input_submit);
        TIMConversation atParent = phone.getConversation(TIMConversationType.C2C, "814000301TEACHER");
        assertEquals("[撇嘴]", text(atParent.getLastMsg()));
        // Two messages unread on the parent's phone: the text and the emoticon.
        assertEquals(2, atParent.getUnreadMessageNum());

        send(phone, "814000301TEACHER", textElem("老师好"));
        String now = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        assertEquals(Arrays.asList("家长", "孩子0302", now, "你好", "[撇嘴]", "老师好"), app.texts().subList(0, 6));
        // Having the chat open marks the parent's new message as read at once.
        assertEquals(0, TIMManager.getInstance().getConversation(TIMConversationType.C2C, "814000302PARENT").getUnreadMessageNum());
    }

    @Test
    public void aMessagesOptionsCopyRevokeAndDeleteIt() {
        JSONObject teacher = Users.add(app, "13814000901", "TEACHER");
        JSONObject parent = Users.add(app, "13814000902", "PARENT");
        Users.join(app, Users.addClass(app, teacher, "三年级一班"), parent);
        TIMManager phone = phoneOf(parent);
        login("13814000901");
        clickOnChatsTab("通讯录");
        app.click("孩子0902");
        send("你好");
        send("再见");

        // Messages are laid out oldest first, so position 1 is "再见".
        longClickMessage(1);
        assertEquals(Arrays.asList("删除", "复制", "撤回"), app.texts().subList(app.texts().size() - 3, app.texts().size()));
        app.click("复制");
        assertEquals("再见", ((ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        longClickMessage(0);
        app.click("撤回");
        // Texts 0 and 1 are the chat's title.
        assertEquals(Arrays.asList("你撤回了一条消息", "再见"), app.texts().subList(2, 4));
        TIMConversation atParent = phone.getConversation(TIMConversationType.C2C, "814000901TEACHER");
        // Here the list is newest first, so index 1 is "你好".
        assertEquals(TIMMessageStatus.HasRevoked, messages(atParent).get(1).status());
        send(phone, "814000901TEACHER", textElem("老师好"));
        atParent.revokeMessage(atParent.getLastMsg(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
            }
        });
        app.settle();
        // A revoke made on the other phone shows with the other side's wording.
        assertEquals(Arrays.asList("你撤回了一条消息", "再见", "对方撤回了一条消息"), app.texts().subList(2, 5));

        // Position 1 is still "再见". Deleting it leaves 3 - 1 = 2 messages kept for this
        // conversation.
        longClickMessage(1);
        app.click("删除");
        assertFalse(app.texts().contains("再见"));
        assertEquals(2, messages(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "814000902PARENT")).size());
    }

    @Test
    public void conversationsShowTheLastMessageAndUnreadCountUntilOpened() {
        JSONObject teacher = Users.add(app, "13814000401", "TEACHER");
        JSONObject parent = Users.add(app, "13814000402", "PARENT");
        Users.join(app, Users.addClass(app, teacher, "三年级一班"), parent);
        TIMManager phone = phoneOf(parent);
        send(phone, "814000401TEACHER", textElem("老师好"));
        login("13814000401");
        openChatsTab();
        // Order: name, last message, time, and the unread count if any.
        assertEquals(Arrays.asList("孩子0402", "老师好", "刚刚", "1"), conversation(0));

        send(phone, "814000401TEACHER", textElem("明天请假"));
        assertEquals(Arrays.asList("孩子0402", "明天请假", "刚刚", "2"), conversation(0));
        assertEquals("2", tabBadge());

        ((RecyclerView) app.view(R.id.rcv_conversation)).findViewHolderForAdapterPosition(1).itemView.performClick();
        app.settle();
        assertTrue(app.current() instanceof ChatActivity);
        assertTrue(app.texts().containsAll(Arrays.asList("老师好", "明天请假")));
        app.current().onBackPressed();
        app.settle();
        // Opening the chat clears the unread count, and its hidden badge is left out of the texts.
        assertEquals(Arrays.asList("孩子0402", "明天请假", "刚刚"), conversation(0));
        assertEquals(null, tabBadge());
    }

    @Test
    public void aFirstMessageFromSomeoneNewShowsTheirNameInTheListAndTheChat() {
        JSONObject teacher = Users.add(app, "13814001101", "TEACHER");
        JSONObject parent = Users.add(app, "13814001102", "PARENT");
        Users.join(app, Users.addClass(app, teacher, "三年级一班"), parent);
        TIMManager phone = phoneOf(parent);
        login("13814001101");
        openChatsTab();
        // The message arrives while the tab is open, and the new conversation still shows the
        // sender's name.
        send(phone, "814001101TEACHER", textElem("老师好"));
        assertEquals(Arrays.asList("孩子1102", "老师好", "刚刚", "1"), conversation(0));
        ((RecyclerView) app.view(R.id.rcv_conversation)).findViewHolderForAdapterPosition(1).itemView.performClick();
        app.settle();
        assertEquals(Arrays.asList("家长", "孩子1102"), app.texts().subList(0, 2));
    }

    @Test
    public void theBackendsNoticesFromSpyShowNoConversation() throws Exception {
        JSONObject teacher = Users.add(app, "13814001001", "TEACHER");
        JSONObject grade = Users.addClass(app, teacher, "三年级一班");
        Users.join(app, grade, Users.add(app, "13814001002", "PARENT"));
        login("13814001002");
        openChatsTab();
        JSONObject notice = new JSONObject();
        notice.put("classIdList", Collections.singletonList(grade.get("id")));
        notice.put("content", "明天开家长会");
        Users.api(app, teacher, "notice/publish", notice);
        app.settle();
        // The list holds only its search header; the conversation with spy is kept out of it and
        // off the badge.
        assertEquals(1, ((RecyclerView) app.view(R.id.rcv_conversation)).getAdapter().getItemCount());
        assertEquals(null, tabBadge());
        assertNotNull(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "spy").getLastMsg());
    }

    @Test
    public void aConversationIsDeletedOnceConfirmed() {
        JSONObject teacher = Users.add(app, "13814000501", "TEACHER");
        JSONObject parent = Users.add(app, "13814000502", "PARENT");
        Users.join(app, Users.addClass(app, teacher, "三年级一班"), parent);
        send(phoneOf(parent), "814000501TEACHER", textElem("老师好"));
        login("13814000501");
        openChatsTab();

        longClickConversation();
        app.click("取消");
        assertEquals("孩子0502", conversation(0).get(0));
        longClickConversation();
        assertTrue(app.texts().contains("您是否删除该会话?"));
        app.click("确认");
        // Only the search header is left, and the conversation is gone from IM too.
        assertEquals(1, ((RecyclerView) app.view(R.id.rcv_conversation)).getAdapter().getItemCount());
        assertTrue(TIMManager.getInstance().getConversationList().isEmpty());
    }

    @Test
    public void anImageFromTheOptionsPanel() throws Exception {
        JSONObject teacher = Users.add(app, "13814000601", "TEACHER");
        JSONObject parent = Users.add(app, "13814000602", "PARENT");
        Users.join(app, Users.addClass(app, teacher, "三年级一班"), parent);
        TIMManager phone = phoneOf(teacher);
        login("13814000602");
        clickOnChatsTab("通讯录");
        app.click("用户0601");

        app.click(R.id.iv_chat_input_option);
        assertEquals(Arrays.asList("图片", "拍照"), app.texts().subList(app.texts().size() - 2, app.texts().size()));
        File picture = new File(app.current().getCacheDir(), "picked.png");
        // Any small file will do. The test checks that these same bytes come back from the
        // uploaded URL and from the saved copy.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        // The picker returns this file as its result when the 图片 option opens it.
        app.answer("com.luck.picture.lib.PictureSelectorActivity", PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        app.click("图片");

        View bubble = app.view(R.id.ll_chat_content_right);
        assertTrue(((ViewGroup) bubble).getChildAt(0) instanceof ImageView);
        TIMMessage received = phone.getConversation(TIMConversationType.C2C, "814000602PARENT").getLastMsg();
        // The image elem sent to the teacher carries the upload URL.
        String url = ((TIMImageElem) received.getElement(0)).getImageList().get(0).getUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }

        longClickMessage(0);
        assertEquals(Arrays.asList("删除", "保存", "撤回"), app.texts().subList(app.texts().size() - 3, app.texts().size()));
        app.click("保存");
        assertEquals("保存成功", app.toast());
        // The saved copy is named from the message's seq under chat/ in the external files
        // directory.
        assertArrayEquals(bytes, Files.readAllBytes(new File(app.current().getExternalFilesDir(null), "chat/image_" + received.getSeq() + ".png").toPath()));
    }

    @Test
    public void aRecordedVoiceMessageOfASecondAtLeast() {
        JSONObject teacher = Users.add(app, "13814000701", "TEACHER");
        JSONObject parent = Users.add(app, "13814000702", "PARENT");
        Users.join(app, Users.addClass(app, teacher, "三年级一班"), parent);
        TIMManager phone = phoneOf(parent);
        shadowOf(AppDriver.application()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        login("13814000701");
        clickOnChatsTab("通讯录");
        app.click("孩子0702");
        app.click(R.id.iv_chat_input_status);

        // Under a second is refused with a toast and sends nothing.
        record(Duration.ofMillis(500));
        assertEquals("录音时间太短", app.toast());
        record(Duration.ofSeconds(3));
        // Three seconds of holding give a label of 3’ and a duration of 3.
        assertTrue(app.texts().contains("3’ "));
        TIMSoundElem sound = (TIMSoundElem) phone.getConversation(TIMConversationType.C2C, "814000701TEACHER").getLastMsg().getElement(0);
        assertEquals(3, sound.getDuration());
    }

    @Test
    public void searchFindsConversationsByName() {
        JSONObject teacher = Users.add(app, "13814000801", "TEACHER");
        JSONObject parent = Users.add(app, "13814000802", "PARENT");
        JSONObject other = Users.add(app, "13814000803", "PARENT");
        JSONObject grade = Users.addClass(app, teacher, "三年级一班");
        Users.join(app, grade, parent);
        Users.join(app, grade, other);
        send(phoneOf(parent), "814000801TEACHER", textElem("老师好"));
        send(phoneOf(other), "814000801TEACHER", textElem("作业交了"));
        login("13814000801");
        openChatsTab();

        app.click("搜索");
        app.type(R.id.et_search, "0803").settle();
        // "0803" matches only the other parent's child, listed under 联系人.
        assertEquals(Arrays.asList("0803", "取消", "联系人", "孩子0803", "家长"), app.texts());
        app.type(R.id.et_search, "王").settle();
        assertTrue(app.texts().contains("没有找到相关结果"));
        app.type(R.id.et_search, "孩子").settle();
        app.click("孩子0802");
        assertTrue(app.current() instanceof ChatActivity);
        assertTrue(app.texts().contains("老师好"));
    }

    /** The phone's microphone: what it records lands in the recorder's file. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Override
        @Implementation
        protected void stop() {
            super.stop();
            try {
                // Stop leaves a short fixed file at the output path, so the app has a recording
                // file to send.
                Files.write(new File(getOutputPath()).toPath(), new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p'});
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void login(String account) {
        app.launch();
        Users.loginBySms(app, account);
        assertTrue(app.screen(), app.current() instanceof MainActivity);
    }

    private void openChatsTab() {
        ((MainActivity) app.current()).moveToPage(2);
        app.settle();
    }

    /** Clicks the view showing this text on the chats tab (the home tab shows some of the same texts). */
    private void clickOnChatsTab(String text) {
        openChatsTab();
        for (Fragment fragment : ((MainActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConversationFragment) {
                ArrayList<View> views = new ArrayList<>();
                // findViewsWithText also matches a view whose text only contains this text, case
                // aside. The first match is clicked, and none found throws.
                fragment.getView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
                views.get(0).performClick();
            }
        }
        app.settle();
    }

    /** The texts of a conversation of the list (after its search header). */
    private List<String> conversation(int index) {
        RecyclerView list = app.view(R.id.rcv_conversation);
        // Position 0 is the search header, so index 0 means position 1.
        View item = list.findViewHolderForAdapterPosition(index + 1).itemView;
        List<String> texts = new ArrayList<>();
        for (int id : new int[]{R.id.tv_conversation_name, R.id.tv_conversation_content, R.id.tv_conversation_time, R.id.tv_red_point}) {
            TextView view = item.findViewById(id);
            // Hidden views are left out, so a conversation with nothing unread yields three texts,
            // not four.
            if (view.getVisibility() == View.VISIBLE) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The unread count on the chats tab's button. */
    private String tabBadge() {
        TextView badge = ((TabLayout) app.view(R.id.tl_main)).getTabAt(2).getCustomView().findViewById(R.id.tv_red_point);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    private void longClickConversation() {
        RecyclerView list = app.view(R.id.rcv_conversation);
        list.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        app.settle();
    }

    /** Long-presses the bubble of the message at this position of the chat. */
    private void longClickMessage(int position) {
        RecyclerView list = app.view(R.id.rcv_chat);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // Only bubbles on the right side are looked up, so the position must hold a message sent
        // by the signed-in user.
        item.findViewById(R.id.ll_chat_content_right).performLongClick();
        app.settle();
    }

    /** The messages of a conversation kept by the IM stand-in, newest first. */
    private List<TIMMessage> messages(TIMConversation conversation) {
        List<TIMMessage> messages = new ArrayList<>();
        // Asks for up to 100 messages. They arrive through the callback, and settling lets it run
        // before the list is returned.
        conversation.getMessage(100, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> list) {
                messages.addAll(list);
            }
        });
        app.settle();
        return messages;
    }

    private void send(String text) {
        app.type(R.id.et_chat_input_text, text).click(R.id.tv_chat_input_submit);
    }

    /** Holds the voice button for this long. */
    private void record(Duration duration) {
        View button = app.view(R.id.tv_chat_input_voice);
        // The app times the press by the clock, so the time moved between down and up is the
        // length recorded.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        app.settle();
        ShadowSystemClock.advanceBy(duration);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        app.settle();
    }

    /** Another user's phone, signed in to the IM stand-in. */
    private TIMManager phoneOf(JSONObject user) {
        // A separate manager acts as a second phone beside the app's own.
        TIMManager phone = TIMManager.newDevice(AppDriver.application());
        // The IM identity is the user's id followed by its type, for example 814000103PARENT.
        phone.login(user.getString("id") + user.getString("type"), "sig", new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess() {
            }
        });
        app.settle();
        return phone;
    }

    private void send(TIMManager phone, String to, TIMElem elem) {
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        phone.getConversation(TIMConversationType.C2C, to).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }

            @Override
            public void onSuccess(TIMMessage sent) {
            }
        });
        app.settle();
    }

    private static TIMTextElem textElem(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        return elem;
    }

    private static String text(TIMMessage message) {
        return ((TIMTextElem) message.getElement(0)).getText();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
