/*
 * Shows one class's timetable image and lets users who are not parents add, replace or delete it.
 * The router supplies a TableBean, a data type and a title. lazyLoad hands the bean and type to
 * ClassTablePresenter, which calls back showImage with the current URL. Choosing camera or album
 * in either dialog starts the picture selector with cropping on. onActivityResult then passes the
 * cropped file path to the presenter, which uploads it and adds or updates the record before
 * calling showImage again. The delete entry of the settings dialog removes the record through the
 * presenter, which then calls showImage(null).
 */
package com.altebex.education.ui.table;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.base.core.imageloader.GlideImageLoader;
import com.altebex.education.R;
import com.altebex.education.bean.TableBean;
import com.altebex.education.dialog.GetImageResourceDialog;
import com.altebex.education.dialog.TableDialog;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

/**
 * Registered with the router under path, so callers reach this screen by that string and pass
 * itemData, dataType and title as the extras named below.
 */
@Route(path = ClassTableActivity.path)
public class ClassTableActivity extends BaseMvpActivity<ClassTablePresenter> implements ClassTableView {

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.iv_table)
    PhotoView mIvTable;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.tv_add)
    TextView mTvAdd;

    public static final String path = "/ClassTable/ClassTableActivity";
    /**
     * Action index for the right-hand title text, matched in the title listener's switch. It must
     * differ from TitleLayoutUtil.ACTION_BACK, or the switch would have duplicate case labels and
     * fail to compile.
     */
    private final int ACTION_SET = 1;
    //全部数据
    @Autowired(name = "itemData")
    public TableBean tableBean;
    //当前数据类型
    @Autowired(name = "dataType")
    public int dataType;
    //页面标题
    @Autowired(name = "title")
    public String title;

    @Override
    public int getLayout() {
        return R.layout.activity_class_table;
    }

    @Override
    public void onBindView() {
        // Adds the right-hand "设置" (settings) text with index ACTION_SET, so tapping it opens the
        // settings dialog.
        TitleLayout titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, title)
                .addRightText("设置", R.color.color_home_text, ACTION_SET)
                .setActionListener(index -> {
                    switch (index) {
                        // 0：返回
                        case TitleLayoutUtil.ACTION_BACK:
                            onBackPressedSupport();
                            break;
                        case ACTION_SET:
                            showTableDialog();
                            break;
                    }
                });
        // Parents get view-only access: the settings text is the only right view added here, and
        // hiding it takes away replace and delete.
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            titleLayout.getRightView(0).setVisibility(View.GONE);
        }
        mTvAdd.setText("添加" + title);
    }

    @Override
    public void showImage(String url) {
        // A non-null URL shows the image and hides both empty-state views. Null hides the image
        // and shows the empty text to parents but the add button to everyone else.
        if (url != null) {
            mIvTable.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
            mTvAdd.setVisibility(View.GONE);
            GlideImageLoader.load(this, url, mIvTable);
        } else {
            mIvTable.setVisibility(View.GONE);
            if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
                mTvEmpty.setVisibility(View.VISIBLE);
            } else {
                mTvAdd.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void lazyLoad() {
        // The presenter stores the bean and type, then calls showImage with the bean's current URL
        // at once.
        mPresenter.setTableData(tableBean, dataType);
    }

    @Override
    protected ClassTablePresenter createPresenter() {
        return new ClassTablePresenter(this);
    }


    /**
     * Source chooser for the empty state. Each entry dismisses the dialog and starts a
     * single-image picker with cropping on. The result comes back to onActivityResult under
     * CHOOSE_REQUEST.
     */
    public void showGetImageResourceDialog() {
        final Dialog dialog = new GetImageResourceDialog().create(this);
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            dialog.dismiss();
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .enableCrop(true)
                    .compress(false)
                    .isDragFrame(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        dialog.findViewById(R.id.tv_album).setOnClickListener(v -> {
            dialog.dismiss();
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .enableCrop(true)
                    .compress(false)
                    .isDragFrame(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        dialog.show();
    }

    /**
     * Settings dialog with the same two picker entries as showGetImageResourceDialog plus delete.
     * Both picker paths end in the same CHOOSE_REQUEST result. The presenter then picks add or
     * update by whether the bean already has an image URL.
     */
    public void showTableDialog() {
        final Dialog dialog = new TableDialog().create(this);
        dialog.findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            dialog.dismiss();
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .enableCrop(true)
                    .compress(false)
                    .isDragFrame(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        dialog.findViewById(R.id.tv_album).setOnClickListener(v -> {
            dialog.dismiss();
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .enableCrop(true)
                    .compress(false)
                    .isDragFrame(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        });
        dialog.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            dialog.dismiss();
            // The presenter returns early when the bean has no image URL, so delete on an empty
            // timetable sends nothing.
            mPresenter.deleteTableData();
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker request is handled; a cancel or any other
        // request code is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            // Takes the first item's cut path, the cropped file, since both picker calls enable
            // cropping. The presenter uploads it and then adds or updates the record.
            mPresenter.uploadImage(localMedia.get(0).getCutPath());
        }
    }

    /**
     * Tapping the add label in the empty state opens the source chooser.
     * ClassTableActivity_ViewBinding attaches it through a debounced listener.
     */
    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        showGetImageResourceDialog();
    }
}
