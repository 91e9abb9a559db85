/*
 * Specializes NoticeReadFragment for receipts by supplying the committed and uncommitted lists,
 * their labels and operation flag 1. All layout and behavior stay in the parent.
 */
package com.altebex.education.ui.notice.fragment;

import com.altebex.education.bean.ContactUserBean;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.UserNoticeStateBean;

import java.util.List;

/**
 * 通知的回执情况：已回执和未回执的名单，可以一键提醒未回执的家长
 */
public class NoticeReceiptFragment extends NoticeReadFragment {

    public static NoticeReceiptFragment newInstance(UserNoticeStateBean userNoticeStateBean, NoticeBean noticeBean) {
        NoticeReceiptFragment fragment = new NoticeReceiptFragment();
        // Arguments are built by the parent's getArgs, so the state bean and notice arrive the
        // same way as for the read fragment.
        fragment.setArguments(getArgs(userNoticeStateBean, noticeBean));
        return fragment;
    }

    @Override
    protected List<ContactUserBean> getDoneList() {
        // Both lists are read from the userNoticeStateBean field inherited from
        // NoticeReadFragment.
        return userNoticeStateBean.getCommittedList();
    }

    @Override
    protected List<ContactUserBean> getUndoneList() {
        return userNoticeStateBean.getUncommittedList();
    }

    @Override
    protected String getDoneName() {
        return "已回执";
    }

    @Override
    protected String getUndoneName() {
        return "未回执";
    }

    @Override
    protected int getOpFlag() {
        return 1;
    }
}
