/*
 * A chat input bar that switches among five input modes: typing, hold-to-talk voice, an emoticon
 * pager, a grid of extra options, and NONE as the idle state. Button clicks and focus on the text
 * field all go through resetView. It first undoes the current mode's UI in leavingCurrentState and
 * then shows the new one, so inputMode matches what is on screen. The emoticon and option panels
 * share one RecyclerView, which gets a different layout manager, adapter and margins on each
 * switch. Sending text, reading the options and emoticon pages, and recording voice are handed to
 * the presenter, so setPresenter must be called before the user interacts.
 */
package com.altebex.education.ui.im;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.altebex.im.ChatImageSpan;
import cn.com.altebex.im.IMManager;
import cn.com.altebex.im.bean.ChatOptionBean;
import cn.com.altebex.im.emoticon.IEmoticon;

import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.GridDividerLookup;
import com.base.core.util.ToastUtil;
import com.altebex.education.R;
import com.altebex.education.dialog.VoiceDialog;

public class ChatInputView extends LinearLayout implements View.OnFocusChangeListener, View.OnClickListener, TextWatcher, View.OnTouchListener {

    /**
     * Null until setPresenter runs, and every click, focus and touch handler below dereferences
     * it.
     */
    private ChatPresenter mPresenter;
    EditText mEtChatInputText;
    ImageView mIvChatInputStatus;
    ImageView mIvChatInputEmoticon;
    TextView mTvChatInputSubmit;
    ImageView mIvChatInputOption;
    TextView mTvChatInputVoice;
    RecyclerView mRcvChatOption;
    ChatOptionAdapter mOptionAdapter;
    EmoticonPageAdapter mEmoticonPageAdapter;
    RelativeLayout mRlWindowContent;
    private TextView mTvChatVoiceCountDown;
    private Dialog voiceDialog;
    TextView mTvVoiceStatus;
    private ImageView mIvVoice;
    private AnimationDrawable frameAnimation;
    ImageView mIvAnimation;
    ImageView mIvRevoke;
    ImageView mIvMicrophone;
    /**
     * Set while a press is dragged above the voice button, and passed to stopRecording so the
     * presenter can discard the clip.
     */
    private boolean abandon;
    /**
     * True between voiceStart and voiceStop; onTouch checks it so a press starts one recording and
     * a stop only happens while one is running.
     */
    private boolean voiceRecord;
    /**
     * Starts at NONE, where no panel is open and no keyboard is requested.
     */
    private InputMode inputMode = InputMode.NONE;

    VoiceCountDown countDown = new VoiceCountDown();
    /**
     * Counts down once a second on the voice button's handler, and init must run before it is
     * posted. From 10, the first run shows 9 and each run reposts itself one second later. When
     * second drops to -1, the run stops the recording instead of reposting.
     */
    class VoiceCountDown implements Runnable {
        int second;

        public void init(){
            second = 10;
        }

        @Override
        public void run() {
            second--;
            mTvChatVoiceCountDown.setText(second + "秒");
            mTvChatVoiceCountDown.setVisibility(View.VISIBLE);
            if(second < 0){
                voiceStop();
            }else{
                mTvChatInputVoice.postDelayed(this,1000);
            }
        }
    }

    private IEmoticon iEmoticon;

    private final int voiceLength = 50;

