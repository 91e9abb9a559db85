/*
 * Lets the user pick teacher or parent, then opens IdentityInfoFragment with that type string.
 * Back returns to the login activity. Both the taps and back pass through JumpInterceptor first
 * and do nothing when it returns false.
 */
package com.altebex.education.ui.login;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.base.core.base.fragment.BaseFragment;
import com.altebex.education.R;
import com.altebex.education.util.JumpInterceptor;

public class IdentityFragment extends BaseFragment {

    public static IdentityFragment newInstance() {
        Bundle args = new Bundle();
        IdentityFragment fragment = new IdentityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(View rootView) {
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns true in every case, so the fragment is never popped the usual way. The login
        // activity opens only when the fixed key passes the interceptor.
        if (JumpInterceptor.getInstance().interceptor(2131558587L)) {
            toActivity("/Login/LoginActivity", true);
        }
        return true;
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_identity;
    }


    @OnClick({R.id.rl_teacher, R.id.rl_parent})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_teacher:
                if (JumpInterceptor.getInstance().interceptor(R.id.rl_teacher)) {
                    //老师
                    getSupportDelegate().start(IdentityInfoFragment.newInstance("TEACHER"));
                }
                break;
            case R.id.rl_parent:
                if (JumpInterceptor.getInstance().interceptor(R.id.rl_parent)) {
                    //家长
                    getSupportDelegate().start(IdentityInfoFragment.newInstance("PARENT"));
                }
                break;
            default:
        }
    }
}
