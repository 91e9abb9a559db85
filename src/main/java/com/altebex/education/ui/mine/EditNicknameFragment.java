/*
 * Screen where the user types a new nickname. Tapping submit trims the text and hands it to
 * EditNicknamePresenter, which checks it and sends it. The presenter is built with this fragment's
 * context, and on success it asks the view to finish with RESULT_OK.
 */
package com.altebex.education.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.base.mvp.BaseMvpFragment;
import com.altebex.education.R;
import com.altebex.education.util.TitleLayoutUtil;

public class EditNicknameFragment extends BaseMvpFragment<EditNicknamePresenter> implements EditNicknameView{
    @BindView(R.id.rl_title)    RelativeLayout mRlTitle;
    @BindView(R.id.et_nickname) EditText mEtNickname;

    /**
     * Attaches an empty argument Bundle, so getArguments() returns a Bundle rather than null for
     * fragments made here.
     */
    public static EditNicknameFragment newInstance(){
        Bundle args = new Bundle();
        EditNicknameFragment fragment = new EditNicknameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected EditNicknamePresenter createPresenter() {
        return new EditNicknamePresenter(getContext());
    }

    @Override
    public void onBindView(View view) {
        TitleLayoutUtil.loadDefaultTitleLayout(mActivity,mRlTitle,"修改称呼");
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_edit_nickname;
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Trimming here turns whitespace-only input into an empty string, which the presenter then
        // rejects with a prompt.
        String nickname = mEtNickname.getText().toString().trim();
        mPresenter.editNickname(nickname);
    }
}
