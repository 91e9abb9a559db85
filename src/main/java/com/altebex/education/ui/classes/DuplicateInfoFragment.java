/*
 * Shows the first of a list of duplicate-name records, with its account partly masked, and offers
 * confirm or edit. The list arrives as a serialized argument from newInstance and is read in
 * onBindView. Confirm checks every entry; if any entry's existing relationship equals its new one,
 * a toast appears and the fragment backs out. Otherwise the first entry is passed to
 * DuplicateVerifyFragment, and edit simply goes back.
 */
package com.altebex.education.ui.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.base.fragment.BaseFragment;
import com.base.core.util.ToastUtil;
import com.altebex.education.R;
import com.altebex.education.bean.DuplicateNameBean;
import com.altebex.education.util.JumpInterceptor;
import com.altebex.education.util.RelationshipUtil;
import com.altebex.education.util.TitleLayoutUtil;

import java.util.ArrayList;

public class DuplicateInfoFragment extends BaseFragment {
    /*--------------------------------field start---------------------------*/
    private ArrayList<DuplicateNameBean> duplicateNameList;
    /**
     * This is the first list entry, which is shown on screen and handed to the verify step.
     */
    private DuplicateNameBean duplicateInfo;
    /*--------------------------------field end-----------------------------*/

    /*--------------------------------view start---------------------------*/
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /*--------------------------------view end-----------------------------*/

    /*--------------------------------fragment life start---------------------------*/
    public static DuplicateInfoFragment newInstance(ArrayList<DuplicateNameBean> list) {
        Bundle args = new Bundle();
        // ArrayList is Serializable, which lets the whole list go into the Bundle under this key.
        args.putSerializable("duplicateInfoList", list);
        DuplicateInfoFragment fragment = new DuplicateInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(View view) {
        TitleLayoutUtil.loadDefaultTitleLayout(mActivity, mRlTitle, "");
        duplicateNameList = (ArrayList<DuplicateNameBean>) getArguments().getSerializable("duplicateInfoList");
        // The list must be non-empty, because an empty list throws here.
        duplicateInfo = duplicateNameList.get(0);
        // Keeps the first three characters and everything from index 7 on, putting four stars in
        // between. For example, "12345678901" becomes "123****8901". An account shorter than seven
        // characters throws StringIndexOutOfBoundsException.
        String account = duplicateInfo.getAccount().substring(0, 3) + "****" + duplicateInfo.getAccount().substring(7);
        // The label is the real name, then the relationship name, then a colon and the masked
        // account.
        mTvName.setText(duplicateInfo.getRealName() + RelationshipUtil.getRelationshipName(duplicateInfo.getRelationship()) + ":" + account);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_duplicate_info;
    }

    /*--------------------------------fragment life end-----------------------------*/

    @OnClick({R.id.tv_confirm, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (JumpInterceptor.getInstance().interceptor(R.id.tv_confirm)) {
                    // A single entry whose new relationship matches its existing one blocks the
                    // submit for the whole list.
                    for (DuplicateNameBean info : duplicateNameList) {//根据关系是否存在判断是否提交
                        if (info.getRelationship().equals(info.getNewsRelationship())) {
                            ToastUtil.getInstance().show(mActivity, "该孩子已存在相同关系。请修改后提交");
                            // Backing out returns the user to the previous screen to change the
                            // relationship.
                            mActivity.onBackPressedSupport();
                            return;
                        }
                    }
                    // Only the first entry is forwarded, even when the list holds several.
                    getSupportDelegate().start(DuplicateVerifyFragment.newInstance(duplicateInfo));
                }
                break;
            case R.id.tv_edit:
                if (JumpInterceptor.getInstance().interceptor(R.id.tv_edit)) {
                    // Edit only goes back, gated by the same interceptor by view id.
                    mActivity.onBackPressedSupport();
                }
                break;
        }
    }


}
