/*
 * Connects the check-detail model to its view: each public method starts one request, and on
 * success hands the response data to the matching view method. Each callback is built with this
 * presenter as its argument. Only the student-list request overrides onError; the other three
 * leave failures to BaseObserver and never call the view.
 */
package com.altebex.education.ui.check;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckDetailBean;
import com.altebex.education.bean.CheckStudentBean;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.bean.ShareClockBean;

import java.util.List;

public class CheckParentDetailPresenter extends BasePresenter<CheckParentDetailModel,CheckParentDetailView> {

    /**
     * Package-private, so only classes in this package can create it.
     */
    CheckParentDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public CheckParentDetailModel bindModel() {
        return new CheckParentDetailModel();
    }

    public void getParentCheckDetail(CheckBean checkBean){
        mModel.getParentCheckDetail(checkBean,  new BaseObserver<BaseResponse<CheckDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<CheckDetailBean> response) {
                // getData() is passed on unchecked, so the view must cope with a null detail.
                mView.setCheckDetail( response.getData());
            }
        });
    }

    public  void  getStudentCheckList(CheckBean checkBean){
        mModel.getStudentCheckList( checkBean, new BaseObserver<BaseResponse<List<CheckStudentBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<CheckStudentBean>> response) {
                mView.setStudentList( response.getData()) ;
            }

            @Override
            protected void onError(int errCode, String errMsg) {
                super.onError( errCode, errMsg );
                mView.setStudentList( null) ;
            }
        } );
    }

    public void getInviteLink(ShareBean shareBean){
        mModel.getInviteLink( shareBean,new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.setInviteLink( response.getData() );
            }
        } );
    }

    public void getClockShareData(CheckBean checkBean ){
        mModel.getClockShareData( checkBean, new BaseObserver<BaseResponse<ShareClockBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<ShareClockBean> response) {
                mView.showClockShare( response.getData() );
            }
        } );
    }
}
