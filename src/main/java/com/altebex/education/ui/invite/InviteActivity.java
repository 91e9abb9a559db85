/*
 * Shows a class invitation with the user and class name, the class code, and a QR code of the
 * class share URL. It lets the user enlarge the QR code, copy the class code, save the page as an
 * image, or share it to WeChat or QQ. Save and share both capture the full content of the scroll
 * view and trim off the title and bottom areas. The trimmed image is kept in the bitmap field,
 * which the share dialog's buttons then send.
 */
package com.altebex.education.ui.invite;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.activity.BaseActivity;
import com.base.core.util.DateUtil;
import com.base.core.util.ToastUtil;
import com.base.core.zxing.QRCodeCreator;
import com.google.zxing.WriterException;
import com.altebex.education.R;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.dialog.BigQrCodeDialog;
import com.altebex.education.dialog.ShareDialog;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.TitleLayoutUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@Route(path = InviteActivity.path)
public class InviteActivity extends BaseActivity {
    public static final String path = "/Invite/InviteActivity";

    /**
     * Filled from the intent extra of the same name. onBindView dereferences it, so the activity
     * must be opened with that extra.
     */
    @Autowired(name = "classInfo")
    public ClassInfoBean classInfo;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_class_code)
    TextView mTvClassCode;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    /**
     * qrCode is built once in onBindView and reused by the enlarged dialog. bitmap holds the
     * latest trimmed capture, which sharing sends.
     */
    private Bitmap qrCode;
    private Bitmap bitmap;


    @Override
    public int getLayout() {
        return R.layout.activity_invite;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "邀请成员加入班级")
                .getTitleView().setTextColor(getResources().getColor(R.color.white));
        mRlTitle.setBackgroundResource(0);

        mTvTeacherName.setText(AccountHelper.getInstance().getUserName() + "(" + classInfo.getName() + ")");
        mTvClassCode.setText(classInfo.getNum());

        // The QR image is a square of the qb_px_200 dimension. If encoding fails, the stack trace
        // is printed and qrCode stays null.
        int size = getResources().getDimensionPixelOffset(R.dimen.qb_px_200);
        try {
            qrCode = QRCodeCreator.createQRCode(classInfo.getShareUrl(), size, size);
            mIvQrCode.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.iv_qr_code, R.id.tv_class_info_copy, R.id.tv_save_image, R.id.tv_share_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qr_code:
                // The dialog's layout must contain its own iv_qr_code view, which gets the same
                // bitmap as the small image.
                Dialog dialog = new BigQrCodeDialog().create(this);
                ImageView iv_qr_code = dialog.findViewById(R.id.iv_qr_code);
                iv_qr_code.setImageBitmap(qrCode);
                dialog.show();
                break;
            case R.id.tv_class_info_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cmb.setPrimaryClip(ClipData.newPlainText("Label", classInfo.getNum()));

                ToastUtil.getInstance().show(this, "复制成功");
                break;
            case R.id.tv_save_image:
                // Each click takes a new capture, so the image matches the page as it is now.
                bitmap = cutBitmap(getScrollScreenShot(mSvContent));
                CommonUtils.saveImageToGallery(this, bitmap, true);
                break;
            case R.id.tv_share_image:
                bitmap = cutBitmap(getScrollScreenShot(mSvContent));
                showShareDialog();
                break;
        }
    }

    /**
     * Each listener reads bitmap at the moment it is tapped, and the share click has just set it
     * from a new capture. The two WeChat buttons differ only in scene, and the two QQ buttons
     * differ only in the flag value, 6 or 1.
     */
    private void showShareDialog() {
        Dialog dialog = new ShareDialog().create(this);
        dialog.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
            shareToWechat(bitmap, SendMessageToWX.Req.WXSceneSession);
        });
        dialog.findViewById(R.id.tv_share_circle).setOnClickListener(v -> {
            shareToWechat(bitmap, SendMessageToWX.Req.WXSceneTimeline);
        });
        // QQ分享需要先把图片保存为本地文件
        dialog.findViewById(R.id.tv_share_qq).setOnClickListener(v -> {
            String imagePath = saveImageToGallery(bitmap);
            shareToQQ(imagePath, 6);
        });
        dialog.findViewById(R.id.tv_share_zone).setOnClickListener(v -> {
            String imagePath = saveImageToGallery(bitmap);
            shareToQQ(imagePath, 1);
        });
        dialog.show();
    }

    /**
     * 截取图片，除去标题栏部分以及底部信息高度
     */
    private Bitmap cutBitmap(Bitmap srcBitmap) {
        // Crops the title height off the top and the qb_px_229 height off the bottom, keeping the
        // full width. For example, a 1000-pixel-tall capture with a 100-pixel title and a
        // 300-pixel bottom keeps rows 100 to 699, 600 rows in all. The capture must be taller than
        // the two heights combined, or createBitmap throws.
        int cutTop = getResources().getDimensionPixelOffset(R.dimen.title_height);
        int bottomHeight = getResources().getDimensionPixelOffset(R.dimen.qb_px_229);
        return Bitmap.createBitmap(srcBitmap, 0, cutTop, srcBitmap.getWidth(), srcBitmap.getHeight() - bottomHeight - cutTop);
    }

    //保存到sdcard
    public String saveImageToGallery(Bitmap bmp) {
        // Writes into an "invite" folder inside the app's external files directory; mkdir creates
        // only that last level.
        File cacheDir = new File(getExternalFilesDir(null).getAbsolutePath(), "invite");

        if (!cacheDir.exists()) {
            cacheDir.mkdir();//如果不存在，则创建目录
        }
        // Files are named by the current time to the second, so two saves in the same second share
        // a name and the later one overwrites the earlier.
        File imageFile = new File(cacheDir, DateUtil.getCurrTime("yyyyMMddHHmmss") + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // Saves as JPEG at quality 100. The path is returned even when writing threw, since
            // exceptions are only printed.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageFile.getAbsolutePath();
    }

    /**
     * 获取可滚动控件的截图
     *
     * @param scrollView 可滚动的受控
     * @return 返回bitmap
     */
    public Bitmap getScrollScreenShot(ScrollView scrollView) {
        if (scrollView == null)
            return null;

        // h sums the heights of all children, which is the full scrollable content height rather
        // than the visible height, so the capture includes parts that are off screen.
        int h = 0;
        Bitmap bitmap;
        // 获取scrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        if (h > 0) {
            // 创建对应大小的bitmap
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                    Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(bitmap);

            // Drawing the ScrollView onto a canvas of full content height renders all of its
            // children. The method returns null when the view is null, has no children, or its
            // children have zero height.
            scrollView.draw(canvas);
            return bitmap;
        }
        return null;
    }

    //分享到微信
    private void shareToWechat(Bitmap imageBitmap, int type) {
        //type 0是好友  1是朋友圈

        if (CommonUtils.isWeixinAvilible(this)) {
            // The same app id is used both to create the API and to register it before sending.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            api.registerApp("YOUR_WECHAT_APP_ID");
            //初始化 WXImageObject 和 WXMediaMessage 对象
            WXImageObject imgObj = new WXImageObject(imageBitmap);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // transaction only has to tell requests apart, and the current millisecond time gives
            // each request its own value.
            req.transaction = "img" + System.currentTimeMillis();
            req.message = msg;
            req.scene = type;
            api.sendReq(req);
        } else {
            ToastUtil.getInstance().show(this, "未安装微信");
        }
    }

    private void shareToQQ(String imagePath, int type) {
        // Shares a local image file to QQ, with req_type fixed at 5 and cflag taken from the
        // caller. All three outcome callbacks do nothing.
        if (CommonUtils.isQQClientAvailable(this)) {
            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
            final Bundle params = new Bundle();
            params.putString("imageLocalUrl", imagePath);
            params.putString("appName", "优学生");
            params.putInt("req_type", 5);
            params.putInt("cflag", type);
            mTencent.shareToQQ(this, params, new IUiListener() {
                @Override
                public void onComplete(Object o) {

                }

                @Override
                public void onError(UiError uiError) {

                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            ToastUtil.getInstance().show(this, "未安装QQ");
        }
    }

}
