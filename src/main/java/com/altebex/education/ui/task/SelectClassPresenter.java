/*
 * Presenter for class selection whose only job is to create its model; it issues no requests,
 * because the screen works on intent data.
 */
package com.altebex.education.ui.task;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;

public class SelectClassPresenter extends BasePresenter<SelectClassModel, SelectClassView> {
    SelectClassPresenter(Context context) {
        super(context);
    }

    @Override
    public SelectClassModel bindModel() {
        return new SelectClassModel();
    }
}
