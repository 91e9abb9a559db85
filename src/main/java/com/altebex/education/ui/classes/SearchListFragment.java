/*
 * Shows the class found by the search and handles joining it. The class arrives as a serializable
 * argument and is handed to the presenter on lazy load. It comes back through showClassInfo to
 * fill a one-row list. Tapping the row's join view asks the presenter to choose the role; a parent
 * may get a child picker dialog. Joining ends in toJoinClassInfo, which pushes the join details
 * screen. Each tap that acts is first passed through JumpInterceptor.
 */
package com.altebex.education.ui.classes;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.core.base.mvp.BaseMvpFragment;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.altebex.education.R;
import com.altebex.education.bean.ChildBean;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.dialog.IdentityChooseDialog;
import com.altebex.education.dialog.StandardDialog;
import com.altebex.education.util.JumpInterceptor;
import com.altebex.education.util.TitleLayoutUtil;

import java.util.List;

/**
 * 搜索班级结果
 */
public class SearchListFragment extends BaseMvpFragment<SearchListPresenter> implements SearchListView {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_search_list)
    RecyclerView mRcvSearchList;

    /**
     * The key classInfo must match the key read back in lazyLoad.
     */
    public static SearchListFragment newInstance(ClassInfoBean classInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("classInfo", classInfoBean);
        SearchListFragment fragment = new SearchListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created in onBindView and filled only through showClassInfo.
     */
    private SearchListAdapter mAdapter;

    @Override
    protected SearchListPresenter createPresenter() {
        return new SearchListPresenter(getContext());
    }

    @Override
    public void onBindView(View view) {
        TitleLayoutUtil.loadDefaultTitleLayout(getActivity(), mRlTitle, "查到结果");
        mRcvSearchList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; its one row appears after the presenter returns the class.
        mAdapter = new SearchListAdapter(null);
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // JumpInterceptor gates the tap by view id, and addClass runs only when it returns
            // true.
            if (JumpInterceptor.getInstance().interceptor(view1.getId())) {
                mPresenter.addClass();
            }
        });
        mRcvSearchList.setAdapter(mAdapter);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_search_list;
    }

    @Override
    public void lazyLoad() {
        // The presenter stores this class, which its join methods need, and then displays it.
        mPresenter.setClassInfo((ClassInfoBean) getArguments().getSerializable("classInfo"));
    }

    @Override
    public void showClassInfo(ClassInfoBean classInfoBean) {
        // Clearing first keeps the list at the single current class even if this runs again.
        mAdapter.setNewData(null);
        mAdapter.addData(classInfoBean);
    }

    @Override
    public void showIdentityDialog() {
        // Dialog offering teacher or parent. Teacher closes the dialog and then navigates, while
        // parent starts the child lookup and then closes it. Each choice acts only if the
        // interceptor allows it.
        Dialog dialog = new IdentityChooseDialog().create(mActivity);
        dialog.findViewById(R.id.tv_identity_teacher).setOnClickListener(view1 -> {
            if (JumpInterceptor.getInstance().interceptor(R.id.tv_identity_teacher)) {
                dialog.dismiss();
                mPresenter.addClassFromTeacher();
            }
        });
        dialog.findViewById(R.id.tv_identity_parent).setOnClickListener(view12 -> {
            if (JumpInterceptor.getInstance().interceptor(R.id.tv_identity_parent)) {
                mPresenter.findJoinChildList();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showChildChooseDialog(List<ChildBean> childBeans) {
        // The child list is built in code and set as the content of a StandardDialog.
        RecyclerView recyclerView = new RecyclerView(mActivity);
        HorizontalDividerLookup dividerLookup = new HorizontalDividerLookup
                (getResources().getColor(R.color.transparent),
                        getResources().getDimensionPixelSize(R.dimen.qb_px_58),
                        0, 0);
        recyclerView.addItemDecoration(new CommonItemDecoration(dividerLookup));
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        ChildChooseAdapter adapter = new ChildChooseAdapter(childBeans, ChildChooseAdapter.SINGLE);
        // Single-choice mode: a tap records that row as checked, and the confirm button reads it
        // back.
        adapter.setOnItemClickListener((adapter1, v, position) -> adapter.setCheckPosition(position));
        recyclerView.setAdapter(adapter);

        StandardDialog dialog = new StandardDialog(mActivity);
        dialog.setTitle("选择孩子").setContentView(recyclerView).setConfirmButton("确认", view -> {
            // A check position of -1 counts as nothing chosen, so confirm only shows a prompt.
            if (adapter.getCheckPosition() != -1) {
                if (JumpInterceptor.getInstance().interceptor(view.getId())) {
                    mPresenter.addClassFromParent(adapter.getData().get(adapter.getCheckPosition()));
                    dialog.dismiss();
                }
            } else {
                showPromptMessage("请选择一个孩子");
            }
        }).setCancelButton("新增", R.color.color_dialog_cancel_text, view -> {
            if (JumpInterceptor.getInstance().interceptor(view.getId())) {
                mPresenter.addClassFromParent(null);
                dialog.dismiss();
            }
        }).builder().show();
    }

    @Override
    public void toJoinClassInfo(String classId, String type, ChildBean childBean) {
        // classId and type come from the presenter, and childBean is null except when a parent
        // picked a child.
        getSupportDelegate().start(JoinClassInfoFragment.newInstance
                (classId, type, childBean));
    }
}
