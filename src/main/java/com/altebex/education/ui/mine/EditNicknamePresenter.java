/*
 * Checks a nickname and, when it is not empty, submits it through EditNicknameModel. On success it
 * stores the name locally through AccountHelper and has the view finish with RESULT_OK. onError is
 * not overridden, so failures get BaseObserver's default handling.
 */
package com.altebex.education.ui.mine;

import android.app.Activity;
import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.util.AccountHelper;

public class EditNicknamePresenter extends BasePresenter<EditNicknameModel,EditNicknameView> {
    EditNicknamePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public EditNicknameModel bindModel() {
        return new EditNicknameModel();
    }

    public void editNickname(String nickname){
        // An empty string, including trimmed whitespace-only input, shows a prompt and sends no
        // request.
        if(nickname.length()<1){
            showPromptMessage("昵称不能为空");
            return;
        }
        mModel.editNickname(nickname, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The local user name changes only after the server reports success.
                AccountHelper.getInstance().setUserName(nickname);
                mView.setResultFinish(Activity.RESULT_OK);
            }
        });
    }
}
