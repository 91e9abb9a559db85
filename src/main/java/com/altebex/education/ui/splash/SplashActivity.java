/*
 * Launch screen that decides where the app goes first. While AccountHelper's splash flag is set,
 * it shows four swipeable image pages, and tapping enter on the last page records this via
 * setShowSplash before moving on. Routing then checks the stored token and user type and sends the
 * user to login if either is missing. Otherwise it logs in to the IM service before opening the
 * main screen. Without a network, the IM login is skipped and the main screen opens directly.
 */
package com.altebex.education.ui.splash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.altebex.im.IMManager;
import cn.com.altebex.im.info.FriendInfo;
import cn.com.altebex.im.info.GroupInfo;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.activity.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.education.R;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.UnionIMHelper;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：SplashActivity 启动页
 */
@Route(path = SplashActivity.path)
public class SplashActivity extends BaseActivity {

    public static final String path = "/Splash/SplashActivity";

    @BindView(R.id.rcv_splash)
    RecyclerView mRcvSplash;

    @Override
    public void onBindView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .init();

        UnionIMHelper.init(getApplicationContext());

    }

    @Override
    public void lazyLoad() {
        if (AccountHelper.getInstance().isShowSplash()) {
            mRcvSplash.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            List<Integer> data = new ArrayList<>();
            data.add(R.drawable.bg_class_star);
            data.add(R.drawable.bg_class_notice);
            data.add(R.drawable.bg_punch);
            data.add(R.drawable.bg_circle);
            final SplashPageAdapter pageAdapter = new SplashPageAdapter(data);
            mRcvSplash.setAdapter(pageAdapter);

            // The snap helper makes each swipe settle on exactly one page.
            final PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(mRcvSplash);

            // The adapter registers only the enter view for child clicks, and that view is visible
            // only on the last page, so this runs from page four.
            pageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                AccountHelper.getInstance().setShowSplash();
                checkToken();
            });
        } else {
            checkToken();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    private void checkToken() {
        String accessToken = AccountHelper.getInstance().getAccessToken();
        // A missing token goes straight to login; a token without a user type is logged out first
        // and then sent to login.
        if (accessToken == null) {
            toActivity("/Login/LoginActivity", true);
        } else {
            String userType = AccountHelper.getInstance().getUserType();
            if (userType == null) {
                AccountHelper.getInstance().logout();
                toActivity("/Login/LoginActivity", true);
            } else {
                loginIM();
            }
        }
    }

    /**
     * 是否有网络连接
     *
     * @return true:有网络; false: 无网络.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo info;
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        info = manager.getActiveNetworkInfo();
        // Online requires both an active network and isAvailable; a null manager or no active
        // network counts as offline.
        return info != null && info.isAvailable();
    }

    private void loginIM() {
        // Offline users with stored credentials reach the main screen without the IM login, so
        // group and friend data are not refreshed on this path.
        if (!isNetworkAvailable()) {
            toActivity("/Main/MainActivity", true);
            return;
        }
        // The IM id is the user id followed by the user type; for example, id 42 and type 2 give
        // '422'.
        String userId = AccountHelper.getInstance().getUserId() + AccountHelper.getInstance().getUserType();
        if (userId != null)
            IMManager.autoLogin(userId, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    // After an IM login error, the user goes back to login and the error code and
                    // message are logged.
                    toActivity("/Login/LoginActivity", true);
                    Logger.i(i + ":" + s);
                }

                @Override
                public void onSuccess() {
                    // Group and friend data are refreshed only after a successful IM login, before
                    // the main screen opens.
                    GroupInfo.getInstance().refresh();
                    FriendInfo.getInstance().refresh();
                    toActivity("/Main/MainActivity", true);
                }
            });
    }
}
