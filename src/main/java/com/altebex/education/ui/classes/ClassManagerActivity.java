/*
 * Shows the user's classes split into those they created and those they joined, and opens a
 * class's detail fragment on top of the list. onBindView builds the title actions and the adapter.
 * lazyLoad and later refreshes ask ClassManagerPresenter for the list, and the presenter answers
 * through setClassList, or through toInvite after it fetches an invite link. A back-stack listener
 * ties the list's visibility to whether a detail fragment is open and reloads the list when the
 * stack empties.
 */
package com.altebex.education.ui.classes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.altebex.education.R;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.bean.ClassListAdapterBean;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.ui.invite.InviteActivity;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.JumpInterceptor;
import com.altebex.education.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级管理：我创建的和我加入的班级列表，点击班级进入班级详情（班级信息、成员、转让等在详情中继续打开）
 */
@Route(path = ClassManagerActivity.path)
public class ClassManagerActivity extends BaseMvpActivity<ClassManagerPresenter> implements ClassManagerView {
    public static final String path = "/ClassManager/ClassManagerActivity";

    /**
     * These action ids must differ from TitleLayoutUtil.ACTION_BACK, because onTitleAction uses
     * all three as case labels of one switch.
     */
    private static final int ACTION_CREATE = 1;
    private static final int ACTION_JOIN = 2;

    @BindView(R.id.ll_class_list)
    LinearLayout mLlClassList;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_class_manager)
    RecyclerView mRcvClassManager;

    private TeacherClassListAdapter mAdapter;

    @Override
    protected ClassManagerPresenter createPresenter() {
        return new ClassManagerPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_class_manager;
    }

    @Override
    public void onBindView() {
        // Parents get only the join action; any other user type also gets the create action.
        boolean isParent = "PARENT".equals(AccountHelper.getInstance().getUserType());
        if (isParent) {
            TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "班级管理")
                    .addRightText("加入班级", R.color.color_home_text, ACTION_JOIN)
                    .setActionListener(this::onTitleAction);
        } else {
            TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "班级管理")
                    .addRightText("加入班级", R.color.color_home_text, ACTION_JOIN)
                    .addRightText("创建班级", R.color.color_home_text, ACTION_CREATE)
                    .setActionListener(this::onTitleAction);
        }
        mAdapter = new TeacherClassListAdapter(null);
        // Clicks on a single class arrive with the inner TeacherClassListDetailAdapter as the
        // adapter, so the item is taken from that adapter. Clicks reported with any other adapter
        // are ignored, as are clicks that JumpInterceptor rejects for this view id.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //班级条目的点击由内部的班级列表转发过来
            if (adapter instanceof TeacherClassListDetailAdapter && JumpInterceptor.getInstance().interceptor(view.getId())) {
                showClassDetail(((TeacherClassListDetailAdapter) adapter).getItem(position));
            }
        });
        // Only a row's invite button does anything here: the presenter fetches that class's invite
        // link and then calls toInvite.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_invite && adapter instanceof TeacherClassListDetailAdapter
                    && JumpInterceptor.getInstance().interceptor(view.getId())) {
                mPresenter.getInviteLink(((TeacherClassListDetailAdapter) adapter).getItem(position));
            }
        });
        mRcvClassManager.setLayoutManager(new LinearLayoutManager(this));
        mRcvClassManager.setAdapter(mAdapter);
        // A count of 0 means the detail fragment was popped, so the list is shown again and
        // reloaded. Any entry means a detail fragment covers the screen, so the list is hidden.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                //从班级详情返回列表，班级可能已经修改、退出或解散
                mLlClassList.setVisibility(View.VISIBLE);
                mPresenter.getClassList();
            } else {
                mLlClassList.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void lazyLoad() {
        mPresenter.getClassList();
    }

    private void onTitleAction(int action) {
        switch (action) {
            case TitleLayoutUtil.ACTION_BACK:
                onBackPressedSupport();
                break;
            case ACTION_CREATE:
                toActivity("/CreateClass/CreateClassActivity");
                break;
            case ACTION_JOIN:
                toActivity("/JoinClass/JoinClassActivity");
                break;
        }
    }

    @Override
    public void setClassList(ClassListBean classList) {
        // Builds at most two sections, created first and joined second, and skips lists that are
        // null or empty. For example, 2 created and 0 joined classes give one section titled 我创建的
        // with its flag true. A null classList gives no sections and the empty view.
        List<ClassListAdapterBean> data = new ArrayList<>();
        if (classList != null) {
            if (classList.getListCreate() != null && classList.getListCreate().size() > 0) {
                data.add(new ClassListAdapterBean("我创建的", true, classList.getListCreate()));
            }
            if (classList.getListJoin() != null && classList.getListJoin().size() > 0) {
                data.add(new ClassListAdapterBean("我加入的", false, classList.getListJoin()));
            }
        }
        mAdapter.setNewData(data);
        if (data.isEmpty()) {
            mAdapter.setEmptyView(R.layout.empty_view, mRcvClassManager);
        }
    }

    @Override
    public void toInvite(ClassInfoBean classInfo) {
        Postcard postcard = getPostcard(InviteActivity.path);
        postcard.withSerializable("classInfo", classInfo);
        toActivity(postcard, false);
    }

    /**
     * 在列表上方打开班级详情，返回时出栈回到列表
     */
    private void showClassDetail(ClassInfoBean classInfoBean) {
        // The fragment is added rather than replaced, so the list views stay underneath and
        // popping the entry returns to them. commitAllowingStateLoss avoids the exception a plain
        // commit throws after the activity's state is saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, ClassDetailFragment.newInstance(classInfoBean), ClassDetailFragment.class.getName())
                .addToBackStack(ClassDetailFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //创建或加入班级后回到列表时刷新
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            mPresenter.getClassList();
        }
    }
}
