/*
 * Presenter for posting a check-in. It creates its own PostCheckModel and passes results from the
 * model's observers back to the PostCheckView. It loads the grade list and publishes a check-in,
 * and in both cases the view is updated only when a success callback also meets an extra
 * condition.
 */
package com.altebex.education.ui.check;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassBean;
import com.altebex.education.bean.PostCheckInput;
import com.altebex.education.util.AccountHelper;
import com.orhanobut.logger.Logger;

import java.util.List;

public class PostCheckPresenter extends BasePresenter<PostCheckModel,PostCheckView> {

  PostCheckPresenter(Context context) {
    super(context);
  }

  @Override
  public PostCheckModel bindModel() {
    return new PostCheckModel();
  }

  public void getGradeList() {
    mModel.getGradeList(new BaseObserver<BaseResponse<List<ClassBean>>>(this) {
      @Override
      public void onSuccess(BaseResponse<List<ClassBean>> baseResponse) {
        Logger.e("usrType="+AccountHelper.getInstance().getUserType());
        // Only a TEACHER user type hands the list to the view; for any other type the response is
        // logged and then dropped.
        if ("TEACHER".equals(AccountHelper.getInstance().getUserType())) {    //老师的数据单独处理
          mView.setGradeList(baseResponse.getData());
        }
      }
    });
  }

  public void publishCheck(PostCheckInput input) {
    mModel.publishCheck(input, new BaseObserver<BaseResponse<Boolean>>(this) {
          @Override
          public void onSuccess(BaseResponse<Boolean> baseResponse) {
            // Success is reported only when the returned Boolean is true; false gives the view no
            // callback.
            if (baseResponse.getData()){
              mView.publishSuccess(baseResponse.getMsg());
            }
          }
        });
  }
}
