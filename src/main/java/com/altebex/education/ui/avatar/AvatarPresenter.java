/*
 * Presenter for the avatar screen; its only work is supplying a plain BaseModel through bindModel.
 */
package com.altebex.education.ui.avatar;

import android.content.Context;

import com.base.core.base.mvp.BaseModel;
import com.base.core.base.mvp.BasePresenter;

public class AvatarPresenter extends BasePresenter<BaseModel, AvatarView> {
    /**
     * Package-private, so only classes in this package, such as AvatarActivity, can create it.
     */
    AvatarPresenter(Context context) {
        super(context);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }
}
