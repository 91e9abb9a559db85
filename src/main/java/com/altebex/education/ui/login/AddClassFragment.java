/*
 * Screen that lets a user create or join a class, or skip to the main activity. It is reached from
 * IdentityInfoFragment. On lazy load the presenter sets the hint text and may jump straight to the
 * join screen. Tapping the add text asks the presenter, which either opens the join screen or
 * calls back showAddDialog. Every navigation here first passes a view id or fixed key to
 * JumpInterceptor, and the action runs only when that returns true.
 */
package com.altebex.education.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.base.core.base.mvp.BaseMvpFragment;
import com.altebex.education.R;
import com.altebex.education.dialog.AddClassDialog;
import com.altebex.education.util.JumpInterceptor;

public class AddClassFragment extends BaseMvpFragment<AddClassPresenter> implements AddClassView {

    @BindView(R.id.tv_add_class)
    TextView mTvAddClass;

    public static AddClassFragment newInstance() {
        Bundle args = new Bundle();
        AddClassFragment fragment = new AddClassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected AddClassPresenter createPresenter() {
        return new AddClassPresenter(getContext());
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back is always consumed because the method returns true. When the interceptor allows it,
        // the app opens the main activity with a cleared task instead of popping this fragment.
        if (JumpInterceptor.getInstance().interceptor(2131558566L)) {
            Postcard postcard = getPostcard("/Main/MainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            toActivity(postcard, true);
        }
        return true;
    }

    @Override
    public void onBindView(View rootView) {
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_add_class;
    }

    @Override
    public void lazyLoad() {
        mPresenter.initData();
    }


    @Override
    public void setAddHint(String text) {
        mTvAddClass.setText(text);
    }

    @Override
    public void showAddDialog() {
        // Listeners are attached to views inside the built dialog before it is shown. Each
        // listener dismisses the dialog before navigating so it does not stay behind the new
        // activity.
        Dialog dialog = new AddClassDialog().create(getActivity());
        //创建班级
        dialog.findViewById(R.id.tv_dialog_create_class).setOnClickListener((view) -> {
            if (JumpInterceptor.getInstance().interceptor(2131362743L)) {
                dialog.dismiss();
                toAddClass("/CreateClass/CreateClassActivity");
            }
        });
        //加入班级
        dialog.findViewById(R.id.tv_dialog_join_class).setOnClickListener((view) -> {
            if (JumpInterceptor.getInstance().interceptor(2131362745L)) {
                dialog.dismiss();
                toAddClass("/JoinClass/JoinClassActivity");
            }
        });
        dialog.show();
    }

    @Override
    public void toAddClass(String url) {
        Postcard postcard = getPostcard(url);
        // Both the create screen and the join screen receive actionType 1.
        postcard.withInt("actionType", 1);
        toActivity(postcard, true);
    }

    @OnClick({R.id.tv_add_class, R.id.tv_ignore})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_class:
                //跳转弹窗
                if (JumpInterceptor.getInstance().interceptor(R.id.tv_add_class))
                    mPresenter.initDialog();
                break;
            case R.id.tv_ignore:
                if (JumpInterceptor.getInstance().interceptor(R.id.tv_ignore)) {
                    //跳转主页面
                    Postcard postcard = getPostcard("/Main/MainActivity");
                    postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    toActivity(postcard, true);
                }

                break;
            default:
        }
    }

}
