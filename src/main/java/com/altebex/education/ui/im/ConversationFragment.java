package com.altebex.education.ui.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.altebex.im.IMManager;
import cn.com.altebex.im.session.Session;

import com.alibaba.android.arouter.facade.Postcard;
import com.base.core.base.mvp.BaseMvpFragment;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.education.R;
import com.altebex.education.dialog.StandardDialog;
import com.altebex.education.ui.im.session.ChatSession;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.List;

/**
 * @Description 会话列表主页
 */
public class ConversationFragment extends BaseMvpFragment<ConversationPresenter> implements
        ConversationView, SwipeRefreshLayout.OnRefreshListener {

    private static final int ACTION_CONTACT = 1;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.rcv_conversation)
    RecyclerView mRcvConversation;

    @BindView(R.id.srl_conversation)
    SwipeRefreshLayout mSrlConversation;

    private ConversationAdapter mAdapter;

    public static ConversationFragment newInstance() {
        Bundle args = new Bundle();
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter(getContext());
    }

    @Override
    public void onBindView(View mainView) {
        new TitleLayout(mActivity, mRlTitle)
                .setTitle("私聊")
                .addRightText("通讯录", R.color.color_home_text, ACTION_CONTACT)
                .setActionListener(actionCode -> {
                    toActivity("/Contact/ContactActivity");
                });
        HorizontalDividerLookup lookup = new HorizontalDividerLookup(getResources().getColor(R.color.color_message_line), getResources().getDimensionPixelOffset(R.dimen.qb_px_2), getResources().getDimensionPixelOffset(R.dimen.qb_px_136), 0);
        lookup.addSpecialDivider(0, 0, 0, 0, 0);
        mSrlConversation.setOnRefreshListener(this);
        mRcvConversation.addItemDecoration(new CommonItemDecoration(lookup));
        mRcvConversation.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new ConversationAdapter(null);
        mAdapter.addHeaderView(getHeadView());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChatSession session = (ChatSession) mAdapter.getItem(position);
            session.readAllMessage();
            Postcard postcard = getPostcard("/Chat/ChatActivity");
            postcard.withInt("actionType", session.getConversation().getType().value());
            postcard.withString("itemCode", session.getIdentify());
            postcard.withString("itemData", session.getName());
            toActivity(postcard, false);
        });

        mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            showDeleteDialog(position);
            return false;
        });

        mRcvConversation.setAdapter(mAdapter);
    }

    private void showDeleteDialog(final int position) {
        final StandardDialog standardDialog = new StandardDialog(mActivity);
        standardDialog.setContent("您是否删除该会话?")
                .setConfirmButton("确认", v -> {
                    mPresenter.deleteConversation((ChatSession) mAdapter.getItem(position), position);
                    standardDialog.dismiss();
                })
                .setCancelButton("取消", v ->
                        standardDialog.dismiss())
                .builder()
                .show();
    }

    private View getHeadView() {
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.item_conversation_header, null, false);
        headView.setOnClickListener(v -> {
            toActivity("/Search/SearchActivity");
        });
        return headView;
    }


    @Override
    public Object setLayout() {
        return R.layout.fragment_conversation;
    }


    @Override
    public void lazyLoad() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        if (IMManager.isLogin()) {
            mPresenter.getSessionList();
        } else {
            RxBus.getDefault().send(32);
        }
    }

    @Override
    public void showConversationList(List<Session> sessionList) {
        mSrlConversation.setRefreshing(false);
        mAdapter.setNewData(sessionList);
    }

    @Override
    public void notifySessionList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUnRead(long unread) {
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).changeRedPoint(2, String.valueOf(unread));
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.removeObserver();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        if (IMManager.isLogin()) {
            mPresenter.getSessionList();
        } else {
            mSrlConversation.setRefreshing(false);
            RxBus.getDefault().send(32);

        }
    }
}
