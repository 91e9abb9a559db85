/*
 * Hosts a QR scanning screen in which a scan fragment fills the content area and reports decoded
 * text back through the QRCodeView.Delegate callbacks. The decoded text is searched for a gradeNum
 * query parameter, and the presenter looks that number up as a class. When a class is found, the
 * screen opens the join-class route with it. When the code is unreadable or the lookup comes back
 * empty, it shows a prompt and restarts scanning. A gallery branch picks and crops one image for
 * the fragment to decode. The fragment is created in onBindView, and the result, stop and destroy
 * callbacks all rely on it existing.
 */
package com.altebex.education.ui.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Vibrator;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.base.core.zxing.ScanCodeFragment;
import com.altebex.education.R;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Description：ScanCodeActivity 扫码
 */
@Route(path = ScanCodeActivity.path)
public class ScanCodeActivity extends BaseMvpActivity<ScanCodePresenter> implements ScanCodeView, QRCodeView.Delegate {

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    private ScanCodeFragment scanCodeFragment;

    /**
     * Action id for the gallery branch of the title listener switch; it must not equal
     * TitleLayoutUtil.ACTION_BACK, or the switch will not compile.
     */
    private static final int ACTION_ALBUM = 1;

    /**
     * Request code checked in onActivityResult to tell the gallery result apart from any other
     * result.
     */
    private static final int REQUEST_PICTURE = 188;

    public static final String path = "/ScanCode/ScanCodeActivity";

    @Override
    public void onBindView() {
        TitleLayout titleLayout = new TitleLayout(this, mRlTitle);
        titleLayout.setTitle("扫码")
                .addLeftImage(R.drawable.ic_star_back, TitleLayoutUtil.ACTION_BACK)
                .setActionListener(action -> {
                    switch (action) {
                        case TitleLayoutUtil.ACTION_BACK:
                            onBackPressedSupport();
                            break;
                        // Opens the gallery for a single image, returns right after the pick and
                        // forces an uncompressed 1:1 crop; the result comes back in
                        // onActivityResult under REQUEST_PICTURE.
                        case ACTION_ALBUM:
                            //相册
                            PictureSelector.create(this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isSingleDirectReturn(true)
                                    .enableCrop(true)
                                    .compress(false)
                                    .withAspectRatio(1, 1)
                                    .isDragFrame(true)
                                    .showCropFrame(true)
                                    .showCropGrid(true)
                                    .forResult(REQUEST_PICTURE);
                            break;
                        default:
                    }
                });
        titleLayout.getTitleView().setTextColor(getResources().getColor(R.color.white));

        mRlTitle.setBackgroundColor(getResources().getColor(R.color.transparent));

        // This activity is passed as the delegate, so scan results and brightness changes arrive
        // in the callbacks below.
        scanCodeFragment = ScanCodeFragment.getInstance(this);
        scanCodeFragment.setTip("请对准二维码进行扫码");
        getSupportDelegate().loadRootFragment(R.id.fl_content, scanCodeFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            // Only the first entry is read, which fits single selection mode; the cropped path is
            // used because cropping is enabled in the gallery request.
            scanCodeFragment.scanCodeForImagePath(localMedias.get(0).getCutPath());
        }
    }

    @Override
    protected ScanCodePresenter createPresenter() {
        return new ScanCodePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_scan_code;
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        if (result != null) {
            // Keeps everything after the first '?'; with no '?', indexOf gives -1 and the whole
            // text is kept. For example, 'join?a=1&gradeNum=305' becomes 'a=1&gradeNum=305', the
            // loop finds 'gradeNum=305' and searches for '305'.
            String arg = result.substring(result.indexOf("?") + 1);
            // A quick filter only: 'xgradeNum=1' passes it, but no parameter starts with
            // 'gradeNum=', so the loop ends and the failure prompt below runs.
            if (arg.contains("gradeNum")) {
                final String[] split = arg.split("&");
                for (String param : split) {
                    if (param.startsWith("gradeNum=")) {
                        final String gradeNum = param.substring(param.indexOf("=") + 1);
                        mPresenter.searchClass(gradeNum);
                        // Returning skips the failure prompt and the restart; the presenter's
                        // reply decides what happens next.
                        return;
                    }
                }
            }
        }
        // Reached for a null result, for text without 'gradeNum', or when no parameter starts with
        // 'gradeNum='.
        showPromptMessage("无法识别该二维码");
        startSpot();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void startSpot() {
        scanCodeFragment.startSpot();
    }

    @Override
    public void toSearchList(ClassInfoBean itemData) {
        final Postcard postcard = getPostcard("/JoinClass/JoinClassActivity");
        postcard.withSerializable("itemData", itemData);
        toActivity(postcard, true);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        scanCodeFragment.isChange(isDark);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms to acknowledge any decoded code, before the text is parsed.
        vibrator.vibrate(200);
    }

    @Override
    protected void onStop() {
        // The flashlight is switched off before the fragment itself stops.
        scanCodeFragment.closeFlashlight();
        scanCodeFragment.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        scanCodeFragment.onDestroy();
        super.onDestroy();
    }
}
