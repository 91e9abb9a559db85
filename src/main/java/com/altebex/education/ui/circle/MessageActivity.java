/*
 * Screen that shows the user's circle notifications. On bind it sets up the title bar, asks the
 * presenter for the list and attaches a MessageAdapter. Tapping a row opens the circle detail
 * screen with a CircleBean built from that message. Both the title back button and the system back
 * send 8 over RxBus before the screen finishes. setMessageList receives the presenter's result,
 * whether it succeeded or failed.
 */
package com.altebex.education.ui.circle;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.MessageBean;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = MessageActivity.path)
public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements MessageView {

    public static final String path = "/Message/MessageActivity";

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;

    private MessageAdapter messageAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void onBindView() {
        TitleLayout titleLayout = new TitleLayout(this, rlTitle);
        titleLayout.setTitle("消息").addLeftImage(R.drawable.ic_back, 0).setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int type) {
                // Repeated fast taps are ignored, so the event is sent and finish is called only
                // once.
                if (!DoubleUtils.isFastDoubleClick()) {
                    RxBus.getDefault().send(8);
                    finish();
                }
            }
        });

        mPresenter.getMessageList();
        messageAdapter = new MessageAdapter();
        rvMessage.setLayoutManager(new LinearLayoutManager(this));
        rvMessage.setAdapter(messageAdapter);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fast repeated taps are dropped, so one tap opens a single detail screen.
                if (!DoubleUtils.isFastDoubleClick()) {
                    MessageBean bean = messageAdapter.getItem(position);
                    Postcard postcard = getPostcard("/CircleDetail/CircleDetailActivity");
                    CircleBean circleBean = new CircleBean();
                    // Only the id, type, source id and circle type are copied. The detail screen
                    // receives no other fields of the message.
                    circleBean.setClassCircleId(bean.getClassCircleId());
                    circleBean.setType(bean.getType());
                    circleBean.setSourceId(bean.getSourceId());
                    String classCircleType = bean.getClassCircleType();
                    // A null or empty circle type falls back to "CIRCLE".
                    circleBean.setClassCircleType(TextUtils.isEmpty(classCircleType) ? "CIRCLE" : classCircleType);
                    // The bean is passed under the key "data", which the detail screen has to read
                    // with the same key.
                    postcard.withSerializable("data", circleBean);
                    toActivity(postcard, false);
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // Mirrors the title bar's back action, so both ways of leaving send the same RxBus value.
        RxBus.getDefault().send(8);
        finish();
    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void setMessageList(List<MessageBean> data) {
        // A failed load arrives here as null and is turned into an empty list, so it is handled
        // like an empty result.
        if (data == null) {
            data = new ArrayList<>();
        }
        messageAdapter.setNewData(data);
        // The check runs on the adapter's data after the update, so both an empty response and a
        // failure show "暂无消息".
        if (messageAdapter.getData().size() == 0) {
            showPromptMessage("暂无消息");
        }
    }
}
