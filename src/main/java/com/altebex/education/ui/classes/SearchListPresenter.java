/*
 * Holds the class shown on the result screen and decides how the user joins it. addClass picks the
 * path by user type: a parent first fetches the children already joined, and any other user takes
 * the teacher path. Each join ends in the view's toJoinClassInfo with the class id and a role
 * string.
 */
package com.altebex.education.ui.classes;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ChildBean;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.util.AccountHelper;

import java.util.List;

public class SearchListPresenter extends BasePresenter<SearchListModel, SearchListView> {

    /**
     * Set by setClassInfo and read for its id by the join and lookup methods, so setClassInfo must
     * run before any of them.
     */
    private ClassInfoBean classInfoBean;

    SearchListPresenter(Context context) {
        super(context);
    }

    @Override
    public SearchListModel bindModel() {
        return new SearchListModel();
    }

    public void addClass() {
        //根据当前身份是老师还是家长分两种情况
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            findJoinChildList();
        } else {
            addClassFromTeacher();
        }
    }

    public void addClassFromTeacher() {
        mView.toJoinClassInfo(classInfoBean.getId(), "TEACHER", null);
    }

    public void addClassFromParent(ChildBean childBean) {
        mView.toJoinClassInfo(classInfoBean.getId(), "PARENT", childBean);
    }

    /**
     * 查询家长相关用户已经加入的孩子列表
     */
    public void findJoinChildList() {
        mModel.findJoinChildList(classInfoBean.getId(), new BaseObserver<BaseResponse<List<ChildBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ChildBean>> response) {
                //如果没有加入过任何一个孩子，则可以直接进入加入班级页面
                if (response.getData().size() > 0) {
                    mView.showChildChooseDialog(response.getData());
                } else {
                    addClassFromParent(null);
                }
            }
        });
    }

    public void setClassInfo(ClassInfoBean classInfoBean) {
        this.classInfoBean = classInfoBean;
        // Stores the class before displaying it, so a tap on the row always finds it set.
        mView.showClassInfo(classInfoBean);
    }
}
