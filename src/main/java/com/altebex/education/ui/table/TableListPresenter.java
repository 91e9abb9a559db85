/*
 * Loads a list of table entries, either a class timetable or a menu, for the signed-in account,
 * and builds the route to the detail screen. initData must run first. It picks the URL path
 * segment from the user type and sets the title and data type from the school stage.
 * getTableDataList then fetches one page with those values and hands the data to the view, and
 * getDetailPostcard passes the same title and type on.
 */
package com.altebex.education.ui.table;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.TableBean;
import com.altebex.education.util.AccountHelper;

import java.util.List;

public class TableListPresenter extends BasePresenter<TableListModel, TableListView> {
    private final int TYPE_CURRICULUM = 20;//课表
    private final int TYPE_RECIPE = 10;//食谱
    /**
     * A single request for page 1 with this size, so entries past the first 500 are never fetched.
     */
    private final int PAGE_SIZE = 500;
    private final int PAGE_INDEX = 1;
    private String titleType;
    private int dataType;
    private String urlPath;
    /**
     * Set only for parent accounts with a current child; for teachers it stays null when sent with
     * the request.
     */
    private String childId;

    TableListPresenter(Context context) {
        super(context);
    }

    @Override
    public TableListModel bindModel() {
        return new TableListModel();
    }

    public void getTableDataList() {
        mModel.getTableDataList(urlPath, dataType, PAGE_INDEX, PAGE_SIZE, childId, new BaseObserver<BaseResponse<List<TableBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<TableBean>> response) {
                mView.showDataList(response.getData());
            }
        });
    }

    private void checkStage(String stage) {
        // Only the exact stage "KINDERGARTEN" selects the menu; any other value, including null,
        // selects the timetable.
        if ("KINDERGARTEN".equals(stage))//学生査看食谱
        {
            titleType = "食谱";
            dataType = TYPE_RECIPE;
        } else {
            titleType = "课表";
            dataType = TYPE_CURRICULUM;
        }
    }

    public void initData() {
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            urlPath = "parents";
            // With no current child or no grade, checkStage is skipped, so title and type keep
            // earlier values (null and 0 on a first call).
            if (AccountHelper.getInstance().getCurrentChild() != null) {
                childId = AccountHelper.getInstance().getCurrentChild().getId();
                if (AccountHelper.getInstance().getCurrentChild().getGrade() != null) {
                    checkStage(AccountHelper.getInstance().getCurrentChild().getGrade().getStage());
                }
            }
        } else {
            urlPath = "teacher";
            // Teachers use their own account's stage instead of a child's.
            checkStage(AccountHelper.getInstance().getStage());
        }
        mView.showTitle(titleType);
    }

    /**
     * The detail screen gets the bean plus the title and type chosen in initData, so initData must
     * have run.
     */
    public Postcard getDetailPostcard(TableBean bean) {
        Postcard postcard = mView.getPostcard("/ClassTable/ClassTableActivity");
        postcard.withSerializable("itemData", bean);
        postcard.withString("title", titleType);
        postcard.withInt("dataType", dataType);
        return postcard;
    }
}
