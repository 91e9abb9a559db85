/*
 * Search screen for chat sessions, built on the MVP base. lazyLoad has the presenter cache the
 * session list, then each change in the search box calls the presenter's search, which answers
 * through showSearchList to refill the adapter. Tapping a result marks its messages read and opens
 * the chat screen by route.
 */
package com.altebex.education.ui.im;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.altebex.im.session.Session;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.altebex.education.R;
import com.altebex.education.ui.im.session.ChatSession;

import java.util.List;

@Route(path = SearchActivity.path)
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchView {

    public static final String path = "/Search/SearchActivity";

    @BindView(R.id.et_search) EditText mEtSearch;
    @BindView(R.id.iv_delete) ImageView mIvDelete;
    @BindView(R.id.rcv_search) RecyclerView mRcvSearch;

    private SearchAdapter mAdapter;

    @Override
    public void lazyLoad() {
        // Only fills the presenter's session cache; nothing is listed until the user types, since
        // search scans this cache.
        mPresenter.getSessionList();
    }


    @Override
    public int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void onBindView() {
        mAdapter = new SearchAdapter(null);
        // Shown whenever the adapter has no items, which covers the start state and any query
        // without a match.
        mAdapter.setEmptyView(R.layout.item_search_empty, mRcvSearch);
        mAdapter.addHeaderView(getSearchHeadView());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The cast needs every listed session to be a ChatSession, which holds while the list
            // comes from SearchPresenter.
            ChatSession chatSession = (ChatSession) mAdapter.getItem(position);
            chatSession.readAllMessage();
            Postcard postcard = getPostcard("/Chat/ChatActivity");
            // The chat route gets the conversation type value, the peer identifier and the display
            // name as extras.
            postcard.withInt("actionType", chatSession.getConversation().getType().value());
            postcard.withString("itemCode", chatSession.getIdentify());
            postcard.withString("itemData", chatSession.getName());
            toActivity(postcard, true);
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while there is text; clearing through the icon lands
                // here with length 0 and hides it again.
                if (s.length() > 0) {
                    mIvDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvDelete.setVisibility(View.GONE);
                }
                // Searches on every keystroke with the full text; an empty box gives an empty
                // list, not all sessions.
                mPresenter.search(mEtSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        mRcvSearch.setAdapter(mAdapter);
    }

    private View getSearchHeadView() {
        return LayoutInflater.from(this).inflate(R.layout.item_search_header, null, false);

    }


    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @OnClick({R.id.iv_delete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                mEtSearch.getText().clear();
                break;
            case R.id.tv_cancel:
                onBackPressedSupport();
                break;
            default:
                break;
        }
    }

    @Override
    public void showSearchList(List<Session> sessionList) {
        mAdapter.setNewData(sessionList);
        ViewGroup.LayoutParams layoutParams = mRcvSearch.getLayoutParams();
        // With results the list wraps its rows; with none it is stretched to full height so the
        // empty layout has room.
        if (sessionList.size() > 0) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mRcvSearch.setLayoutParams(layoutParams);
    }
}
