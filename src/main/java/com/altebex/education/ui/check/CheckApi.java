/*
 * Declares the check calls: teacher and parent lists and to-do lists, each delivering a List of
 * CheckInfoBean wrapped in a BaseResponse, plus revoking a check and updating a red point, which
 * report only a bare BaseResponse. No method returns a result; every outcome arrives through the
 * BaseObserver passed in.
 */
package com.altebex.education.ui.check;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckInfoBean;
import com.altebex.education.bean.TodoInput;

import java.util.List;

public interface CheckApi {

    void getTeacherCheckList(CheckBean checkBean, BaseObserver<BaseResponse<List<CheckInfoBean>>> observer);

    void getParentCheckList(CheckBean checkBean, BaseObserver<BaseResponse<List<CheckInfoBean>>> observer);

    void getTeacherCheckTodo(CheckBean checkBean, BaseObserver<BaseResponse<List<CheckInfoBean>>> observer);

    void getParentCheckTodo(CheckBean checkBean, BaseObserver<BaseResponse<List<CheckInfoBean>>> observer);

    void revokeCheck(CheckBean checkBean, BaseObserver<BaseResponse> observer);

    void updateRedPoint(TodoInput todoInput, BaseObserver<BaseResponse> observer);
}
