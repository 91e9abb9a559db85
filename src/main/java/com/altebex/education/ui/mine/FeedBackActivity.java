/*
 * Feedback screen registered under the route in path. Submit passes the trimmed text to
 * FeedBackPresenter, which sends it and, on success, calls clearInput() to empty the box.
 */
package com.altebex.education.ui.mine;

import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.altebex.education.R;
import com.altebex.education.util.TitleLayoutUtil;

@Route(path = FeedBackActivity.path)
public class FeedBackActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackView {
    public static final String path = "/FeedBack/FeedBackActivity";

    @BindView(R.id.rl_title)    RelativeLayout mRlTitle;
    @BindView(R.id.et_feedback) EditText mEtFeedback;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this,mRlTitle,"问题反馈");
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        // The presenter gets this activity as its Context.
        return new FeedBackPresenter(FeedBackActivity.this);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        String content = mEtFeedback.getText().toString().trim();
        mPresenter.sendFeedBack(content);
    }

    @Override
    public void clearInput() {
        // Clears the existing Editable in place instead of setting new text.
        mEtFeedback.getText().clear();  //清空文本框
    }

    @Override
    public int getLayout() {
        return R.layout.activity_feed_back;
    }
}
