/*
 * Hosts the child list screen: it is registered under path for routing and loads a new
 * ChildListFragment into the fl_content container once its views are bound.
 */
package com.altebex.education.ui.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.activity.BaseActivity;
import com.altebex.education.R;

@Route(path = MyChildActivity.path)
public class MyChildActivity extends BaseActivity {
    public static final String path = "/MyChild/MyChildActivity";

    @Override
    public void onBindView() {
        getSupportDelegate().loadRootFragment(R.id.fl_content, ChildListFragment.newInstance());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_child;
    }
}
