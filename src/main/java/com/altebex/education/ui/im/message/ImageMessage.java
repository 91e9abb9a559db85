/*
 * Wraps an image chat message, either received from the SDK or built from a local file path to
 * send. showMessage fills the bubble from Message: while sending it shows a small bitmap from the
 * local file, once sent it loads the server URLs with Glide. getThumb scales the file down by a
 * power of two and turns it by its Exif orientation.
 */
package com.altebex.education.ui.im.message;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.base.core.app.BaseApplication;
import com.base.core.imageloader.GlideImageLoader;
import com.base.core.util.ScreenUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;

import java.io.IOException;

public class ImageMessage extends Message {

    private static final String TAG = "ImageMessage";

    /**
     * 收到的图片消息
     */
    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 发送图片消息
     *
     * @param path 图片路径
     */
    public ImageMessage(String path) {
        this(path, false);
    }

    public ImageMessage(String path, boolean isOri) {

        //构造一个图片消息
        message = new TIMMessage();

        //添加图片
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);

        // isOri 是否发送原图
        elem.setLevel(isOri? 0 : 1);

        //将elem添加到消息
        message.addElement(elem);
    }

    @Override
    public void showMessage(BaseViewHolder holder, Context context) {
        clearView(holder);

        // A revoked message shows only its revoke summary, so no image view is built.
        if (checkRevoke(holder)) {
            return;
        }

        final TIMImageElem e = (TIMImageElem) message.getElement(0);
        final ImageView image = new ImageView(BaseApplication.getContext());
        LinearLayout.LayoutParams para;
        // Height is fixed at 100dp while width wraps the loaded image.
        para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ScreenUtil.getInstance().dip2px(context, 100));
        image.setLayoutParams(para);

        switch (message.status()) {
            case Sending:
                // While sending there are no server URLs yet, so the preview comes from the local
                // path; a null from getThumb leaves the view empty.
                image.setImageBitmap(getThumb(e.getPath()));
                break;
            case SendSucc:
                // Both Thumb and Original URLs go into the same view in list order, so the load
                // issued last decides what is finally shown.
                for (TIMImage timImage : e.getImageList()) {
                    if (timImage.getType() == TIMImageType.Thumb) {
                        GlideImageLoader.load(context, timImage.getUrl(), image);
                    }
                    if (timImage.getType() == TIMImageType.Original) {
                        GlideImageLoader.load(context, timImage.getUrl(), image);
                    }
                }
                break;
            default:
                break;
        }

        clearView(holder);
        // getBubbleView picks the left or right container by sender; showStatus then sets the
        // sending and error icons.
        getBubbleView(holder).addView(image);
        showStatus(holder);
    }

    @Override
    public String getSummary() {
        // 如果撤回，返回撤回摘要
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) {
            return revokeSummary;
        }
        return BaseApplication.getContext().getString(R.string.summary_image);
    }

    /**
     * 获取预览图
     *
     * @param path 图片所在的原图路径
     * @return 预览图
     */
    private Bitmap getThumb(String path) {
        //预览不需要太清晰
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;

        int size = 66 * 3;

        int thumb_width = size;
        int thumb_height = size;
        if (width > height) {
            // Box of 198 pixels on the longer side, the shorter side kept in ratio: a 4000x3000
            // photo gives 198 wide and 198*3000/4000 = 148 high.
            thumb_height = thumb_width * height / width;
        } else {
            thumb_width = size * width / height;
        }
        //压缩
        int inSampleSize = 1;
        if (height > thumb_height || width > thumb_width) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles while both halved sides still exceed the box: for 4000x3000, 2000/8 = 250 >
            // 198 and 1500/8 = 187 > 148 give 16, then 1500/16 = 93 stops it, so the decode is
            // about 250x187.
            while ((halfHeight / inSampleSize) > thumb_height && (halfWidth / inSampleSize) > thumb_width) {
                inSampleSize *= 2;
            }
        }
        try {
            options.inSampleSize = inSampleSize;
            options.inJustDecodeBounds = false;
            Matrix matrix = new Matrix();
            Bitmap bm = BitmapFactory.decodeFile(path, options);
            // Returns null when the file cannot be decoded; an IOException from reading Exif also
            // ends in null below.
            if (bm == null) return null;
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the 180 and 90 degree Exif tags rotate the bitmap; any other value leaves it as
            // decoded.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            }
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            return bm;
        } catch (IOException e) {
        }
        return null;
    }
}
