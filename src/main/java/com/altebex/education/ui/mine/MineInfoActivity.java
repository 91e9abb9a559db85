/*
 * Shows and edits the signed-in user's profile. onBindView sets the title and asks the presenter
 * to load data, which reaches the screen through the MineInfoView methods: showParentLayout or
 * showTeacherLayout hides the rows that do not apply, and the other show methods fill in text and
 * the avatar. Row taps open an edit page for a result, an area picker, or an image picker.
 * onActivityResult sends a cropped image to the presenter for upload and reloads the data after a
 * successful edit.
 */
package com.altebex.education.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.altebex.education.R;
import com.altebex.education.dialog.AreaWheelDialog;
import com.altebex.education.dialog.GetImageResourceDialog;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.TitleLayoutUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Registered with ARouter under path, so other screens open it by that string, as MineFragment
 * does.
 */
@Route(path = MineInfoActivity.path)
public class MineInfoActivity extends BaseMvpActivity<MineInfoPresenter> implements MineInfoView {

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.ll_avatar)
    LinearLayout mLlAvatar;
    @BindView(R.id.ll_school)
    LinearLayout mLlSchool;
    @BindView(R.id.ll_child)
    LinearLayout mLlChild;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.v_line_avatar)
    View mVLineAvatar;
    @BindView(R.id.v_line_child)
    View mVLineChild;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_school)
    TextView mTvSchool;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_account)
    TextView mTvAccount;

    public static final String path = "/MineInfo/MineInfoActivity";

    @Override
    protected MineInfoPresenter createPresenter() {
        return new MineInfoPresenter(this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "我的信息");
        mPresenter.initData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void onBackPressedSupport() {
        // Always reports RESULT_OK on back, whether or not anything was edited, so the caller can
        // refresh.
        setResult(RESULT_OK);
        super.onBackPressedSupport();
    }

    @Override
    public void showParentLayout() {
        // Parents get no school or avatar rows.
        mLlSchool.setVisibility(View.GONE);
        mVLineAvatar.setVisibility(View.GONE);
        mLlAvatar.setVisibility(View.GONE);
    }

    @Override
    public void showTeacherLayout() {
        // Teachers get no address or child rows.
        mLlAddress.setVisibility(View.GONE);
        mVLineChild.setVisibility(View.GONE);
        mLlChild.setVisibility(View.GONE);
    }

    @Override
    public void showAvatar(String avatar) {
        CircleImageUtil.getInstance().loadCircleImage(this, mIvAvatar, R.drawable.ic_avatar_teacher_default, avatar);
    }

    @Override
    public void showUserName(String userName) {
        mTvUserName.setText(userName);
    }

    @Override
    public void showAccount(String phone) {
        mTvAccount.setText(phone);
    }

    @Override
    public void showSchool(String school) {
        mTvSchool.setText(school);
    }

    @Override
    public void showAddress(String address) {
        mTvAddress.setText(address);
    }

    /**
     * One handler for every bound row: EditInfoActivity receives actionType 1 for user name, 2 for
     * school, 3 for account and 4 for password, and is started with EDIT_INFO so a successful edit
     * reloads the data.
     */
    @OnClick({R.id.iv_avatar, R.id.ll_child, R.id.ll_school, R.id.ll_account, R.id.ll_avatar, R.id.ll_address, R.id.ll_user_name, R.id.ll_edit_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                Postcard postcard = getPostcard("/Avatar/AvatarActivity");
                // Passes the presenter's current avatar URL to the avatar page.
                postcard.withString("avatarUrl", mPresenter.getAvatarUrl());
                toActivity(postcard, false);
                break;
            case R.id.ll_child:
                toActivity("/MyChild/MyChildActivity");
                break;
            case R.id.ll_school:
                // Reuses the postcard variable declared in the iv_avatar case, because all cases
                // of a switch share one scope.
                postcard = getPostcard("/EditInfo/EditInfoActivity");
                postcard.withInt("actionType", 2);
                toActivityWithCallback(this, postcard, EDIT_INFO);
                break;
            case R.id.ll_address:
                showAddressDialog();
                break;
            case R.id.ll_account:
                postcard = getPostcard("/EditInfo/EditInfoActivity");
                postcard.withInt("actionType", 3);
                toActivityWithCallback(this, postcard, EDIT_INFO);
                break;
            case R.id.ll_user_name:
                postcard = getPostcard("/EditInfo/EditInfoActivity");
                postcard.withInt("actionType", 1);
                toActivityWithCallback(this, postcard, EDIT_INFO);
                break;
            case R.id.ll_edit_password:
                postcard = getPostcard("/EditInfo/EditInfoActivity");
                postcard.withInt("actionType", 4);
                toActivityWithCallback(this, postcard, EDIT_INFO);
                break;
            case R.id.ll_avatar:
                showGetImageResourceDialog();
                break;
            default:
                break;
        }
    }

    private void showAddressDialog() {
        AreaWheelDialog mAreaWheelDialog = new AreaWheelDialog();
        Dialog mDialog = mAreaWheelDialog.create(this);
        mAreaWheelDialog.confirmClick(view ->
        {
            mDialog.dismiss();
            // The chosen location is shown at once and then sent to the presenter, so the label
            // does not wait for the server.
            mTvAddress.setText(mAreaWheelDialog.getLocation());
            mPresenter.editAddress(mAreaWheelDialog.getLocation());
        });
        mAreaWheelDialog.initData();
        mDialog.show();
    }

    /**
     * Both choices dismiss the dialog and launch a single-image, circle-cropped, uncompressed
     * picker whose result returns to onActivityResult under CHOOSE_REQUEST.
     */
    public void showGetImageResourceDialog() {
        Dialog mDialog = new GetImageResourceDialog().create(this);
        mDialog.findViewById(R.id.tv_take_photo).setOnClickListener(view -> {
            mDialog.dismiss();
            // 进入相机
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true)
                    .enableCrop(true)
                    .compress(false)
                    .circleDimmedLayer(true)
                    .isDragFrame(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        });
        mDialog.findViewById(R.id.tv_album).setOnClickListener(view ->
        {
            mDialog.dismiss();
            PictureSelector.create(MineInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)// 单选
                    .isSingleDirectReturn(true)
                    .enableCrop(true)
                    .compress(false)
                    .circleDimmedLayer(true)
                    .isDragFrame(true)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
        });
        mDialog.show();
    }

    /**
     * Request code for EditInfoActivity launches; it must differ from PictureConfig.CHOOSE_REQUEST
     * for onActivityResult to tell the two results apart.
     */
    private static final int EDIT_INFO = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image and a finished edit are told apart by request code; a result other than
        // RESULT_OK does nothing in either case.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Selection mode is single, so only the first item is used; its crop path is uploaded
            // because cropping is enabled.
            mPresenter.uploadImage(selectList.get(0).getCutPath());
        } else if (requestCode == EDIT_INFO && resultCode == RESULT_OK) {
            //请求数据
            mPresenter.initData();
        }
    }
}
