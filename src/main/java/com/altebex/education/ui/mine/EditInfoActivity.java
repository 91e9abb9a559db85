/*
 * Hosts one editing fragment inside fl_content, picked by the actionType value the router injects
 * when it opens this screen.
 */
package com.altebex.education.ui.mine;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.activity.BaseActivity;
import com.altebex.education.R;

/**
 * 修改个人信息：1 称呼，4 密码
 */
@Route(path = EditInfoActivity.path)
public class EditInfoActivity extends BaseActivity {
    public static final String path = "/EditInfo/EditInfoActivity";

    /**
     * Filled by the router from the "actionType" extra; it stays 0 if the extra is missing.
     */
    @Autowired(name = "actionType")
    public int actionType;

    @Override
    public void onBindView() {
        switch (actionType) {
            case 1:
                getSupportDelegate().loadRootFragment(R.id.fl_content, EditNicknameFragment.newInstance());
                break;
            case 4:
                getSupportDelegate().loadRootFragment(R.id.fl_content, EditPasswordFragment.newInstance());
                break;
            // Any other value, such as 0 or 2, loads no fragment and leaves the container empty.
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_info;
    }
}
