/*
 * The verification step opened from DuplicateInfoFragment. It receives one duplicate-name record
 * as an argument and hands it to DuplicateVerifyPresenter in lazyLoad. Tapping confirm sends the
 * text typed into the input cube view to checkPhone. setName, the two phone setters, submitEnable
 * and showMessageDialog are the view callbacks the presenter uses to fill and drive this screen.
 */
package com.altebex.education.ui.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.base.mvp.BaseMvpFragment;
import com.altebex.education.R;
import com.altebex.education.bean.DuplicateNameBean;
import com.altebex.education.dialog.StandardDialog;
import com.altebex.education.util.JumpInterceptor;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.InputCubeView;

public class DuplicateVerifyFragment extends BaseMvpFragment<DuplicateVerifyPresenter> implements DuplicateVerifyView {

    /*--------------------------------view start---------------------------*/
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.icv_phone)
    InputCubeView mIcvPhone;
    @BindView(R.id.tv_phone_top_number)
    TextView mTvPhoneTopNumber;
    @BindView(R.id.tv_phone_bottom_number)
    TextView mTvPhoneBottomNumber;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /*--------------------------------view end-----------------------------*/

    @Override
    protected DuplicateVerifyPresenter createPresenter() {
        // The presenter is built with the host activity as its context.
        return new DuplicateVerifyPresenter(mActivity);
    }

    /*--------------------------------fragment life start---------------------------*/

    public static DuplicateVerifyFragment newInstance(DuplicateNameBean info) {
        Bundle args = new Bundle();
        // The record goes in as Serializable under "duplicateInfo", the key lazyLoad reads back.
        args.putSerializable("duplicateInfo", info);
        DuplicateVerifyFragment fragment = new DuplicateVerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(View view) {
        TitleLayoutUtil.loadDefaultTitleLayout(mActivity, mRlTitle, "验证信息");
    }

    /*--------------------------------fragment life end-----------------------------*/

    /*--------------------------------inner start---------------------------*/

    @Override
    public void setName(String name) {
        mTvName.setText(name);
    }

    @Override
    public void setPhoneTopNumber(String phone) {
        mTvPhoneTopNumber.setText(phone);
    }

    @Override
    public void setPhoneBottomNumber(String phone) {
        mTvPhoneBottomNumber.setText(phone);
    }

    @Override
    public void showMessageDialog() {
        StandardDialog dialog = new StandardDialog(mActivity);
        // Confirm is gated by the interceptor on the button's id, and when it refuses the dialog
        // stays open.
        dialog.setContent("加入班级成功！").setConfirmButton("确认", view -> {
            if (JumpInterceptor.getInstance().interceptor(view.getId())) {
                dialog.dismiss();
                // With false, SearchClassFragment itself stays and only the fragments above it are
                // popped. The runnable then runs the activity's back handling after the pop.
                getSupportDelegate().popTo(SearchClassFragment.class, false, () -> mActivity.onBackPressedSupport());
            }
        }).builder().show();
    }

    @Override
    public void lazyLoad() {
        // The record comes from the arguments set by newInstance, so this fragment must be created
        // through it.
        mPresenter.setDuplicateInfo((DuplicateNameBean) getArguments().getSerializable("duplicateInfo"));
    }
    /*--------------------------------inner end-----------------------------*/

    @Override
    public Object setLayout() {
        return R.layout.fragment_duplicate_verify;
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // The raw input text is passed unchanged, and checkPhone does the validation.
        mPresenter.checkPhone(mIcvPhone.getText().toString());
    }

    @Override
    public void submitEnable(boolean enabled) {
        // The presenter toggles the confirm button through this method.
        mTvConfirm.setEnabled(enabled);
    }
}
