/*
 * Keeps the timetable record for ClassTableActivity and runs uploads, adds, updates and deletes
 * through ClassTableModel, reporting the visible image back through showImage. setTableData must
 * run first, because every other method reads tableBean. An upload fetches an OSS token and sends
 * the file. It then adds when the record has no image URL and updates otherwise. Each success
 * writes to the shared record, so its imageUrl decides the next choice.
 */
package com.altebex.education.ui.table;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OSSTokenBean;
import com.altebex.education.bean.OSSUploadBean;
import com.altebex.education.bean.TableBean;
import com.altebex.education.oss.OSSFilePathUtil;
import com.altebex.education.oss.OSSUploadObserver;
import com.altebex.education.oss.OSSUtil;
import com.altebex.education.util.AccountHelper;

public class ClassTablePresenter extends BasePresenter<ClassTableModel, ClassTableView> {

    /**
     * Same object the activity received from the router, so changes made here are visible there
     * too.
     */
    private TableBean tableBean;
    private int dataType;

    ClassTablePresenter(Context context) {
        super(context);
    }

    @Override
    public ClassTableModel bindModel() {
        return new ClassTableModel();
    }

    public void deleteTableData() {
        // No image URL means there is no stored record to delete, so no request is sent.
        if (tableBean.getImageUrl() == null) {
            return;
        }
        mModel.deleteTableData(tableBean.getClassScheduleCardId(), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Clearing the URL makes the next upload take the add path.
                tableBean.setImageUrl(null);
                //隐藏图片
                mView.showImage(null);
            }
        });
    }

    public void addTableData(String url) {
        mModel.addTableData(tableBean.getClassId(), url, AccountHelper.getInstance().getUserId(), dataType, new BaseObserver<BaseResponse<TableBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<TableBean> response) {
                // Stores the id the server assigned, so later update and delete calls target this
                // record. For example, a freshly added record takes the update path on the next
                // upload.
                tableBean.setImageUrl(response.getData().getImageUrl());
                tableBean.setClassScheduleCardId(response.getData().getClassScheduleCardId());
                //显示图片
                mView.showImage(url);
            }
        });
    }

    public void updateTableData(String url) {
        mModel.updateTableData(tableBean.getClassScheduleCardId(), url, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                tableBean.setImageUrl(url);
                //显示图片
                mView.showImage(url);
            }
        });
    }

    public void uploadImage(String path) {
        // Read when the upload starts, so the storage path is built from the account signed in at
        // that moment.
        String userType = AccountHelper.getInstance().getUserType();
        String account = AccountHelper.getInstance().getAccount();
        mModel.getOSSToken(new BaseObserver<BaseResponse<OSSTokenBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<OSSTokenBean> response) {
                OSSTokenBean ossTokenBean = response.getData();
                OSSUploadBean ossUploadBean = new OSSUploadBean(ossTokenBean,
                        OSSFilePathUtil.getInstance().getAvatarFilePath(account, userType),
                        path);
                OSSUtil.getInstance().uploadFile(mContext, ossUploadBean, new OSSUploadObserver() {
                    @Override
                    public void onSuccess(String url) {
                        // With a null URL, addTableData(url) creates the record. With a URL
                        // already set, updateTableData(url) replaces its image.
                        if (tableBean.getImageUrl() == null) {
                            addTableData(url);
                        } else {
                            updateTableData(url);
                        }
                    }
                });
            }
        });
    }

    public void setTableData(TableBean tableBean, int dataType) {
        this.tableBean = tableBean;
        this.dataType = dataType;
        // Shows the routed image right away; a null URL leads to the empty state.
        mView.showImage(tableBean.getImageUrl());
    }
}
