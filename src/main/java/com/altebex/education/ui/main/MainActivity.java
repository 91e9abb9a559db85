/*
 * Main tab screen. onBindView links the ViewPager's MainTabPagerAdapter to the TabLayout, and tab
 * data arrives later from MainPresenter through showTab, which builds each tab's custom view and
 * then asks for the circle tip. lazyLoad starts the presenter's loads, RxBus messages re-run the
 * IM check or the whole lazyLoad, and badge counts go through changeRedPoint. Upload progress
 * passes through a Handler into the loading dialog. Back presses are decided by the presenter,
 * which calls back() to actually leave.
 */
package com.altebex.education.ui.main;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.google.android.material.tabs.TabLayout;
import com.altebex.education.R;
import com.altebex.education.bean.CircleTipBean;
import com.altebex.education.bean.MainTabBean;
import com.altebex.education.dialog.ImageUploadDialogCreator;
import com.altebex.education.dialog.UpdateAppDialog;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.JumpInterceptor;
import com.altebex.education.util.ThirdPushTokenUtil;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.tencent.imsdk.utils.IMFunc;

import java.util.ArrayList;

@Route(path = MainActivity.path)
public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {
    public static final String path = "/Main/MainActivity";

    @BindView(R.id.tl_main)
    TabLayout mTlMain;

    @BindView(R.id.vp_main_tab)
    ViewPager mVpMainTab;

    MainTabPagerAdapter mAdapter;

    private ImageUploadDialogCreator creator;

    /**
     * Bound to the looper of the thread that creates the activity, so progress() can post from
     * elsewhere while the dialog is updated here. arg1 carries the length and arg2 the progress.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages that arrive before showProgressDialog has created the creator are dropped.
            if (creator != null) {
                creator.progress(msg.arg1, msg.arg2);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(com.luck.picture.lib.rxbus2.Message msg) {
        int code = msg.getCode();
        // Only codes 32 and 23 are handled; any other code is ignored.
        switch (code) {
            case 32:
                mPresenter.checkIMLogin();
                break;
            case 23:
                // The alias is the user id joined to the user type, so id 12 and PARENT give
                // 12PARENT. lazyLoad then sets the same alias again.
                JPushInterface.setAlias(this, 1, AccountHelper.getInstance().getUserId() + AccountHelper.getInstance().getUserType());
                lazyLoad();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void onBindView() {
        // Guarded so a second onBindView does not register this subscriber twice.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        // With this behaviour only the visible page's fragment is resumed; the others stop at
        // started.
        mAdapter = new MainTabPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mVpMainTab.setAdapter(mAdapter);
        // The tabs are created from the adapter's pages, so the tab count follows the adapter, not
        // mainTabBeans directly.
        mTlMain.setupWithViewPager(mVpMainTab);
        submitPushToken();
    }

    //提交推送信息
    private void submitPushToken() {
        IMFunc.isBrandHuawei();
        ThirdPushTokenUtil.getInstance().setPushTokenToTIM();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void lazyLoad() {
        // Order: push alias, tab data, version check, badge counts, IM login check.
        JPushInterface.setAlias(this, 1, AccountHelper.getInstance().getUserId() + AccountHelper.getInstance().getUserType());
        mPresenter.initTabData();
        mPresenter.checkVersion();
        mPresenter.getRedPoint();
        mPresenter.checkIMLogin();
    }

    @Override
    public void showUpdateDialog(String description, boolean isForceUpdate) {
        Dialog dialog = new UpdateAppDialog().create(this);
        //descTv是升级描述控件,ignoreBtn是忽略按钮
        TextView descTv = dialog.findViewById(R.id.tv_update_content);
        TextView ignoreBtn = dialog.findViewById(R.id.tv_ignore);
        // A forced update hides the ignore button, leaving update as the only choice.
        ignoreBtn.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        descTv.setText(description);
        // Both buttons call setShowUpdate before dismissing, and each acts only when
        // JumpInterceptor passes the clicked id.
        dialog.findViewById(R.id.tv_update).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                AccountHelper.getInstance().setShowUpdate();
                mPresenter.updateApp();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_ignore).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                AccountHelper.getInstance().setShowUpdate();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showTab(ArrayList<MainTabBean> mainTabBeans) {
        mAdapter.setData(mainTabBeans);
        // Keeps every page alive, one per tab.
        mVpMainTab.setOffscreenPageLimit(mainTabBeans.size());
        final int len = mTlMain.getTabCount();
        // The loop is bounded by the tab count but indexes mainTabBeans, so the list needs at
        // least as many entries as there are tabs.
        for (int i = 0; i < len; i++) {
            TabLayout.Tab tab = mTlMain.getTabAt(i);
            MainTabBean tabData = mainTabBeans.get(i);
            // The bean is stored as the tab's tag so the selection listener can redraw the tab
            // later.
            tab.setTag(tabData);
            tab.setCustomView(R.layout.tab_main);
            tab.view.setBackgroundColor(getResources().getColor(R.color.white));
            // Only tab 0 starts in the selected style.
            initTab(tab, tabData, i == 0);
        }
        mTlMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final MainTabBean tabBean = (MainTabBean) tab.getTag();
                initTab(tab, tabBean, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                final MainTabBean tabBean = (MainTabBean) tab.getTag();
                initTab(tab, tabBean, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Requested only after the custom views exist, because changeRedPoint returns early on a
        // tab without one.
        mPresenter.getCircleTip();
    }

    @Override
    public void setCircleTip(CircleTipBean data) {
        if (data != null) {
            // The circle count always goes to tab 1, and RxBus code 25 is sent after it.
            changeRedPoint(1, data.getCount() + "");
            RxBus.getDefault().send(25);
        }
    }

    @Override
    public void changeRedPoint(int index, String number) {
        // Both guards return silently, for example before showTab has set the custom views.
        TabLayout.Tab tab = mTlMain.getTabAt(index);
        if (tab == null) {
            return;
        }
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        TextView tvRedPoint = view.findViewById(R.id.tv_red_point);
        ViewGroup.LayoutParams layoutParams = tvRedPoint.getLayoutParams();
        // Tab 3 gets a fixed 16px dot with no text. Tab 0 is left unchanged for TEACHER users and
        // otherwise behaves like the remaining tabs, which get a 32px-high badge showing the
        // number.
        if (index == 3) {
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.qb_px_16);
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.qb_px_16);
        } else if (index == 0) {
            String type = AccountHelper.getInstance().getUserType();
            if ("TEACHER".equals(type))
            {
                return;
            }
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.qb_px_32);
            tvRedPoint.setMinWidth(getResources().getDimensionPixelOffset(R.dimen.qb_px_32));
            tvRedPoint.setText(number);
        } else {
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.qb_px_32);
            tvRedPoint.setMinWidth(getResources().getDimensionPixelOffset(R.dimen.qb_px_32));
            tvRedPoint.setText(number);
        }
        tvRedPoint.setLayoutParams(layoutParams);
        // Only the exact string 0 hides the badge; any other value shows it, tab 3's textless dot
        // included.
        if ("0".equals(number)) {
            tvRedPoint.setVisibility(View.GONE);

        } else {
            tvRedPoint.setVisibility(View.VISIBLE);
        }
    }

    public void moveToPage(int index) {
        TabLayout.Tab tab = mTlMain.getTabAt(index);
        if (tab == null) {
            return;
        }
        tab.select();
    }

    private void initTab(TabLayout.Tab tab, MainTabBean tabData, boolean isSelect) {
        // Every tab draw, including each selection change, re-runs the IM login check before the
        // view lookup.
        mPresenter.checkIMLogin();
        View view = tab.getCustomView();
        if (view == null) {
            return;
        }
        ImageView ic = view.findViewById(R.id.iv_tab);
        TextView tvTitle = view.findViewById(R.id.tv_tab);
        tvTitle.setText(tabData.getTitle());
        // The icon and title colour switch between the bean's selected and unselected resources.
        if (isSelect) {
            ic.setImageResource(tabData.getIconSelect());
            tvTitle.setTextColor(getResources().getColor(R.color.color_text_button_blue));

        } else {
            ic.setImageResource(tabData.getIconUnSelect());
            tvTitle.setTextColor(getResources().getColor(R.color.color_message_text));

        }
    }

    @Override
    public void onBackPressedSupport() {
        // The presenter decides, and the screen leaves only when it calls back().
        mPresenter.checkBack();
    }

    @Override
    public void back() {
        super.onBackPressedSupport();
    }

    @Override
    public void showProgressDialog() {
        // A creator is fetched on each show, and the handler and hideProgressDialog use the latest
        // one.
        creator = ImageUploadDialogCreator.getCreator();
        creator.showLoadingDialog(this, null, false);
    }

    @Override
    public void progress(long length, long progress) {
        // Both longs are cast to int to fit the message arguments, so values above
        // Integer.MAX_VALUE wrap.
        handler.sendMessage(handler.obtainMessage(0, (int) length, (int) progress));
    }

    @Override
    public void hideProgressDialog() {
        if (creator != null) {
            creator.hideLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no further RxBus message reaches the destroyed
        // activity.
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
