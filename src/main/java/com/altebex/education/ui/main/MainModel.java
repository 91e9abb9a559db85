/*
 * Implements the main screen's requests against the ApiCreator user service. Each method builds
 * its request argument, applies the shared RxScheduler transformer and subscribes the given
 * observer.
 */
package com.altebex.education.ui.main;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleTipBean;
import com.altebex.education.bean.VersionBean;

import java.util.WeakHashMap;

public class MainModel extends BaseModel implements MainApi {

    @Override
    public void checkVersion(BaseObserver<BaseResponse<VersionBean>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // Version lookups are always for the ANDROID platform.
        params.put("platform", "ANDROID");
        ApiCreator.getInstance().getUserService().checkVersion(params).compose(RxScheduler.<BaseResponse<VersionBean>>compose()).subscribe(observer);
    }

    @Override
    public void getCircleTip(BaseObserver<BaseResponse<CircleTipBean>> observer) {
        // The circle tip request sends a newly constructed CircleBean with no fields set here.
        CircleBean bean = new CircleBean();
        ApiCreator.getInstance().getUserService().getCircleTip(bean).compose(RxScheduler.<BaseResponse<CircleTipBean>>compose()).subscribe(observer);
    }

    @Override
    public void getIMSig(BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // The same empty-map IM signature request as LoginModel.getIMSig.
        ApiCreator.getInstance().getUserService().getIMSig(params).compose(RxScheduler.<BaseResponse<String>>compose()).subscribe(baseObserver);
    }
}
