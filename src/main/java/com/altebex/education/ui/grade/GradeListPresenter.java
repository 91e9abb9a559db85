/*
 * Links GradeListView to a fresh GradeListModel that bindModel creates. The package-private
 * constructor limits creation to this package, as GradeListActivity does.
 */
package com.altebex.education.ui.grade;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;

public class GradeListPresenter extends BasePresenter<GradeListModel, GradeListView> {
    GradeListPresenter(Context context) {
        super(context);
    }

    @Override
    public GradeListModel bindModel() {
        return new GradeListModel();
    }
}
