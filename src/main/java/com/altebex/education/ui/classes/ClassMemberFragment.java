/*
 * Shows who belongs to a class, split into a teacher section and a member section, and opens a
 * person's profile when a row is tapped. newInstance stores the class id in the arguments.
 * lazyLoad reads it back and asks ClassMemberPresenter for the list, which arrives through
 * showMemberList and replaces the adapter's data. The click listener is set on the outer
 * ClassMemberAdapter, which passes it on to each inner list. The handler therefore receives the
 * inner ClassMemberDetailAdapter and the position within that section.
 */
package com.altebex.education.ui.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.Postcard;
import com.base.core.base.mvp.BaseMvpFragment;
import com.altebex.education.R;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.ClassMemberBean;
import com.altebex.education.bean.ClassMemberListAdapterBean;
import com.altebex.education.util.JumpInterceptor;
import com.altebex.education.util.TitleLayoutUtil;

import java.util.List;

public class ClassMemberFragment extends BaseMvpFragment<ClassMemberPresenter> implements ClassMemberView {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_class_member)
    RecyclerView mRcvClassMember;

    private ClassMemberAdapter mAdapter;

    public static ClassMemberFragment newInstance(String gradeId) {
        Bundle args = new Bundle();
        args.putString("gradeId", gradeId);
        ClassMemberFragment fragment = new ClassMemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ClassMemberPresenter createPresenter() {
        return new ClassMemberPresenter(getContext());
    }

    @Override
    public void onBindView(View rootView) {
        TitleLayoutUtil.loadDefaultTitleLayout(mActivity, mRlTitle, "班级人员");

        mRcvClassMember.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts empty; rows appear only when showMemberList delivers data after lazyLoad.
        mAdapter = new ClassMemberAdapter(null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // When JumpInterceptor returns false for the tapped view's id, the tap is ignored.
            if (!JumpInterceptor.getInstance().interceptor(view.getId())) {
                return;
            }
            // A tap on an outer section row arrives with ClassMemberAdapter and falls through here
            // without effect.
            if (adapter instanceof ClassMemberDetailAdapter) {
                ClassMemberBean classMemberBean = ((ClassMemberDetailAdapter) adapter).getItem(position);
                Postcard postcard = getPostcard("/PersonalInfor/PersonalInforActivity");
                // Parents open the profile with their user id and child id. Every other position,
                // headmasters included, opens as TEACHER with a child id of 0.
                if ("PARENT".equals(classMemberBean.getPosition())){
                    postcard.withSerializable("data",new CircleBean(Long.valueOf(classMemberBean.getUserId()), Long.valueOf(classMemberBean.getChildrenId()),"PARENT"));
                } else {
                    postcard.withSerializable("data",new CircleBean(Long.valueOf(classMemberBean.getUserId()), Long.valueOf(0L),"TEACHER"));
                }
                toActivity(postcard, false);
            }
        });
        mRcvClassMember.setAdapter(mAdapter);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_class_member;
    }

    @Override
    public void lazyLoad() {
        // Reads the id stored by newInstance, so the fragment must be created through it.
        mPresenter.getMemberList(getArguments().getString("gradeId"));
    }

    @Override
    public void showMemberList(List<ClassMemberListAdapterBean> memberList) {
        mAdapter.setNewData(memberList);
    }
}
