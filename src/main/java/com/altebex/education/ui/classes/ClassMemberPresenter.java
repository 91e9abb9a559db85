/*
 * Loads a class's members and reshapes them for the screen. The response's teacher and parent
 * lists become two titled sections, teachers first, and each title carries the section's size.
 */
package com.altebex.education.ui.classes;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassMemberBean;
import com.altebex.education.bean.ClassMemberListAdapterBean;
import com.altebex.education.bean.ClassMemberListBean;

import java.util.ArrayList;
import java.util.List;

public class ClassMemberPresenter extends BasePresenter<ClassMemberModel, ClassMemberView> {
    ClassMemberPresenter(Context context) {
        super(context);
    }

    @Override
    public ClassMemberModel bindModel() {
        return new ClassMemberModel();
    }

    public void getMemberList(String gradeId) {
        mModel.getMemberList(gradeId, new BaseObserver<BaseResponse<ClassMemberListBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<ClassMemberListBean> classMemberListBeanBaseResponse) {
                // Both lists are read and sized directly, so the response must include both. An
                // empty list still gets its section: a class with 3 teachers and no parents shows
                // the titles with counts (3) and (0).
                List<ClassMemberBean> teacherList = classMemberListBeanBaseResponse.getData().getDetailForTeacher();
                List<ClassMemberBean> stuList = classMemberListBeanBaseResponse.getData().getDetailForParent();
                List<ClassMemberListAdapterBean> classMemberListAdapterBeanList = new ArrayList<>();
                // The order of these two adds sets the display order, with teachers above members.
                classMemberListAdapterBeanList.add(new ClassMemberListAdapterBean("教师  (" + teacherList.size() + ")", teacherList));
                classMemberListAdapterBeanList.add(new ClassMemberListAdapterBean("成员  (" + stuList.size() + ")", stuList));
                mView.showMemberList(classMemberListAdapterBeanList);
            }
        });
    }
}
