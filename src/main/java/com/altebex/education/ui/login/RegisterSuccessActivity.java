/*
 * Hosts one of two identity fragments, chosen by the route extra actionType: 0 loads
 * IdentityFragment, and any other value loads IdentityInfoFragment for identityType. Back presses
 * follow the same split. For 0 the screen leaves normally; otherwise the presenter is asked to
 * switch the identity type instead of closing.
 */
package com.altebex.education.ui.login;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.altebex.education.R;
import com.altebex.education.util.JumpInterceptor;

@Route(path = RegisterSuccessActivity.path)
public class RegisterSuccessActivity extends BaseMvpActivity<RegisterSuccessPresenter> implements RegisterSuccessView {

    public static final String path = "/RegisterSuccess/RegisterSuccessActivity";
    @Autowired(name = "actionType") public int actionType;
    /**
     * Filled from the route extra named itemData, not identityType.
     */
    @Autowired(name = "itemData") public String identityType;

    @Override
    public int getLayout() {
        return R.layout.activity_register_success;
    }

    @Override
    public void onBindView() {
        if (actionType == 0) {
            getSupportDelegate().loadRootFragment(R.id.fl_content, IdentityFragment.newInstance());
        } else {
            getSupportDelegate().loadRootFragment(R.id.fl_content, IdentityInfoFragment.newInstance(identityType));
        }
    }

    @Override
    protected RegisterSuccessPresenter createPresenter() {
        return new RegisterSuccessPresenter(this);
    }

    @Override
    public void onBackPressedSupport() {
        if (actionType == 0) {
            super.onBackPressedSupport();
        } else {
            // The switch runs only if JumpInterceptor lets the change-identity id through;
            // otherwise the back press does nothing.
            if (JumpInterceptor.getInstance().interceptor(R.id.tv_change_identity)) {
                mPresenter.switchIdentityType(identityType);
            }
        }
    }
}
