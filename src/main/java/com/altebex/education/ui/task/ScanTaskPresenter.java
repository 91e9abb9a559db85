/*
 * Connects ScanTaskView to ScanTaskModel. Each public method starts a request through the model
 * and, on success, passes the response's data payload to the matching view setter. Failures are
 * handled by BaseObserver, which receives this presenter.
 */
package com.altebex.education.ui.task;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskParentBean;

import java.util.List;

public class ScanTaskPresenter extends BasePresenter<ScanTaskModel, ScanTaskView> {
    ScanTaskPresenter(Context context) {
        super(context);
    }

    @Override
    public ScanTaskModel bindModel() {
        return new ScanTaskModel();
    }

    /**
     * 查询班级作业详情
     * @param taskBean
     */
    public void queryParentHomeWorkById (TaskBean taskBean) {
        // Only onSuccess is overridden, so this code tells the view nothing on failure; the
        // payload from getData() is handed to the view as is.
        mModel.queryParentHomeWorkById(taskBean, new BaseObserver<BaseResponse<TaskParentBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<TaskParentBean> response) {
                mView.setParentDetail(response.getData());
            }
        });
    }

    /**
     * 获取扫描查询家长信息
     * @param bean
     */
    public void getParentInfoList (OneKeyBean bean) {
        // Same pattern as the homework query: the list from the response goes straight to the view
        // without filtering.
        mModel.getParentInfoList(bean, new BaseObserver<BaseResponse<List<ParentInfoBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ParentInfoBean>> response) {
                mView.setParentInfoList(response.getData());
            }
        });
    }
}
