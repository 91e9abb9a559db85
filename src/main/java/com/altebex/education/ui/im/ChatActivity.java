/*
 * Shows one chat conversation and acts as the view side of ChatPresenter. Routed extras supply the
 * chat type, conversation identifier and a display name; onBindView splits that name into title
 * and relationship labels and asks the presenter to load the conversation. The presenter then
 * calls back through the ChatView methods: showMessage builds or refills the list, notifyMessage
 * redraws it, and showOptionDialog opens a menu next to the last long-pressed bubble.
 * Pull-to-refresh asks for messages older than the first one listed, and picked images, permission
 * results and downloads turn into presenter calls or prompts. onDestroy clears the sound chat flag
 * and detaches the presenter's observer.
 */
package com.altebex.education.ui.im;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.altebex.im.IMManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.altebex.education.R;
import com.altebex.education.dialog.ChooseAdapter;
import com.altebex.education.dialog.ChoosePopupWindow;
import com.altebex.education.ui.im.message.Message;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.DownloadHelper;
import com.altebex.education.util.FileDownloadObserver;
import com.altebex.education.util.SoundUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.rxbus2.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Route(path = ChatActivity.path)
public class ChatActivity extends BaseMvpActivity<ChatPresenter> implements ChatView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl_chat)
    SwipeRefreshLayout mSrlChat;
    @BindView(R.id.rcv_chat)
    RecyclerView mRcvChat;
    @BindView(R.id.civ_chat)
    ChatInputView mCivChat;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_relationship)
    TextView mTvRelationship;

    /**
     * Filled by ARouter injection from "actionType"; it stays 0 when that extra is missing.
     */
    @Autowired(name = "actionType")
    int chatType;
    @Autowired(name = "itemCode")
    String identifier;
    private ChatAdapter mAdapter;
    private PopupWindow window;
    private ChooseAdapter chooseAdapter;
    /**
     * Bubble view from the most recent long press, used as the popup anchor in showOptionDialog,
     * so that menu is shown relative to whichever bubble was long-pressed last.
     */
    private View touchView;

    public static final String path = "/Chat/ChatActivity";
    /**
     * Holds a name with an optional relationship joined by '&'. For example, "A&B" gives the title
     * "A" and the relationship "B".
     */
    @Autowired(name = "itemData")
    String nikeName;

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    public void lazyLoad() {
        // When the IM session is not logged in, the integer event 32 is posted on the RxBus for
        // its subscribers to handle.
        if(!IMManager.isLogin()){
            RxBus.getDefault().send(32);
        }
    }

    @Override
    public void onBindView() {
        SoundUtil.getInstance().setChat(true);
        // A name without '&' splits into one element, so the relationship label keeps its layout
        // visibility.
        String[] split = nikeName.split("&");
        mTvTitle.setText(split[0]);
        if(split.length>1){
            mTvRelationship.setVisibility(View.VISIBLE);
            mTvRelationship.setText(split[1]);
        }
        mCivChat.setPresenter(mPresenter);
        mPresenter.getConversation(chatType,identifier);
        mSrlChat.setOnRefreshListener(this);
        // For the "assistant" conversation the input view is hidden, so nothing can be sent from
        // this screen.
        if("assistant".equals(identifier)){
            mCivChat.setVisibility(View.GONE);
        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picture selector's OK result is handled, and only the compressed path of the
        // first selected item is sent.
        if(requestCode==PictureConfig.CHOOSE_REQUEST&&resultCode==Activity.RESULT_OK){
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            mPresenter.sendImageMessage(selectList.get(0).getCompressPath());
        }

    }

    @Override
    public void showMessage(List<Message> msgs, int loadedCount) {
        // On the first call the layout manager, adapter and bubble click listeners are created
        // once. Later calls, such as a history load after pull-to-refresh, replace the data and
        // stop the refresh spinner.
        if(mAdapter==null){
            mRcvChat.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new ChatAdapter(msgs);
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> mPresenter.click(mAdapter.getItem(position)));
            mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
                // The pressed bubble is stored before the presenter is told, so it is already set
                // if the presenter opens the option popup.
                touchView = view;
                mPresenter.longClick(mAdapter.getItem(position));
                return true;
            });
            mRcvChat.setAdapter(mAdapter);
        }else{
            mSrlChat.setRefreshing(false);
            mAdapter.setNewData(msgs);
        }

        // Scrolls to the last loaded position. For example, with loadedCount 20 the list moves to
        // position 19.
        mRcvChat.scrollToPosition(loadedCount - 1);

    }

    @Override
    public void getRecordPermissions() {
        // A granted permission starts recording through the presenter; a denied one shows a prompt
        // asking the user to enable recording permission.
        new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if(aBoolean){
                    mPresenter.startRecording();
                }else{
                    showPromptMessage("请开启录音权限");
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void toPreview(String imagePath) {
        // The path is wrapped in a one-item LocalMedia list, and the preview opens at index 0.
        ArrayList<LocalMedia> result = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPath(imagePath);
        result.add(media);
        CommonUtils.setPreviewSelectMedial(this, result, 0);
    }

    @Override
    public void showOptionDialog(ArrayList<Integer> dataList) {
        // The popup and its adapter are built once and reused; each call only replaces the option
        // list.
        if(window==null){
            window = new ChoosePopupWindow().create(ChatActivity.this);
            RecyclerView rcvChoose = window.getContentView().findViewById(R.id.rcv_choose);
            chooseAdapter = new ChooseAdapter(null);
            chooseAdapter.setOnItemClickListener((adapter, view, position) -> {
                mPresenter.dealOption(chooseAdapter.getItem(position));
                window.dismiss();
            });
            rcvChoose.setAdapter(chooseAdapter);

        }
        chooseAdapter.setNewData(dataList);
        //展示popuWindow
        int popHeight = getResources().getDimensionPixelOffset(R.dimen.qb_px_180);
        window.showAsDropDown(touchView, 0, -popHeight, Gravity.BOTTOM);
    }

    @Override
    public void notifyMessage(boolean isNewMessage) {
        // Nothing happens before the first showMessage has created the adapter, and the view jumps
        // to the last item only for new messages.
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
            if(isNewMessage){
                mRcvChat.scrollToPosition(mAdapter.getItemCount()-1);
            }

        }
    }

    @Override
    public void resetTitle() {
        // Restores the full routed name, including any '&' part, unlike onBindView, which shows
        // only the part before '&'.
        mTvTitle.setText(nikeName);
    }

    @Override
    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public void downloadImage(String path, String fileName) {
        // Images are saved in a "chat" folder under the app's external files directory; mkdir
        // creates only that last folder.
        File file = new File(getExternalFilesDir(null).getAbsolutePath(), "chat");
        if(!file.exists()){
            file.mkdir();
        }
        DownloadHelper.downloadFile(path, file.getAbsolutePath(), fileName, new FileDownloadObserver<File>() {
            @Override
            public void onDownloadSuccess(File t) {
                showPromptMessage("保存成功");
            }

            @Override
            public void onDownloadFail(Throwable throwable) {
                // A failed download starts the whole downloadImage call again with the same path
                // and file name.
                downloadImage(path,fileName);
            }

            @Override
            public void onProgress(long currentLength, long totalLength) {

            }
        });

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh requests history older than the first listed message; with no adapter or
        // an empty list it just stops the spinner.
        if(mAdapter!=null&& mAdapter.getItemCount() >0){
            mPresenter.getMessage(mAdapter.getItem(0).getMessage());

        }else{
            mSrlChat.setRefreshing(false);
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressedSupport();

    }

    @Override
    protected void onDestroy() {
        // Turns off the chat sound flag and stops IM sound, then removes the presenter's observer
        // before the base class tears down.
        SoundUtil.getInstance().setChat(false);
        IMManager.stopSound();
        mPresenter.removeObserver();
        super.onDestroy();
    }
}
