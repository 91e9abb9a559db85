/*
 * Fills the main profile tab from AccountHelper and refreshes it from the server. initOptionData
 * builds the fixed option list once and then shows either parent or teacher details.
 * getUserInfoDetail replaces the cached user data and redraws the child avatars for parents.
 * switchStage posts a new stage; on success it stores that stage, retitles the view and clears
 * draft state through DraftInforHelper. Stage choices are list positions that StageUtil maps to
 * stage strings, both for the request and for the cache.
 */
package com.altebex.education.ui.mine;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.R;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MineInfoBean;
import com.altebex.education.bean.OptionItemBean;
import com.altebex.education.bean.UserChildBean;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.DraftInforHelper;
import com.altebex.education.util.RolesUtil;
import com.altebex.education.util.StageUtil;

import java.util.ArrayList;
import java.util.List;

public class MinePresenter extends BasePresenter<MineModel, MineView> {
    /**
     * Option rows shared with the view. This list object is what showOption receives, so its
     * contents are what the view renders.
     */
    List<OptionItemBean<Integer>> mOptionItemBeans = new ArrayList<>();

    MinePresenter(Context context) {
        super(context);
    }

    @Override
    public MineModel bindModel() {
        return new MineModel();
    }

    public void initOptionData() {
        // Filled only while empty, so calling initOptionData each time the tab is shown still adds
        // the two rows just once.
        if (mOptionItemBeans.size() == 0) {
            mOptionItemBeans.add(new OptionItemBean(R.string.common_problem, R.drawable.ic_mine_question, 0, "/CommonQuestion/CommonQuestionActivity"));
            mOptionItemBeans.add(new OptionItemBean(R.string.setting, R.drawable.ic_mine_setting, 0, "/Setting/SettingActivity"));
        }
        boolean isParent = "PARENT".equals(AccountHelper.getInstance().getUserType());
        this.mView.showOption(isParent, mOptionItemBeans);
        if (isParent) {
            List<UserChildBean> userChildBeans = AccountHelper.getInstance().getChildren();
            // A null children list counts as zero, so the label then carries 0.
            this.mView.showUserInfo("共" + (userChildBeans != null ? userChildBeans.size() : 0) + "个孩子");
            this.mView.showChildAvatar(userChildBeans);
        } else {
            this.mView.showTeacherAvatar(AccountHelper.getInstance().getAvatar());
            this.mView.showUserInfo(AccountHelper.getInstance().getSchool());
        }
        this.mView.showIdentity(RolesUtil.getIdentityName(AccountHelper.getInstance().getUserType()));
        this.mView.showUserName(AccountHelper.getInstance().getUserName());
    }

    public void getUserInfoDetail() {
        mModel.getUserInfoDetail(new BaseObserver<BaseResponse<MineInfoBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<MineInfoBean> response) {
                AccountHelper.getInstance().setUserData(response.getData());
                if ("PARENT".equals(AccountHelper.getInstance().getUserType()))
                    mView.showChildAvatar(AccountHelper.getInstance().getChildren());
            }
        });
    }

    public List<String> getStageSwitchData() {
        return StageUtil.getStageDataList();
    }

    public void switchStage(int selectPosition) {
        mModel.switchStage(StageUtil.getStageByPosition(selectPosition), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The position is mapped a second time here. The stored stage matches the one sent
                // only if StageUtil returns the same value for that position both times.
                AccountHelper.getInstance().setStage(StageUtil.getStageByPosition(selectPosition));
                mView.changeStageTitle();
                DraftInforHelper.getInstance().logout();
            }
        });
    }
}
