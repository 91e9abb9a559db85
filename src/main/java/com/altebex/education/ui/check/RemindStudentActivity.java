/*
 * Shows which students have and have not checked in for one clock-in, lets the teacher remind the
 * parents of the missing ones, and opens a chat or phone call with a chosen parent. onBindView
 * requests the lists through the presenter. The result arrives in setRemindStudent, which stores
 * it, sets the clock and unClock counts and builds a two-page ViewPager. Page 0 lists checked-in
 * students and page 1 the rest, and the header labels stay in step with both tab clicks and
 * swipes. Contact icons on page 1 request parent info, which returns to setParentInfoList and
 * opens a chooser dialog.
 */
package com.altebex.education.ui.check;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.ContactUserBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.RemindStudentBean;
import com.altebex.education.bean.ShowUserBean;
import com.altebex.education.dialog.CommonHorizontalChooseDialog;
import com.altebex.education.dialog.SwitchDialogAdapter;
import com.altebex.education.ui.task.fragment.ContactUserAdapter;
import com.altebex.education.ui.task.fragment.ShowUserAdapter;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.RelationshipUtil;
import com.altebex.education.util.ServiceTypeUtil;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看未打卡学生
 */

@Route(path = RemindStudentActivity.path)
public class RemindStudentActivity extends BaseMvpActivity<RemindStudentPresenter>
        implements RemindStudentView {
    public static final String path="/CheckName/RemindStudentActivity";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;
    @BindView(R.id.tv_uncheck_num)
    TextView tvUncheckNum;
    @BindView(R.id.vp_remind_student)
    ViewPager vpRemindStudent;

    /**
     * Pages for the ViewPager: index 0 is the checked-in list and index 1 the not-checked-in list;
     * the list is created lazily in setViewPager.
     */
    private List<View> rvList;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Sizes of the two lists from the last response; unClock also gates the remind action, and it
     * stays 0 until data has loaded.
     */
    private int clock = 0;
    private int unClock = 0;
    /**
     * Injected from the "data" extra; its clockInId, classId and createTime feed every request
     * this screen makes, so it must be non-null before onBindView runs.
     */
    @Autowired(name = "data")
    CheckBean checkBean;
    /**
     * Last response; the remind action reads its unchecked list to collect child ids.
     */
    private RemindStudentBean remindStudentBean;
    @Override
    protected RemindStudentPresenter createPresenter() {
        return new RemindStudentPresenter(this);
    }

    @Override
    public void onBindView() {
        new TitleLayout(this, rlTitle).setTitle("打卡名单")
                .addLeftImage(R.drawable.ic_back, TitleLayoutUtil.ACTION_BACK)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int type) {
                        // Fast repeated taps on the back icon are ignored.
                        if (DoubleUtils.isFastDoubleClick()) return;
                        if (type == TitleLayoutUtil.ACTION_BACK)
                            finish();
                    }
                });
        // Only the clock-in id is sent; the lists come back through setRemindStudent.
        mPresenter.getTeacherCheckStaff(new CheckBean(checkBean.getClockInId()));

    }

    @OnClick({R.id.tv_check_num, R.id.tv_uncheck_num, R.id.tv_remind})
    public void onViewClicked(View view) {
        if (DoubleUtils.isFastDoubleClick()) return;
        // A tab label changes both the highlighted label and the pager page, with a smooth scroll;
        // page 0 is checked-in and page 1 unchecked.
        switch (view.getId()) {
            case R.id.tv_check_num:
                selectCheck();
                vpRemindStudent.setCurrentItem(0,true);
                break;
            case R.id.tv_uncheck_num:
                selectUnCheck();
                vpRemindStudent.setCurrentItem(1,true);
                break;
            case R.id.tv_remind:
                // When unClock is 0, which includes the time before any data arrives, no request
                // is built, so remindStudentBean is never read while it is still null.
                if (unClock<1){
                    showPromptMessage("无需提醒");
                }else {
                    // The reminder carries the class, the clock-in as service id, its creation
                    // time, each unchecked child's id, the PUNCH_IN service type and opFlag 1. For
                    // example, three unchecked students give a childrenIdList of three ids in list
                    // order.
                    OneKeyBean bean = new OneKeyBean();
                    bean.setClassId(checkBean.getClassId());
                    bean.setServiceId(checkBean.getClockInId());
                    bean.setServiceCreateTime(checkBean.getCreateTime());
                    List<Long> list = new ArrayList<>();
                    List<RemindStudentBean.ClockStudentBean> unClockInList = remindStudentBean.getUnClockInList();
                    for (RemindStudentBean.ClockStudentBean cb : unClockInList) {
                        list.add(cb.getChildrenId());
                    }
                    bean.setChildrenIdList(list);
                    bean.setServiceType(ServiceTypeUtil.PUNCH_IN);
                    bean.setOpFlag(1);
                    mPresenter.remindParent(bean);
                }
                break;
        }
    }

    @Override
    public void remindSuccess(String s) {
        // A null or empty server message is not shown.
        if (!TextUtils.isEmpty(s)){
            showPromptMessage(s);
        }
    }
    /**
     * selectCheck and selectUnCheck draw the same two labels, each with its count in full-width
     * parentheses, and swap which label gets color_message_text and which gets
     * color_text_button_gray. With clock 5 and unClock 2 the labels read 已打卡（5） and 未打卡（2）.
     */
    private void selectCheck() {
        CommonUtils.setTextColor("已打卡","（" + clock + "）",
                R.color.color_message_text, R.color.color_text_hint,
                tvCheckNum, this);
        CommonUtils.setTextColor("未打卡","（" + unClock + "）",
                R.color.color_text_button_gray, R.color.color_text_hint,
                tvUncheckNum, this);
    }

    private void selectUnCheck() {
        CommonUtils.setTextColor("已打卡","（" + clock + "）",
                R.color.color_text_button_gray, R.color.color_text_hint,
                tvCheckNum, this);
        CommonUtils.setTextColor("未打卡","（" + unClock + "）",
                R.color.color_message_text, R.color.color_text_hint,
                tvUncheckNum, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_remind_student;
    }

    /**
     * Pager over views that are built in advance: each page object is the View itself, so
     * isViewFromObject compares by identity and pages are added to and removed from the container
     * directly.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private List<View> mList;

        public ViewPagerAdapter(List<View> mList) {
            this.mList = mList;
        }

        @Override
        public int getCount() {
            return mList.isEmpty() ? 0 : mList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same View that instantiateItem added for this position.
            container.removeView(mList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }

    /**
     * Any exception while building the pages, such as a null list in the response, is caught and
     * logged, so the screen stays open with whatever was set before the failure.
     */
    private void setViewPager(RemindStudentBean remindStudentBean) {
        if (remindStudentBean != null) {
            try {
                clock = remindStudentBean.getClockInList().size();
                unClock = remindStudentBean.getUnClockInList().size();
                // The counts are set before selectCheck so the labels show the new numbers; page 0
                // is shown first, so the checked-in label is highlighted.
                selectCheck();
                if (rvList == null) {
                    rvList = new ArrayList<>();
                }
                rvList.add(setCheckView(remindStudentBean.getClockInList()));
                rvList.add(setUnCheckView(remindStudentBean.getUnClockInList()));
                viewPagerAdapter = new ViewPagerAdapter(rvList);
                vpRemindStudent.setAdapter(viewPagerAdapter);
                // An offscreen limit equal to the page count (2) keeps both lists attached, so
                // swiping never rebuilds them.
                vpRemindStudent.setOffscreenPageLimit(rvList.size());
                vpRemindStudent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Swipes update the labels the same way tab clicks do.
                        if (position == 0) {
                            selectCheck();
                        } else if (position == 1) {
                            selectUnCheck();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } catch (Exception e) {
                Logger.e("setViewPager error=" + e.getMessage());
            }
        }
    }

    @Override
    public void setRemindStudent(RemindStudentBean remindStudentBean) {
        this.remindStudentBean = remindStudentBean;
        setViewPager(this.remindStudentBean);
    }

    private View setCheckView(List<RemindStudentBean.ClockStudentBean> userBeans) {
        // A null list is treated as empty, which gives a blank page instead of an exception.
        if (userBeans == null) {
            userBeans = new ArrayList<>();
        }
        RecyclerView rv = new RecyclerView(this);
        ShowUserAdapter adapter = new ShowUserAdapter();
        List<ShowUserBean> showUserBeans = new ArrayList<>();
        for (RemindStudentBean.ClockStudentBean u : userBeans) {
            // Checked-in rows show only the name and avatar; no click handling is attached.
            showUserBeans.add(new ShowUserBean(u.getRealName(),u.getAvatar()));
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setNewData(showUserBeans);
        return rv;
    }

    private View setUnCheckView(List<RemindStudentBean.ClockStudentBean> userBeans) {
        if (userBeans == null) {
            userBeans = new ArrayList<>();
        }
        List<ContactUserBean> users = new ArrayList<>();
        for (RemindStudentBean.ClockStudentBean u : userBeans) {
            // Unchecked rows also keep the child id, which is needed to look up that child's
            // parents.
            users.add(new ContactUserBean(u.getChildrenId(),u.getRealName(),u.getAvatar()));
        }
        RecyclerView recyclerView = new RecyclerView(this);
        ContactUserAdapter unCheckAdapter = new ContactUserAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(unCheckAdapter);
        unCheckAdapter.setNewData(users);
        unCheckAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The chat and call icons both request this child's parent list for the class; the
                // trailing 0 or 1 is the action type that returns with the result and decides
                // between chat and call.
                if (DoubleUtils.isFastDoubleClick()) return;
                ContactUserBean userBean = unCheckAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.iv_chat:
                        //查询家长信息列表
                        mPresenter.getParentInfoList(new OneKeyBean(checkBean.getClassId(),userBean.getChildrenId()),0);
                        break;
                    case R.id.iv_call:
                        //查询家长信息列表
                        mPresenter.getParentInfoList(new OneKeyBean(checkBean.getClassId(),userBean.getChildrenId()),1);
                        break;
                }
            }
        });
        return recyclerView;
    }

    @Override
    public void setParentInfoList(List<ParentInfoBean> parentInfoList,int actionType) {
        // A null or empty parent list opens nothing.
        if (parentInfoList!=null && parentInfoList.size()>0) {
            showActionDialog(parentInfoList,actionType);
        }
    }

    /**
     * Builds a single-choice dialog of the child's parents. Each label is the parent name plus the
     * relationship name from RelationshipUtil when one is set; for a call the account follows
     * after a space. The title names only the first parent in the list.
     */
    private void showActionDialog(List<ParentInfoBean> parentInfoList,int actionType) {
        List<String> parentNames = new ArrayList<>();
        for (ParentInfoBean p : parentInfoList) {
            String relationship = "";
            if (!TextUtils.isEmpty(p.getRelationship())) {
                relationship = RelationshipUtil.getRelationshipName(p.getRelationship());
            }
            if (actionType == 0) {
                parentNames.add(p.getRealName() + relationship);
            } else if (actionType == 1) {
                parentNames.add(p.getRealName() + relationship + " " + p.getAccount());
            }
        }
        // An actionType other than 0 or 1 leaves the title empty and adds no labels, so the dialog
        // offers no options.
        String title="";
        if (actionType == 0) {
            title = "要和" + parentInfoList.get(0).getRealName() + "私聊吗？";
        } else if (actionType == 1) {
            title = "要拨打" + parentInfoList.get(0).getRealName() + "的电话吗？";
        }
        CommonHorizontalChooseDialog chooseDialog = new CommonHorizontalChooseDialog();
        Dialog dialog = chooseDialog.create(this);

        TextView tv_title = dialog.findViewById(R.id.tv_hint_title);
        tv_title.setText(title);
        TextView tv_confirm = dialog.findViewById(R.id.tv_confirm);

        RecyclerView rv_switch = dialog.findViewById(R.id.rcv_switch);

        // Transparent horizontal dividers of qb_px_20 pixels space the rows.
        HorizontalDividerLookup lookup = new HorizontalDividerLookup(getResources().getColor(
                R.color.transparent), getResources().getDimensionPixelOffset(R.dimen.qb_px_20),
                0, 0);
        CommonItemDecoration decoration = new CommonItemDecoration(lookup);
        rv_switch.addItemDecoration(decoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_switch.setLayoutManager(layoutManager);
        SwitchDialogAdapter mAdapter = new SwitchDialogAdapter(parentNames);
        // The first parent is preselected, so confirming without a tap uses index 0; tapping an
        // item only moves the selection.
        mAdapter.setSelectPosition(0);
        tv_confirm.setOnClickListener(v -> {
            if (DoubleUtils.isFastDoubleClick()) return;
            int selectPosition = mAdapter.getSelectPosition();
            // Chat opens a C2C conversation using the parent's IM id and passes the shown label as
            // itemData; call dials the parent's account. Either way the dialog closes after
            // confirm.
            if (selectPosition > -1) {
                if (actionType == 0) {
                    Postcard postcard=getPostcard("/Chat/ChatActivity");
                    postcard.withInt("actionType", TIMConversationType.C2C.value());
                    postcard.withString("itemCode", parentInfoList.get(selectPosition).getImId());
                    postcard.withString("itemData", parentNames.get(selectPosition));
                    toActivity(postcard,false);
                } else if (actionType == 1) {
                    CommonUtils.callPhone(this, parentInfoList.get(selectPosition).getAccount());
                }
            }
            dialog.dismiss();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setSelectPosition(position);
        });
        rv_switch.setAdapter(mAdapter);
        dialog.show();

    }

}
