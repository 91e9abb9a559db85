/*
 * Hosts the join-class flow. With no itemData it starts at SearchClassFragment; otherwise it
 * starts at SearchListFragment for the class passed in. itemData and actionType are the route
 * parameters named in @Autowired.
 */
package com.altebex.education.ui.classes;

import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.activity.BaseActivity;
import com.altebex.education.R;
import com.altebex.education.bean.ClassInfoBean;

/**
 * 加入班级：按班级号搜索，扫码进入时直接显示搜到的班级
 */
@Route(path = JoinClassActivity.path)
public class JoinClassActivity extends BaseActivity {
    public static final String path = "/JoinClass/JoinClassActivity";

    @Autowired(name = "itemData")
    public ClassInfoBean itemData;

    @Autowired(name = "actionType")
    public int actionType;

    @Override
    public int getLayout() {
        return R.layout.activity_join_class;
    }

    @Override
    public void onBindView() {
        if (itemData == null) {
            getSupportDelegate().loadRootFragment(R.id.fl_content, SearchClassFragment.newInstance());
        } else {
            getSupportDelegate().loadRootFragment(R.id.fl_content, SearchListFragment.newInstance(itemData));
        }
    }

    /** Opened after registering (actionType 1): leaving the search goes on to the main screen. */
    @Override
    public void onBackPressedSupport() {
        if (actionType == 1 && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // NEW_TASK together with CLEAR_TASK removes the existing activities from the task, so
            // pressing back on the main screen cannot return here.
            toActivity(getPostcard("/Main/MainActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), true);
        } else {
            // Every other case, including one where a fragment is on the back stack, pops
            // normally.
            super.onBackPressedSupport();
        }
    }
}
