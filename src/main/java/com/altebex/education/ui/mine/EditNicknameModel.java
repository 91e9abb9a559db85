/*
 * Sends the nickname change to the user service's editMineInfo call as a single "name" parameter.
 * The request is composed with RxScheduler.compose(), and its outcome goes to the caller's
 * observer.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;

import java.util.WeakHashMap;

public class EditNicknameModel extends BaseModel implements EditNicknameApi {
    @Override
    public void editNickname(String name, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String,String> param = new WeakHashMap<>();
        // EditPasswordModel uses the same editMineInfo call with password keys instead of "name".
        param.put("name",name);
        ApiCreator.getInstance()
                .getUserService()
                .editMineInfo(param)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }
}
