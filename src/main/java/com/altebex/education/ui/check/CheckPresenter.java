/*
 * Loads check lists for the teacher or parent role, plus to-do variants, and delivers all four to
 * the single view method setCheckList. It also revokes a check and updates a red point, passing
 * only the response message to the view. The four list methods differ only in which model call
 * they make; on an error each one sends null, so the view must handle null as well as an empty
 * list.
 */
package com.altebex.education.ui.check;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckInfoBean;
import com.altebex.education.bean.TodoInput;

import java.util.List;

public class CheckPresenter extends BasePresenter<CheckModel,CheckView> {

    CheckPresenter(Context context) {
        super(context);
    }

    @Override
    public CheckModel bindModel() {
        return new CheckModel();
    }

    /**
     * The view cannot tell which of the four list requests produced a result, so callers should
     * have only one in flight at a time.
     */
    public  void  getTeacherCheckList( CheckBean checkBean ){
        mModel.getTeacherCheckList( checkBean, new BaseObserver<BaseResponse<List<CheckInfoBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<CheckInfoBean>> response) {
                mView.setCheckList( response.getData()  );
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                // Runs BaseObserver's own error handling first, then clears the list in the view
                // with null.
                super.onError( errCode, errMsg );
                mView.setCheckList( null) ;
            }
        } );
    }

    public  void  getParentCheckList( CheckBean checkBean){
        mModel.getParentCheckList( checkBean, new BaseObserver<BaseResponse<List<CheckInfoBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<CheckInfoBean>> response) {
                mView.setCheckList( response.getData()  );
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                super.onError( errCode, errMsg );
                mView.setCheckList( null) ;
            }
        } );
    }

    public  void  getTeacherCheckTodo( CheckBean checkBean ){
        mModel.getTeacherCheckTodo( checkBean, new BaseObserver<BaseResponse<List<CheckInfoBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<CheckInfoBean>> response) {
                mView.setCheckList( response.getData()  );
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                super.onError( errCode, errMsg );
                mView.setCheckList( null) ;
            }
        } );
    }

    public  void  getParentCheckTodo( CheckBean checkBean){
        mModel.getParentCheckTodo( checkBean ,new BaseObserver<BaseResponse<List<CheckInfoBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<CheckInfoBean>> response) {
                mView.setCheckList( response.getData()  );
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                super.onError( errCode, errMsg );
                mView.setCheckList( null) ;
            }
        } );
    }

    public void revokeCheck (CheckBean checkBean ){
        // Uses a raw BaseResponse because no data is read, only getMsg(); without an onError
        // override, a failed revoke never reaches revokeSuccess.
        mModel.revokeCheck( checkBean, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.revokeSuccess( response.getMsg() );
            }
        } );
    }

    public void updateRedPoint( TodoInput todoInput ){
        // Same pattern as revokeCheck: only the response message goes to setRedPoint, and failures
        // stay with BaseObserver.
        mModel.updateRedPoint( todoInput, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.setRedPoint( response.getMsg() );

            }
        } );
    }
}