    /**
     * Inflates the input layout with this view as its parent, then binds the children, so the
     * listeners exist before any event can arrive.
     */
    public ChatInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_chat_input,this);
        initView();
    }

    /**
     * Also caches the emoticon source that the emoticon cell click uses to look up text.
     */
    public void setPresenter(ChatPresenter presenter) {
        this.mPresenter = presenter;
        iEmoticon = IMManager.getEmoticon();
    }

    private void initView(){
        mEtChatInputText =  findViewById(R.id.et_chat_input_text);
        mEtChatInputText.addTextChangedListener(this);
        mEtChatInputText.setOnFocusChangeListener(this);
        // Tapping a field that already has focus fires no focus change, so the list is scrolled
        // here too, posted with a delay so it runs after the tap is handled.
        mEtChatInputText.setOnClickListener(view -> {
            getHandler().postDelayed(() -> mPresenter.scrollToBottom(),50);
        });

        mIvChatInputStatus = findViewById(R.id.iv_chat_input_status);
        mIvChatInputStatus.setOnClickListener(this);
        mIvChatInputEmoticon = findViewById(R.id.iv_chat_input_emoticon);
        mIvChatInputEmoticon.setOnClickListener(this);
        mTvChatInputSubmit = findViewById(R.id.tv_chat_input_submit);
        mTvChatInputSubmit.setOnClickListener(this);
        mIvChatInputOption = findViewById(R.id.iv_chat_input_option);
        mIvChatInputOption.setOnClickListener(this);
        mTvChatInputVoice = findViewById(R.id.tv_chat_input_voice);
        mTvChatInputVoice.setOnTouchListener(this);
        mRcvChatOption = findViewById(R.id.rcv_chat_option);
        // One snap helper serves both panels, so the horizontal emoticon list settles on one page
        // item at a time.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRcvChatOption);
    }

    /**
     * Undoes only what the current mode shows; NONE has no case, so nothing changes. clearFocus
     * triggers onFocusChange with false, which that method ignores, so there is no loop.
     */
    private void leavingCurrentState(){
        switch (inputMode){
            case TEXT:
                InputMethodManager mInputMethodManager = (InputMethodManager) mEtChatInputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                mInputMethodManager.hideSoftInputFromWindow(mEtChatInputText.getWindowToken(), 0);
                mEtChatInputText.clearFocus();
                break;
            case MORE:
                mRcvChatOption.setVisibility(GONE);
                break;
            case VOICE:
                mIvChatInputStatus.setImageResource(R.drawable.ic_voice_input);
                mEtChatInputText.setVisibility(VISIBLE);
                mIvChatInputEmoticon.setVisibility(VISIBLE);
                mTvChatInputVoice.setVisibility(GONE);
                break;
            case EMOTICON:
                mRcvChatOption.setVisibility(GONE);
                break;
        }
    }

    /**
     * Asking for the mode already shown returns at once, which makes repeated focus events
     * harmless.
     */
    private void resetView(InputMode mode){
        if(mode == inputMode){
            return;
        }

        leavingCurrentState();
        // Set before the switch because requestFocus below calls onFocusChange, which calls
        // resetView(TEXT) again; with the mode already TEXT, that inner call returns early.
        inputMode = mode;

        switch (mode){
            case TEXT:
                if(mEtChatInputText.requestFocus()){
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(mEtChatInputText, InputMethodManager.SHOW_FORCED);
                }
                break;
            case MORE:
                initOption();
                mRcvChatOption.setVisibility(VISIBLE);
                break;
            case VOICE:
                mIvChatInputStatus.setImageResource(R.drawable.ic_keyboard_input);
                mEtChatInputText.setVisibility(GONE);
                mTvChatInputVoice.setVisibility(VISIBLE);
                break;
            case EMOTICON:
                initEmoticon();
                mRcvChatOption.setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.iv_chat_input_status){
            // Each button toggles. Tapping the emoticon icon while EMOTICON is shown goes back to
            // NONE and hides the panel, and tapping it from any other mode switches to EMOTICON.
            resetView(inputMode==InputMode.VOICE? InputMode.NONE : InputMode.VOICE);
        }else if(id == R.id.iv_chat_input_emoticon){
            resetView(inputMode==InputMode.EMOTICON? InputMode.NONE : InputMode.EMOTICON);
        }else if(id == R.id.iv_chat_input_option){
            resetView(inputMode==InputMode.MORE? InputMode.NONE : InputMode.MORE);
        }else if(id == R.id.tv_chat_input_submit){
            // Empty text is refused with a toast. Clearing after a send fires onTextChanged, which
            // swaps the submit button back to the option button.
            if(mEtChatInputText.getText().toString().length()>0){
                mPresenter.sendTextMessage(mEtChatInputText.getText().toString());

                mEtChatInputText.getText().clear();
            }else {
                ToastUtil.getInstance().show(getContext(),"不能发送空消息！");
            }
        }
    }

    /**
     * Marks recording as running before asking the presenter to check permissions, then relabels
     * the button and shows the recording dialog.
     */
    private void voiceStart(){
        voiceRecord = true;
        mPresenter.checkRecordPermissions();
        mTvChatInputVoice.setText(getResources().getString(R.string.chat_release_send));
        showVoiceWindow();
    }

    /**
     * Relies on showVoiceWindow having created voiceDialog and frameAnimation, and onTouch only
     * reaches this after voiceStart. The abandon value left by the last move decides what the
     * presenter does with the recording.
     */
    private void voiceStop(){
        voiceRecord = false;
        voiceDialog.dismiss();
        if(frameAnimation.isRunning()){
            frameAnimation.stop();
        }
        mTvChatInputVoice.setText(getResources().getString(R.string.chat_press_talk));
        mPresenter.stopRecording(abandon);
    }

    /**
     * A four-column grid with vertical scrolling turned off; the adapter is built once from the
     * presenter's option list and reused on later openings.
     */
    private void initOption(){
        mRcvChatOption.setLayoutManager(new GridLayoutManager(getContext(),4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if(mOptionAdapter==null){
            mOptionAdapter = new ChatOptionAdapter(mPresenter.getOption());
            mOptionAdapter.setOnItemClickListener((adapter, view, position) -> {
                ChatOptionBean option = mOptionAdapter.getItem(position);
                mPresenter.toOptionItem(option);
            });
        }
        // The RecyclerView is shared with the emoticon panel, so any earlier decoration is removed
        // first; otherwise spacing would pile up on every switch.
        if(mRcvChatOption.getItemDecorationCount()>0){
            mRcvChatOption.removeItemDecorationAt(0);
        }
        // Fixed height plus left and top margins for the grid; initEmoticon replaces these with
        // wrap-content and equal margins on all sides.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,getResources().getDimensionPixelOffset(R.dimen.qb_px_286));
        params.setMargins(getResources().getDimensionPixelOffset(R.dimen.qb_px_74),getResources().getDimensionPixelOffset(R.dimen.qb_px_65),0,0);
        mRcvChatOption.setLayoutParams(params);
        GridDividerLookup divider = new GridDividerLookup(
                getResources().getColor(R.color.transparent),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_65),
                0);
        mRcvChatOption.addItemDecoration(new CommonItemDecoration(divider));
        mRcvChatOption.setAdapter(mOptionAdapter);
    }

    private void initEmoticon(){
        // A horizontal list built from the presenter's emoticon page list, with vertical scrolling
        // turned off.
        mRcvChatOption.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if(mEmoticonPageAdapter==null){
            mEmoticonPageAdapter = new EmoticonPageAdapter(mPresenter.getEmoticonPageList());
            mEmoticonPageAdapter.setOnItemClickListener((adapter, view, position) -> {
                // 最后一项为删除键
                if(position == IMManager.getEmoticon().getEmoticonSize()){
                    // Removes one character from the end. If that character closes an emoticon
                    // span, onTextChanged then deletes the rest of the span.
                    int count = mEtChatInputText.getText().length();
                    if(count>0){
                        mEtChatInputText.getText().delete(count - 1, count);
                    }
                    return;
                }
                int imageSize = getResources().getDimensionPixelOffset(R.dimen.qb_px_54);
                // Appends the emoticon's text for the tapped position to the end of the field,
                // whatever the cursor position.
                mEtChatInputText.append(iEmoticon.getEmoticonText(position));
            });
        }
        if(mRcvChatOption.getItemDecorationCount()>0){
            mRcvChatOption.removeItemDecorationAt(0);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        params.setMargins(getResources().getDimensionPixelOffset(R.dimen.qb_px_20),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_20),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_20),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_20));
        mRcvChatOption.setLayoutParams(params);
        mRcvChatOption.setAdapter(mEmoticonPageAdapter);
    }

    public enum InputMode{
        TEXT,
        VOICE,
        EMOTICON,
        MORE,
        NONE
    }

    private void showVoiceWindow(){
        // The dialog and its child views are created on the first press and cached, and later
        // presses reuse them.
        if (null == voiceDialog) {
            voiceDialog = new VoiceDialog().create(getContext());
            mIvMicrophone = voiceDialog.findViewById(R.id.iv_microphone);
            mIvRevoke = voiceDialog.findViewById(R.id.iv_revoke);
            mTvVoiceStatus = voiceDialog.findViewById(R.id.tv_voice_status);
            mIvAnimation = voiceDialog.findViewById(R.id.iv_animation);
            frameAnimation = (AnimationDrawable) mIvAnimation.getBackground();
        }
        // A drag on an earlier press may have hidden these, so they are made visible again on each
        // show.
        mIvMicrophone.setVisibility(VISIBLE);
        mIvAnimation.setVisibility(VISIBLE);
        if(!frameAnimation.isRunning()){
            frameAnimation.start();
        }
        voiceDialog.show();
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Only gaining focus acts here; on loss of focus, the mode being entered has already done
        // its own work.
        if(b){
            resetView(InputMode.TEXT);
            getHandler().postDelayed(() -> mPresenter.scrollToBottom(),150);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int i1, int after) {
        // 删除表情
        if (i1 == 1 && after == 0) {
            Editable mEditable = mEtChatInputText.getText();
            ChatImageSpan[] spans = mEditable.getSpans(0, mEditable.length(), ChatImageSpan.class);
            for (ChatImageSpan span : spans) {
                // 如果要删除的位置是表情图片结尾
                if (mEditable.getSpanEnd(span) == start) {
                    // 如果文本末尾不是该表情的名称，则将整个表情一起删除
                    if(!mEditable.toString().endsWith(span.showImageNameText())){
                        mEditable.delete(mEditable.getSpanStart(span), mEditable.getSpanEnd(span));
                    }
                }
            }
        }
        // The submit button takes the place of the option button whenever the field holds any
        // text.
        if(mEtChatInputText.getText().length()>0){
            mTvChatInputSubmit.setVisibility(VISIBLE);
            mIvChatInputOption.setVisibility(GONE);
        }else {
            mIvChatInputOption.setVisibility(VISIBLE);
            mTvChatInputSubmit.setVisibility(GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                if(!voiceRecord){
                    voiceStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 手指移出按钮上方时取消发送
                if(voiceRecord){
                    // Y is relative to the button, so a negative value means the finger has moved
                    // above its top edge.
                    if(event.getY() < 0){
                        abandon = true;
                        mIvMicrophone.setVisibility(GONE);
                        mIvAnimation.setVisibility(GONE);
                        mIvRevoke.setVisibility(VISIBLE);
                    }else{
                        abandon = false;
                        mIvRevoke.setVisibility(GONE);
                        mIvMicrophone.setVisibility(VISIBLE);
                        mIvAnimation.setVisibility(VISIBLE);
                    }
                }
                break;
            // A cancelled gesture ends recording the same way as a release, keeping the abandon
            // value from the last move.
            case MotionEvent.ACTION_CANCEL:
                if(voiceRecord){
                    voiceStop();
                }
                break;
            case MotionEvent.ACTION_UP:
                if(voiceRecord){
                    voiceStop();
                }
                break;
        }
        // Every event is consumed, DOWN included, so the button keeps receiving MOVE, UP and
        // CANCEL for the same press.
        return true;
    }

}
