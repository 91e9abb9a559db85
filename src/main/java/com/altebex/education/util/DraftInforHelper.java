/*
 * Stores one draft string per posting or submitting screen in a private preferences file named
 * draft_info. Each of the seven fixed keys has its own getter and setter. A single instance is
 * created on the first getInstance call, using the application context. Every pair shares that one
 * file, so logout wipes all drafts at once.
 */
package com.altebex.education.util;

import android.content.Context;

import com.base.core.app.BaseApplication;

/**
 * 发布/提交页面的草稿（PostDraftBean的json），每种页面一份
 */
public class DraftInforHelper {

    /**
     * The keys must stay distinct; two screens sharing a key would overwrite each other's drafts.
     */
    private static final String POST_NOTICE = "post_notice";
    private static final String POST_TASK = "post_task";
    private static final String SUBMIT_TASK = "submit_task";
    private static final String POST_CHECK = "post_check";
    private static final String SUBMIT_CHECK = "submit_check";
    private static final String POST_QUEUE = "post_queue";
    private static final String POST_CIRCLE = "post_circle";

    private MySpHelper mDraftInfo;

    private DraftInforHelper(Context context) {
        // The application context keeps this long-lived singleton from holding on to an activity.
        mDraftInfo = new MySpHelper(context.getApplicationContext(), "draft_info");
    }

    public static DraftInforHelper getInstance() {
        return DraftInforHelperHolder.INSTANCE;
    }

    static class DraftInforHelperHolder {
        /**
         * The holder class loads on the first getInstance call, so BaseApplication's context must
         * be available by then.
         */
        static DraftInforHelper INSTANCE = new DraftInforHelper(BaseApplication.getContext());
    }

    /**
     * 切换身份、学段后清空所有草稿
     */
    public void logout() {
        // Clears the whole draft_info file, not only the seven keys, and the write is applied
        // asynchronously.
        mDraftInfo.removeAll();
    }

    public String getPostNoticeDraft() {
        // Returns null when no draft was saved, since MySpHelper.getString defaults to null. The
        // same holds for every getter here.
        return mDraftInfo.getString(POST_NOTICE);
    }

    public void setPostNoticeDraft(String draft) {
        // Saving null removes the entry, as SharedPreferences.Editor.putString treats a null value
        // as a removal.
        mDraftInfo.putString(POST_NOTICE, draft);
    }

    public String getPostTaskDraft() {
        return mDraftInfo.getString(POST_TASK);
    }

    public void setPostTaskDraft(String draft) {
        mDraftInfo.putString(POST_TASK, draft);
    }

    public String getSubmitTaskDraft() {
        return mDraftInfo.getString(SUBMIT_TASK);
    }

    public void setSubmitTaskDraft(String draft) {
        mDraftInfo.putString(SUBMIT_TASK, draft);
    }

    public String getPostCheckDraft() {
        return mDraftInfo.getString(POST_CHECK);
    }

    public void setPostCheckDraft(String draft) {
        mDraftInfo.putString(POST_CHECK, draft);
    }

    public String getSubmitCheckDraft() {
        return mDraftInfo.getString(SUBMIT_CHECK);
    }

    public void setSubmitCheckDraft(String draft) {
        mDraftInfo.putString(SUBMIT_CHECK, draft);
    }

    public String getPostQueueDraft() {
        return mDraftInfo.getString(POST_QUEUE);
    }

    public void setPostQueueDraft(String draft) {
        mDraftInfo.putString(POST_QUEUE, draft);
    }

    public String getPostCircleDraft() {
        return mDraftInfo.getString(POST_CIRCLE);
    }

    public void setPostCircleDraft(String draft) {
        mDraftInfo.putString(POST_CIRCLE, draft);
    }
}
