/*
 * Drives one screen that switches between login, registration and password recovery; the presenter
 * holds the current mode and supplies the rows the RecyclerView shows. The presenter fills the
 * list through showOption and sets the title, button text and visibility through initUI, and
 * lazyLoad starts in login mode. Row clicks and the confirm button read EditTexts at fixed adapter
 * positions, so the presenter's row order must match: account at 0, verification or password at 1,
 * password at 2, and the confirm password at 3. A code request starts a 60-second countdown on the
 * code button, which resetVerification can end early.
 */
package com.altebex.education.ui.login;

import android.app.Dialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.altebex.education.R;
import com.altebex.education.bean.AccountItemBean;
import com.altebex.education.dialog.ServiceAndPrivacyDialog;
import com.altebex.education.util.JumpInterceptor;
import com.altebex.education.util.TitleLayoutUtil;

import java.util.ArrayList;

/**
 * 注册、登录
 *
 */
@Route(path = AccountManagerActivity.path)
public class AccountManagerActivity extends BaseMvpActivity<AccountManagerPresenter> implements AccountManagerView {
    public static final String path = "/AccountManager/AccountManagerActivity";

    @BindView(R.id.rcv_option)
    RecyclerView mRcvOption; // 选项RecyclerView
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm; // 确认按钮
    @BindView(R.id.tv_register)
    TextView mTvRegister; // 注册
    @BindView(R.id.tv_forget)
    TextView mTvForget; // 忘记密码
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_hint_title)
    TextView mTvHintTitle; // 头部
    @BindView(R.id.ll_option)
    LinearLayout mLlOption; // 选项布局
    @BindView(R.id.ll_service)
    LinearLayout mLlService; // 服务协议布局
    /**
     * Created in onBindView; every position lookup below assumes it holds the presenter's current
     * rows.
     */
    private AccountAdapter mAdapter;
    /**
     * Countdown for the latest code request; it stays null until disableVerification first runs,
     * which is why resetVerification checks it.
     */
    private CountDownRunnable countDownRunnable;

    @Override
    public int getLayout() {
        return R.layout.activity_account_manager;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "");
        // Removes any background from the title bar.
        mRlTitle.setBackgroundResource(0);
        // Starts with no data; the confirm button is passed so the account row provider can reach
        // it.
        mAdapter = new AccountAdapter(null, mTvConfirm);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // Clears the account field in the row whose delete icon was tapped.
                    EditText editDelete = (EditText) adapter.getViewByPosition(mRcvOption, position, R.id.et_account);
                    editDelete.getText().clear();
                    break;
                case R.id.iv_display:
                    AccountItemBean item = mAdapter.getItem(position);
                    EditText editText = (EditText) adapter.getViewByPosition(mRcvOption, position, R.id.et_password);
                    ImageView ivDisplay = (ImageView) adapter.getViewByPosition(mRcvOption, position, R.id.iv_display);

                    // Keeps the bean's cipher flag, the icon and the transformation method in
                    // step; a masked row becomes readable and shows the display icon, and tapping
                    // again masks it.
                    if (item.isCipherText()) {
                        ivDisplay.setImageResource(R.drawable.ic_display_password);
                        item.setCipherText(false);
                        editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        ivDisplay.setImageResource(R.drawable.ic_un_display_password);
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        item.setCipherText(true);
                    }
                    // Moves the cursor back to the end of the text after the transformation
                    // changes.
                    editText.setSelection(editText.getText().toString().length());
                    break;
                case R.id.tv_verification:
                    // The account is always read from row 0, whichever row holds the code button.
                    EditText editAccount = (EditText) adapter.getViewByPosition(mRcvOption, 0, R.id.et_account);
                    mPresenter.sendVerification(editAccount.getText().toString());
                    break;
            }

        });
        HorizontalDividerLookup mLookup = new HorizontalDividerLookup(getResources().getColor(R.color.color_message_line), getResources().getDimensionPixelOffset(R.dimen.qb_px_2), 0, 0);
        mRcvOption.addItemDecoration(new CommonItemDecoration(mLookup));
        // Vertical scrolling of the list is turned off, so the form rows stay put.
        mRcvOption.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRcvOption.setAdapter(mAdapter);
    }


    @Override
    public void disableVerification() {
        TextView tvVerification = (TextView) mAdapter.getViewByPosition(mRcvOption, 1, R.id.tv_verification);
        countDownRunnable = new CountDownRunnable(tvVerification);
        tvVerification.post(countDownRunnable);
    }

    @Override
    public void resetVerification() {
        // Guards against a reset that comes before any countdown has started.
        if (countDownRunnable != null) {
            countDownRunnable.reset();
        }
    }

    @Override
    protected AccountManagerPresenter createPresenter() {
        return new AccountManagerPresenter(this);
    }

    @Override
    public void lazyLoad() {
        mPresenter.initLogin();
    }

    @OnClick({R.id.tv_confirm, R.id.tv_register, R.id.tv_forget, R.id.tv_service, R.id.tv_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reads the rows by fixed position for the current mode and hands them to the
            // presenter. Login uses rows 0 and 1, recovery uses rows 0 to 2, and registration uses
            // rows 0 to 3; rows 2 and 3 both use the et_password id.
            case R.id.tv_confirm:
                EditText editText = (EditText) mAdapter.getViewByPosition(mRcvOption, 0, R.id.et_account);
                String account = editText.getText().toString().trim();
                // Compares against the presenter's mode constants; a mode that matches none of
                // them does nothing.
                if (mPresenter.actionType == mPresenter.LOGIN) { // 登录
                    EditText editPassword = (EditText) mAdapter.getViewByPosition(mRcvOption, 1, R.id.et_password);
                    String password = editPassword.getText().toString().trim();
                    mPresenter.login(account, password);
                } else if (mPresenter.actionType == mPresenter.FORGET_PASSWORD) { // 忘记密码
                    EditText editVerification = (EditText) mAdapter.getViewByPosition(mRcvOption, 1, R.id.et_verification);
                    String verification = editVerification.getText().toString().trim();
                    EditText editPassword = (EditText) mAdapter.getViewByPosition(mRcvOption, 2, R.id.et_password);
                    String password = editPassword.getText().toString().trim();
                    mPresenter.forget(account, verification, password);
                } else if (mPresenter.actionType == mPresenter.REGISTER) { // 注册
                    EditText editVerification = (EditText) mAdapter.getViewByPosition(mRcvOption, 1, R.id.et_verification);
                    String verification = editVerification.getText().toString().trim();
                    EditText editPassword = (EditText) mAdapter.getViewByPosition(mRcvOption, 2, R.id.et_password);
                    String password = editPassword.getText().toString().trim();
                    EditText editConfirmPassword = (EditText) mAdapter.getViewByPosition(mRcvOption, 3, R.id.et_password);
                    String confirmPassword = editConfirmPassword.getText().toString().trim();

                    mPresenter.register(account, verification, password, confirmPassword);
                }
                break;
            case R.id.tv_register:
                mPresenter.initRegister();
                break;
            case R.id.tv_forget:
                mPresenter.initForget();
                break;
            case R.id.tv_service:
                // The agreement page opens only when JumpInterceptor allows this view id; the same
                // check gates the privacy link and each dialog button.
                if (JumpInterceptor.getInstance().interceptor(R.id.tv_service)) {
                    Postcard web = getPostcard("/Web/WebActivity");
                    web.withString("url", "https://edu.example:50009/yhxy.html");
                    web.withString("title", "用户服务协议");
                    toActivity(web, false);
                }
                break;
            case R.id.tv_privacy:
                if (JumpInterceptor.getInstance().interceptor(R.id.tv_privacy)) {
                    Postcard web = getPostcard("/Web/WebActivity");
                    web.withString("url", "https://edu.example:50009/yszc.html");
                    web.withString("title", "用户隐私协议");
                    toActivity(web, false);
                }
                break;
        }
    }

    /**
     * Counts down on the code button. Each run shows the seconds left and reposts itself one
     * second later. Starting at 60, the runs show 60s down to 1s, and the run about 60 seconds in
     * sees 0 and calls reset.
     */
    class CountDownRunnable implements Runnable {

        TextView textView;
        int countdown = 60;

        public CountDownRunnable(TextView textView) {
            this.textView = textView;
            this.textView.setEnabled(false);
        }

        /**
         * Re-enables the button and shows the retry label. Setting countdown to 0 also ends a loop
         * already in progress: the next pending run sees 0, calls reset again and does not repost.
         */
        public void reset() {
            countdown = 0;
            textView.setEnabled(true);
            textView.setText("重新获取验证码");
            textView.setTextColor(getResources().getColor(R.color.color_text_button_blue));
        }

        @Override
        public void run() {
            if (countdown == 0) {
                reset();
            } else {
                // Shows the value before decrementing, so the first frame reads 60s.
                textView.setText("重新获取 " + countdown + "s");
                textView.setTextColor(getResources().getColor(R.color.color_text_hint));
                countdown--;
                textView.postDelayed(this, 1000);
            }
        }
    }


    @Override
    public void onBackPressedSupport() {
        if (mPresenter.actionType == mPresenter.LOGIN) { // 登录
            super.onBackPressedSupport();
        } else {
            mPresenter.initLogin();
        }
    }

    @Override
    public void initUI(String title, String confirm, int visible) {
        mTvHintTitle.setText(title);
        mLlOption.setVisibility(visible);
        mLlService.setVisibility(visible);

        mTvConfirm.setText(confirm);
    }

    @Override
    public void showOption(ArrayList<AccountItemBean> itemList) {

        mAdapter.setNewData(itemList);
    }

    @Override
    public void enableSubmit(boolean value) {
        mTvConfirm.setEnabled(value);
    }

    @Override
    public void showServiceAndPrivacyDialog(boolean isRegister) {
        if (isRegister) {
            toActivity("/RegisterSuccess/RegisterSuccessActivity", true);
        } else {
            ServiceAndPrivacyDialog serviceAndPrivacyDialog = new ServiceAndPrivacyDialog();
            Dialog dialog = serviceAndPrivacyDialog.create(this);
            View tvService = dialog.findViewById(R.id.tv_dialog_service);
            tvService.setOnClickListener(v -> {
                if (JumpInterceptor.getInstance().interceptor(R.id.tv_dialog_service)) {
                    Postcard web = getPostcard("/Web/WebActivity");
                    web.withString("url", "https://edu.example:50009/yhxy.html");
                    web.withString("title", "用户服务协议");
                    toActivity(web, false);
                }
            });
            View tvPrivacy = dialog.findViewById(R.id.tv_dialog_privacy);
            tvPrivacy.setOnClickListener(v -> {
                if (JumpInterceptor.getInstance().interceptor(R.id.tv_dialog_privacy)) {
                    Postcard web = getPostcard("/Web/WebActivity");
                    web.withString("url", "https://edu.example:50009/yszc.html");
                    web.withString("title", "用户隐私协议");
                    toActivity(web, false);
                }
            });
            View tvAgree = dialog.findViewById(R.id.tv_dialog_agree);
            // Agreeing dismisses the dialog, stores consent through the presenter and continues to
            // the success screen.
            tvAgree.setOnClickListener(v -> {
                if (JumpInterceptor.getInstance().interceptor(R.id.tv_dialog_agree)) {
                    dialog.dismiss();
                    mPresenter.setServiceAndPrivacy(true);
                    toActivity("/RegisterSuccess/RegisterSuccessActivity", true);
                }
            });
            View tvDisAgree = dialog.findViewById(R.id.tv_dialog_disagree);
            // Declining returns the form to login mode and stores the refusal before closing the
            // dialog.
            tvDisAgree.setOnClickListener(v -> {
                if (JumpInterceptor.getInstance().interceptor(R.id.tv_dialog_disagree)) {
                    mPresenter.initLogin();
                    mPresenter.setServiceAndPrivacy(false);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
}
