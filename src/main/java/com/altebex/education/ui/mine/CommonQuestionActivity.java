/*
 * Opens the common questions screen, which only sets its title bar from a string resource and
 * otherwise shows its layout.
 */
package com.altebex.education.ui.mine;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.activity.BaseActivity;
import com.altebex.education.R;
import com.altebex.education.util.TitleLayoutUtil;

/**
 * 常见问题
 */
@Route(path = CommonQuestionActivity.path)
public class CommonQuestionActivity extends BaseActivity {
    public static final String path = "/CommonQuestion/CommonQuestionActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.common_problem));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_common_question;
    }
}
