/*
 * Gathers static helpers used across the app's screens: styled text, unit conversion, audio
 * playback, media picking and preview, date parsing and display, per-child copies of task and
 * notice items, image saving, QR code drawing, fullscreen video and small display rules. The class
 * keeps no state of its own. Account data (user id, user type, children and their grades) is read
 * from the AccountHelper singleton on each call, and playback goes through the AudioPlayManager
 * singleton. A few helpers build on others: share and cycle labels use getPatternTime, the cycle
 * ranges use the week and month boundary methods, and the permission-gated save calls
 * saveImageToGallery, which writes into the folder from createSaveDir.
 */
package com.altebex.education.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.base.core.util.DateUtil;
import com.base.core.util.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.altebex.education.R;
import com.altebex.education.app.EducationApp;
import com.altebex.education.audio.AudioPlayManager;
import com.altebex.education.audio.IAudioPlayListener;
import com.altebex.education.bean.ChildClassBean;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.bean.ClassBean;
import com.altebex.education.bean.HomeChildInfoBean;
import com.altebex.education.bean.NoticeInfoBean;
import com.altebex.education.bean.StarParentDetailBean;
import com.altebex.education.bean.TaskInfoBean;
import com.altebex.education.bean.UserChildBean;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.media.JZMediaExo;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Holds only static methods and one constant, so any screen can call it without an instance; the
 * methods that touch views, toasts or activities must still run on the main thread as Android
 * requires.
 */
public class CommonUtils {

    private static final String TAG = "CommonUtils";

    /**
     * A new Random is made on each call, so nothing is seeded or shared between calls.
     */
    public static int randomColor() {
        Random random = new Random();
        // Each channel is drawn from 0 to 149 rather than 0 to 255, so every colour returned stays
        // in the darker part of the range, for example rgb(12, 140, 77).
        int red = random.nextInt(150);
        int green = random.nextInt(150);
        int blue = random.nextInt(150);
        return Color.rgb(red, green, blue);
    }

    @SuppressWarnings("all")
    public static void setCompatibleFileUri() {
        // The policy is built from a fresh builder, so it replaces whatever VM policy the process
        // had before this call.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
    }

    /**
     * Shows text1 at normal size and text2 at 1.3 times that size in the same TextView, e.g.
     * "Score: " followed by a larger "95".
     */
    public static void setTextSize(String text1,String text2,TextView textView) {
        String twoText = text1 + text2;
        SpannableStringBuilder builder = new SpannableStringBuilder(twoText);
        // Span bounds come from text1's length, so with text1 "ab" and text2 "cde" the first span
        // covers 0 to 2 and the second covers 2 to 5; a null part is joined as the word "null" and
        // shifts these bounds.
        builder.setSpan(new RelativeSizeSpan(1.0f), 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(1.3f), text1.length(), twoText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * color1 and color2 are colour resource ids resolved through ContextCompat, not ARGB values;
     * passing a raw colour int here makes the resource lookup fail.
     */
    public static void setTextColor(String text1,String text2,int color1,int color2,TextView textView,Context context) {
        String twoText = text1 + text2;
        SpannableStringBuilder builder = new SpannableStringBuilder(twoText);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color1)), 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color2)), text1.length(), twoText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Three-part version: the middle span runs from len(text1) to len(text1)+len(text2), so with
     * parts of length 2, 3 and 4 the spans are 0–2, 2–5 and 5–9.
     */
    public static void setTextColor(String text1,String text2,String text3,int color1,int color2,int color3,TextView textView,Context context) {
        String fullText = text1 + text2 + text3;
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color1)), 0, text1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color2)), text1.length(), text1.length()+text2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color3)), text1.length()+text2.length(), fullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * Adds 0.5 so that a caller casting to int gets rounding instead of truncation: at density
     * 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which casts to 28.
     */
    public static float dp2px(Resources resource, float dp){
        final float scale = resource.getDisplayMetrics().density;
        return  dp * scale + 0.5f;
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, and adds no rounding offset, so a
     * caller casting to int truncates.
     */
    public static float sp2px(Resources resources, float sp){
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    /**
     * Plays a file on local storage: the path is wrapped as a file URI and handed to the shared
     * AudioPlayManager, and the optional frame animation acts as a playing indicator.
     */
    public static void playLocalAudio(final Context context, String localUri, final AnimationDrawable ani) {
        // Null or empty paths return at once, so no listener is registered and the animation is
        // not touched.
        if(TextUtils.isEmpty(localUri)){
            return;
        }
        final Uri uri = Uri.fromFile(new File(localUri));
        AudioPlayManager.getInstance().startPlay(context, uri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri playUri) {
                if(ani!=null) {
                    // The animation starts only when the manager reports playback has begun, not
                    // when startPlay is called.
                    ani.start();
                }
                if (uri == null || !uri.equals(playUri)) {

                }
            }

            @Override
            public void onStop(Uri playUri) {
                if(ani!=null){
                    // Stop and completion both halt the animation and rewind it to frame 0, so the
                    // indicator always rests on its first frame once sound ends.
                    ani.stop();
                    ani.selectDrawable(0);
                }
                if (uri == null || !uri.equals(playUri)) {

                }
            }

            @Override
            public void onComplete(Uri playUri) {
                if(ani!=null){
                    ani.stop();
                    ani.selectDrawable(0);
                }
                if (uri == null || !uri.equals(playUri)) {

                }
            }
        });
    }

    /**
     * Same as the three-argument form but with no animation, so playback gives no visual feedback
     * from this helper.
     */
    public static void playLocalAudio(final Context context, String localUri) {
        if(TextUtils.isEmpty(localUri)){
            return;
        }
        final Uri uri = Uri.fromFile(new File(localUri));
        AudioPlayManager.getInstance().startPlay(context, uri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri playUri) {
                if (uri == null || !uri.equals(playUri)) {

                }
            }

            @Override
            public void onStop(Uri playUri) {
                if (uri == null || !uri.equals(playUri)) {

                }
            }

            @Override
            public void onComplete(Uri playUri) {
                if (uri == null || !uri.equals(playUri)) {

                }
            }
        });
    }

    /**
     * For a remote address: the string is parsed as a URI as it stands instead of being wrapped as
     * a file, and the animation follows the same start, stop and reset rules as the local player.
     */
    public static void playNetAudio(final Context context, String localUri, final AnimationDrawable ani) {
        if(TextUtils.isEmpty(localUri)){
            return;
        }
        final Uri uri = Uri.parse(localUri);
        AudioPlayManager.getInstance().startPlay(context, uri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri playUri) {
                if(ani!=null) {
                    ani.start();
                }
                if (uri == null || !uri.equals(playUri)) {

                }
            }

            @Override
            public void onStop(Uri playUri) {
                if(ani!=null){
                    ani.stop();
                    ani.selectDrawable(0);
                }
                if (uri == null || !uri.equals(playUri)) {

                }
            }

            @Override
            public void onComplete(Uri playUri) {
                if(ani!=null){
                    ani.stop();
                    ani.selectDrawable(0);
                }
                if (uri == null || !uri.equals(playUri)) {

                }
            }
        });
    }

    /**
     * Same as the animated network player, but passes fromLocal through to the AudioPlayManager
     * overload that takes it; this helper itself does not read the value.
     */
    public static void playNetAudio(final Context context, String localUri, final AnimationDrawable ani, int fromLocal) {
        if(TextUtils.isEmpty(localUri)){
            return;
        }
        final Uri uri = Uri.parse(localUri);
        AudioPlayManager.getInstance().startPlay(context, uri, fromLocal, new IAudioPlayListener() {
            @Override
            public void onStart(Uri playUri) {
                if(ani!=null) {
                    ani.start();
                }
                if (uri == null || !uri.equals(playUri)) {

                }
            }

            @Override
            public void onStop(Uri playUri) {
                if(ani!=null){
                    ani.stop();
                    ani.selectDrawable(0);
                }
                if (uri == null || !uri.equals(playUri)) {

                }
            }

            @Override
            public void onComplete(Uri playUri) {
                if(ani!=null){
                    ani.stop();
                    ani.selectDrawable(0);
                }
                if (uri == null || !uri.equals(playUri)) {

                }
            }
        });
    }

    /**
     * Network playback with no indicator; an empty address returns before the manager is called.
     */
    public static void playNetAudio(final Context context, String localUri) {
        if(TextUtils.isEmpty(localUri)){
            return;
        }
        final Uri uri = Uri.parse(localUri);
        AudioPlayManager.getInstance().startPlay(context, uri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri playUri) {
                if (uri == null || !uri.equals(playUri)) {

                }
            }

            @Override
            public void onStop(Uri playUri) {
                if (uri == null || !uri.equals(playUri)) {

                }
            }

            @Override
            public void onComplete(Uri playUri) {
                if (uri == null || !uri.equals(playUri)) {

                }
            }
        });
    }

    /**
     * Opens the gallery from a Fragment for up to nine images or videos; the chosen items come
     * back in that fragment's onActivityResult under PictureConfig.CHOOSE_REQUEST, and passing the
     * current selectList keeps earlier picks checked.
     */
    public static void  getLocalMedia(Fragment fragment, ArrayList<LocalMedia> selectList) {
        //多图或视频
        PictureSelector.create(fragment)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.SINGLE单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .minimumCompressSize(2000)// 小于2000kb的图片不压缩
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .videoMaxSecond(100)//显示多少秒以内的视频
                .recordVideoSecond(15)//录制视频秒数
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Activity version limited to images, with the camera entry shown; the result arrives in the
     * activity's onActivityResult under the same request code as the other pickers, so callers
     * tell them apart only by which one they launched.
     */
    public static void  getPictrue(Activity activity, ArrayList<LocalMedia> selectList) {
        //多图
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.SINGLE单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(2000)// 小于2000kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Opens the camera directly instead of the gallery, from a Fragment, for images; the gallery
     * grid settings carry over from the shared builder but the capture screen is what the user
     * sees first.
     */
    public static void  getCameraPictrue(Fragment fragment, ArrayList<LocalMedia> selectList) {
        //多拍照
        PictureSelector.create(fragment)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(9)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.SINGLE单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(2000)// 小于2000kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Keeps multiple selection mode but caps the count at one, so the user still confirms through
     * the multi-select flow rather than returning on first tap.
     */
    public static void getSinglePictrue(Activity activity, ArrayList<LocalMedia> selectList) {
        //单图
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 PictureConfig.SINGLE单选
                .previewImage(true)// 是否可预览图片
                .compress(true)// 是否压缩
                .isCamera(false)// 是否显示拍照按钮
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(2000)// 小于2000kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Camera capture of a single image from an Activity; no selection mode is set, so the
     * selector's default applies.
     */
    public static void getShotPictrue(Activity activity, ArrayList<LocalMedia> selectList) {
        //拍摄
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMedia(selectList)// 是否传入已选图片
                .minimumCompressSize(2000)// 小于2000kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Single video from the gallery: SINGLE mode with isSingleDirectReturn makes a tap return at
     * once, and only videos up to 100 seconds are listed while recording stops at 15 seconds.
     */
    public static void getVideo(Activity activity, ArrayList<LocalMedia> selectList) {
        //单视频选择
        PictureSelector.create(activity).openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 PictureConfig.SINGLE单选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .videoMaxSecond(100)//显示多少秒以内的视频
                .recordVideoSecond(15)//录制视频秒数
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * Fragment version that opens the camera for video, with the same 100 second listing and 15
     * second recording limits as getVideo.
     */
    public static void getCameraVideo(Fragment fragment, ArrayList<LocalMedia> selectList) {
        //单视频拍摄
        PictureSelector.create(fragment).openCamera(PictureMimeType.ofVideo())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 PictureConfig.SINGLE单选
                .isSingleDirectReturn(true)// 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .videoMaxSecond(100)//显示多少秒以内的视频
                .recordVideoSecond(15)//录制视频秒数
                .selectionMedia(selectList)// 是否传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * position must be a valid index into selectList; the chosen item's MIME type decides between
     * the image preview, which pages through the whole list from that position, and an external
     * video player for that single file.
     */
    public static void  setPreviewSelectMedial(Activity activity, ArrayList<LocalMedia> selectList, int position) {
        LocalMedia media = selectList.get(position);
        int mediaType = PictureMimeType.getMimeType(media.getMimeType());
        if(mediaType != PictureConfig.TYPE_VIDEO) {
            PictureSelector.create(activity).themeStyle(R.style.picture_default_style).openExternalPreview(position,selectList);
        }else{
            PictureSelector.create(activity).externalPictureVideo(media.getPath());
        }
    }

    /**
     * Launches the nine-grid preview screen with the whole list and the page to open; the list
     * travels as a Serializable extra, so every ImageInfo it holds must be serializable.
     */
    public static void setPreviewPictrue(Context context,ArrayList<ImageInfo> list,int position){
        Intent imagePreviewIntent = new Intent(context, ImagePreviewActivity.class);
        Bundle imagePreviewBundle = new Bundle();
        imagePreviewBundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, list);
        imagePreviewBundle.putInt(ImagePreviewActivity.CURRENT_ITEM,position);
        imagePreviewIntent.putExtras(imagePreviewBundle);
        context.startActivity(imagePreviewIntent);
    }

    /**
     * Marks which beans in selectList are present in list: every selection is cleared first so
     * stale checks never survive, then each match sets its check flag.
     */
    public static void setSelect(ArrayList<ClassBean> list,ArrayList<ClassBean> selectList){
        for(ClassBean bean:selectList){
            bean.setCheck(false);
        }
        for(int i=0;i<list.size();i++){
            ClassBean bean = list.get(i);
            for(int j=0;j<selectList.size();j++){
                ClassBean selectBean = selectList.get(j);
                // When the list entry has no childrenId the match is on id alone, so one such
                // entry checks every selected bean with that id whatever its childrenId; otherwise
                // both id and childrenId must match. getId() must be non-null on list entries.
                if(bean.getChildrenId()==null){
                    if(bean.getId().equals(selectBean.getId())){
                        selectBean.setCheck(true);
                    }
                }else{
                    if(bean.getId().equals(selectBean.getId())
                            && bean.getChildrenId().equals(selectBean.getChildrenId())){
                        selectBean.setCheck(true);
                    }
                }
            }
        }
    }

    /**
     * Chooses the file to upload: a cropped but uncompressed item gives its crop path, any
     * compressed item gives its compressed path, and an untouched item gives the Android Q sandbox
     * path on Q and later or the plain path before Q.
     */
    public static String getMediaPath(LocalMedia media){
        return media.isCut() && !media.isCompressed() ? media.getCutPath() :
                media.isCompressed() || media.isCut() && media.isCompressed() ? media.getCompressPath() :
                !SdkVersionUtils.checkedAndroid_Q() ? media.getPath() : media.getAndroidQToPath();
    }

    /**
     * 字符串转成List<Long>
     */
    public static List<Long> getListFromString(String content) {
        // Parses a JSON array text such as "[1,2,3]" into a list of Long through fastjson.
        return JSON.parseArray(content, Long.class);
    }

    /**
     * 按指定格式获取时间
     */
    public static String getPatternTime(Date time, String pattern) {
        // A null date or empty pattern yields an empty string instead of an exception; the
        // formatter is built per call using the device locale.
        if (time == null || TextUtils.isEmpty(pattern)) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern,Locale.getDefault());
        return simpleDateFormat.format(time);
    }

    /**
     * 获取显示的时间，刚刚，几分钟前等
     */
    public static String getShowTime(String time) {
        // Stays empty unless a branch matches, so a time that fails to parse, including null,
        // comes back as an empty string after the error is logged.
        String timeString = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(time);
            long showTime = new Date().getTime() - date.getTime();
            // A time in the future is clamped to zero and so shows as just now rather than as a
            // negative age.
            if (showTime < 0) {
                showTime = 0;
            }
            if(showTime >= 0 && showTime < (1000*60*3)){
                timeString = "刚刚";
            }else if (showTime >= (1000*60*3) && showTime < 1000*60*60) {
                timeString = showTime/(1000*60)+"分钟前";
            } else if (showTime >= 1000*60*60 && showTime < 1000*60*60*24) {
                timeString = showTime/(1000*60*60)+"小时前";
            } else if (showTime >= 1000*60*60*24 && showTime < 1000*60*60*24*2) {
                timeString = "昨天";
            } else if (showTime >= 1000*60*60*24*2 && showTime < 1000*60*60*24*3) {
                timeString = "前天";
            } else if(showTime >= 1000*60*60*24*3){
                timeString = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
            }
        } catch (Exception e) {
            Logger.e("getShowTime=" + e.getMessage());
        }
        return timeString;
    }

    /**
     * Turns a full "yyyy-MM-dd HH:mm:ss" time into a month and day label such as 3月5日; a time that
     * does not parse gives an empty string.
     */
    public static String getShareTime(String time){
        String string = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(time);
            string = CommonUtils.getPatternTime(date, "M月d日");
        } catch (ParseException e) {
            e.printStackTrace();
            string = "";
        }
        return string;
    }

    /**
     * Parses a full date-time string; if parsing fails the current moment is returned, so callers
     * cannot tell a bad string from a time of now.
     */
    public static Date getDateFromTime(String time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? new Date() : date;
    }

    /**
     * Date-only version: the result is local midnight of that day, with the same fall back to the
     * current moment on a bad string.
     */
    public static Date getDayFromTime(String time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? new Date() : date;
    }

    /**
     * 获取某天的下一天零点，月末进到下个月
     */
    public static String getNextDayStart(int year, int month, int day) {
        // clear() removes the current time fields so the result sits at midnight, and month is
        // 1-based here, hence the minus one.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The calendar is lenient, so day + 1 past the month's end rolls over: month 1, day 31
        // becomes month 2, day 1, printed as "yyyy-2-1 00:00:00" with unpadded month and day.
        calendar.set(year, month - 1, day + 1);
        return getPatternTime(calendar.getTime(), "yyyy-M-d 00:00:00");
    }

    public static boolean isToday(Long createTime){
        Calendar current = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        // Compares the stored moment with now in the device time zone; a null createTime fails on
        // unboxing here.
        today.setTimeInMillis(createTime);
        if (today.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
            // Same year and same day-of-year number means today; any other year is false.
            return current.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR) == 0;
        }else{
            return false;
        }
    }

    public static boolean isYesterday(Long createTime){
        Calendar current = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(createTime);
        if (yesterday.get(Calendar.YEAR) == current.get(Calendar.YEAR)) {
            // Only looks inside the current year, so a moment on the last day of the previous year
            // is reported as not yesterday even on the first day of a new year.
            return current.get(Calendar.DAY_OF_YEAR) - yesterday.get(Calendar.DAY_OF_YEAR) == 1;
        }else{
            return false;
        }
    }

    /**
     * True when the moment falls in the current calendar year in the device time zone.
     */
    public static boolean isSameYear(Long createTime){
        Calendar current = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(createTime);
        return calendar.get(Calendar.YEAR) == current.get(Calendar.YEAR);
    }

    public static boolean isSameDay(Calendar cal1,Calendar cal2) {
        // Returns false if either calendar is null; otherwise era, year and day-of-year must all
        // agree, which makes the check independent of the time of day.
        return cal1 != null && cal2 != null && cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * For a parent with more than one child, gives each task that has no childrenId a child whose
     * grade id equals the task's classId; the list is changed in place and must allow insertion.
     */
    public static void setTaskChildrenData(List<TaskInfoBean> list){
        try{
            if(list!=null) {
                if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
                    List<UserChildBean> children = AccountHelper.getInstance().getChildren();
                    Logger.e("children=" + JSON.toJSONString(children));
                    // With zero or one child nothing is changed, since there is no need to tell
                    // children apart.
                    if (children != null && children.size() > 1) {
                        for (int i = 0; i < list.size(); i++) {
                            TaskInfoBean taskInfoBean = list.get(i);
                            if (taskInfoBean.getChildrenId() == null) {
                                for (int j = 0; j < children.size(); j++) {
                                    HomeChildInfoBean infoBean = children.get(j).getGrade();
                                    if(infoBean!=null) {
                                        Long gradeId = Long.valueOf(children.get(j).getGrade().getId());
                                        Long childrenId = CommonUtils.getLocalLongId(children.get(j).getId());
                                        if (gradeId.equals(taskInfoBean.getClassId())) {
                                            // The first matching child fills in the original task;
                                            // once that is set, each further child in the same
                                            // class gets a copy inserted right after it, so two
                                            // children in class 5 yield the original plus one
                                            // copy.
                                            if (taskInfoBean.getChildrenId() == null) {
                                                taskInfoBean.setChildrenId(childrenId);
                                            } else {
                                                TaskInfoBean clone = CloneUtil.clone(taskInfoBean);
                                                clone.setChildrenId(childrenId);
                                                // The inserted copy already has a childrenId, so
                                                // when the outer loop reaches it the null check
                                                // skips it instead of splitting it again.
                                                list.add(i + 1, clone);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Logger.e("list=" + JSON.toJSONString(list));
                }
            }
        }catch (Exception e){
            Logger.e("setTaskChildrenData error=" + e.getMessage());
        }
    }

    /**
     * Same per-child splitting as setTaskChildrenData, applied to notices matched by classId.
     */
    public static void setNoticeChildrenData(List<NoticeInfoBean> list){
        try{
            if(list!=null) {
                if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
                    List<UserChildBean> children = AccountHelper.getInstance().getChildren();
                    Logger.e("children=" + JSON.toJSONString(children));
                    if (children != null && children.size() > 1) {
                        for (int i = 0; i < list.size(); i++) {
                            NoticeInfoBean noticeInfoBean = list.get(i);
                            if (noticeInfoBean.getChildrenId() == null) {
                                for (int j = 0; j < children.size(); j++) {
                                    HomeChildInfoBean homeChildInfoBean = children.get(j).getGrade();
                                    if(homeChildInfoBean!=null) {
                                        Long gradeId = Long.valueOf(children.get(j).getGrade().getId());
                                        Long childrenId = CommonUtils.getLocalLongId(children.get(j).getId());
                                        if (gradeId.equals(noticeInfoBean.getClassId())) {
                                            // The original notice takes the first matching child
                                            // and later matches become copies placed directly
                                            // after it; a third matching child's copy lands before
                                            // the second's, so copies appear in reverse child
                                            // order.
                                            if (noticeInfoBean.getChildrenId() == null) {
                                                noticeInfoBean.setChildrenId(childrenId);
                                            } else {
                                                NoticeInfoBean clone = CloneUtil.clone(noticeInfoBean);
                                                clone.setChildrenId(childrenId);
                                                list.add(i + 1, clone);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Logger.e("list=" + JSON.toJSONString(list));
                }
            }
        }catch (Exception e){
            Logger.e("setNoticeChildrenData error=" + e.getMessage());
        }
    }

    public static int getHeaderDefault(String userType){
        // Any user type other than "PARENT", including null, gets the teacher avatar.
        return "PARENT".equals(userType) ? R.drawable.ic_avatar_parent_default : R.drawable.ic_avatar_teacher_default;
    }

    /**
     * Null or empty ids become -1; text that is not a whole number throws NumberFormatException to
     * the caller.
     */
    public static Long getLocalUserId(String userId){
        Long localUserId = -1L;
        if(!TextUtils.isEmpty(userId)){
            localUserId = Long.parseLong(userId);
        }
        return localUserId;
    }

    /**
     * Same rule as getLocalUserId: empty gives -1, anything else must parse as a long.
     */
    public static Long getLocalLongId(String id){
        Long result = -1L;
        if(!TextUtils.isEmpty(id)){
            result = Long.parseLong(id);
        }
        return result;
    }

    /**
     * Integer form of the same rule; values beyond the int range throw as well as non-numeric
     * text.
     */
    public static Integer getLocalIntId(String id){
        Integer result = -1;
        if(!TextUtils.isEmpty(id)){
            result = Integer.parseInt(id);
        }
        return result;
    }

    /**
     * 查看是否已经点赞
     */
    public static int checkPraise(CircleInfoBean circle){
        // Returns the index of the current user's own praise entry, or -1 when there is none;
        // callers can use the index to remove that entry.
        if(circle.getPraise()!=null && circle.getPraise().size()>0){
            for(int i=0;i<circle.getPraise().size();i++){
                CircleChatBean circlePraise = circle.getPraise().get(i);
                // A match needs both the numeric user id and the user type, since a parent and a
                // teacher could share an id; an entry with a null user type fails with a
                // NullPointerException.
                if(CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(circlePraise.getUserId())
                        && circlePraise.getUserType().equals(AccountHelper.getInstance().getUserType())){
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Asks for the call permission through RxPermissions and, once granted, dials at once with
     * ACTION_CALL instead of opening the dialler; a refusal shows a toast asking the user to
     * enable it.
     */
    public static void callPhone(final FragmentActivity act, final String phone) {
        new RxPermissions(act).request(Manifest.permission.CALL_PHONE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
                        @Override
                        public void onNext(Boolean granted) {
                            if(granted) {
                                @SuppressLint("MissingPermission") Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                                act.startActivity(intent);
                        }else{
                            // 未获取权限
                            ToastUtil.getInstance().show(act,"请开启拨打电话权限");
                        }
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * True when now is later than the given "yyyy-MM-dd HH:mm:ss" time; a string that does not
     * parse returns false.
     */
    public static boolean after(String time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(time);
            return new Date().after(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when now is earlier than the given time; since a bad string also returns false here,
     * after and before can both be false for the same input.
     */
    public static boolean before(String time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(time);
            return new Date().before(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps a Chinese weekday label to Calendar.DAY_OF_WEEK numbering, where Sunday is 1 and Monday
     * is 2: 周三 gives 4.
     */
    public static int getWeekDay(String dayStr){
        // Starts at 1 so the Sunday case can just break, and any label not listed falls to the
        // default and is treated as Monday; a null label throws when switched on.
        int weekDay = 1;
        switch (dayStr){
            case "周二":
                weekDay = 3;
                break;
            case "周三":
                weekDay = 4;
                break;
            case "周四":
                weekDay = 5;
                break;
            case "周五":
                weekDay = 6;
                break;
            case "周六":
                weekDay = 7;
                break;
            case "周日":
                break;
            case "周一":
            default:
                weekDay = 2;
                break;
        }
        return weekDay;
    }

    /**
     * 获得周期显示文字
     */
    public static String getShowCheckDay(List<Integer> weeks){
        String result = "";
        if(weeks==null){
            weeks = new ArrayList<>();
        }
        // Only when all seven day numbers are present is the cycle shown as every day; a list of
        // seven with duplicates fails the contains checks and is spelled out instead.
        if(weeks.size() == 7
                && weeks.contains(1)
                && weeks.contains(2)
                && weeks.contains(3)
                && weeks.contains(4)
                && weeks.contains(5)
                && weeks.contains(6)
                && weeks.contains(7)){
            result = "周期：每天";
        }else {
            // Uses the same numbering as getWeekDay, Sunday as 1; numbers outside 1 to 7 add
            // nothing, so [2, 4, 6] gives 一/三/五/ before trimming.
            for(int week:weeks){
                switch (week){
                    case 1:
                        result += "日/";
                        break;
                    case 2:
                        result += "一/";
                        break;
                    case 3:
                        result += "二/";
                        break;
                    case 4:
                        result += "三/";
                        break;
                    case 5:
                        result += "四/";
                        break;
                    case 6:
                        result += "五/";
                        break;
                    case 7:
                        result += "六/";
                        break;
                }
            }
            // Strips the trailing slash and adds the prefix, giving "周期：一/三/五"; an empty or null
            // list ends as an empty string.
            if(!TextUtils.isEmpty(result)){
                result = "周期：" + result.substring(0,result.length()-1);
            }
        }
        return result;
    }

    /**
     * 获得本周一的日期
     */
    public static Date getFirstDayOfWeek() {
        Calendar cal = Calendar.getInstance();
        //获得当前日期是一个星期的第几天
        int dayWeek = cal.get(Calendar.DAY_OF_WEEK);
        // Sunday is treated as day 8 so that it belongs to the week that began on the previous
        // Monday.
        if (dayWeek == 1) {
            dayWeek = 8;
        }
        //根据日历的规则，给当前日期减去星期几与一个星期第一天的差值
        cal.add(Calendar.DATE, cal.getFirstDayOfWeek() - dayWeek + 1);
        // With a locale whose first day is Sunday (1), a Wednesday (4) moves by 1 - 4 + 1 = -2 to
        // Monday, and a Sunday by 1 - 8 + 1 = -6; the time of day is kept, not reset to midnight.
        return cal.getTime();
    }

    /**
     * 获得本周末日期
     */
    public static Date getLastDayOfWeek() {
        Calendar cal = Calendar.getInstance();
        //获得当前日期是一个星期的第几天
        int day = cal.get(Calendar.DAY_OF_WEEK);
        // Sunday is already the end of the week, so today is returned as it is.
        if(day==1){
            return cal.getTime();
        }
        //加上到本周日的天数
        cal.add(Calendar.DATE, 7 - day +1);
        // Moves forward 8 - day days: Wednesday (4) moves 4 days to Sunday; the current time of
        // day is kept.
        return cal.getTime();
    }

    /**
     * 获得月初
     */
    public static Date getFirstDayOfMonth(){
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 0);
        //当前月设置为1号
        cal.set(Calendar.DATE, 1);
        // Only the day field is changed, so the result is the first of this month at the current
        // time of day.
        return cal.getTime();
    }

    /**
     * 获得月末
     */
    public static Date getLastDayOfMonth(){
        Calendar cal = Calendar.getInstance();
        //下个月
        cal.add(Calendar.MONTH, 1);
        //下个月第0天，即本月最后一天
        cal.set(Calendar.DATE, 0);
        // Day 0 of next month rolls back to this month's last day; even from the 31st, adding a
        // month clamps first, so the result is still this month's final day.
        return cal.getTime();
    }

    /**
     * Builds the period label for a cycle code: D is today, W runs from this week's Monday to
     * today, M from the first of the month to today, Y is the year; any other code, including
     * null, gives an empty string.
     */
    public static String getStarCycleShow(String cycle){
        String result = "";
        if("D".equals(cycle)){
            result = CommonUtils.getPatternTime(new Date(),"M月d日");
        }else if("W".equals(cycle)){
            result = CommonUtils.getPatternTime(getFirstDayOfWeek(),"M月d日")
                + "-" + CommonUtils.getPatternTime(new Date(),"M月d日");
        }else if("M".equals(cycle)){
            result = CommonUtils.getPatternTime(getFirstDayOfMonth(),"M月d日")
                + "-" + CommonUtils.getPatternTime(new Date(),"M月d日");
        }else if("Y".equals(cycle)){
            result = CommonUtils.getPatternTime(new Date(),"yyyy年");
        }
        return result;
    }

    /**
     * Gives the heading for a cycle code; unknown or null codes fall back to the weekly heading.
     */
    public static String getStarCycleTitle(String cycle){
        String result = "本周";
        if("D".equals(cycle)){
            result = "今日";
        }else if("W".equals(cycle)){
            result = "本周";
        }else if("M".equals(cycle)){
            result = "本月";
        }else if("Y".equals(cycle)){
            result = "年度";
        }
        return result;
    }

    /**
     * 获取资源文件uri
     * @param context  上下文
     * @param resId  资源文件id
     * @return uri
     */
    public static Uri getUriFromDrawableRes(Context context, int resId) {
        Resources resources = context.getResources();
        String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                resources.getResourcePackageName(resId) + "/" +
                resources.getResourceTypeName(resId) + "/" +
                resources.getResourceEntryName(resId);
        return Uri.parse(path);
    }

    /**
     * 获得QQ分享的图片
     */
    public static String getQQShareImage(Context context){
        // Caches the share logo under the app's external files folder so later calls reuse the
        // file instead of writing it again.
        File file = new File(context.getExternalFilesDir(null).getAbsolutePath(), "pictrue");
        if (!file.exists()) {
            file.mkdir();
        }
        String path;
        File saveFile = new File(file, "qq_share_2019.jpg");
        // An existing file is returned as is, so changing the logo resource has no effect until
        // that file is removed.
        if (saveFile.exists()) {
            path = saveFile.getAbsolutePath();
        } else {
            // The cast requires the logo resource to be a bitmap drawable; a vector or other
            // drawable would throw ClassCastException.
            Bitmap bitmap = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.ic_share_logo)).getBitmap();
            path = VideoUtils.saveBitmap(bitmap, context, "qq_share_2019.jpg");
        }
        return path;
    }

    /**
     * Draws the view as it is now into a new bitmap of the same size; it must already be laid out,
     * because a zero width or height makes createBitmap throw. RGB_565 drops transparency, so
     * clear areas come out black.
     */
    public static Bitmap getViewBitmap(View view){
        if(view!=null){
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        }
        return null;
    }

    /**
     直接保存图片到相册
     */
    public static void saveImageToSDcard(final FragmentActivity act, final Bitmap bmp , final boolean show){
        // Requests read and write storage permission first and saves only if granted; a refusal
        // shows a toast instead.
        new RxPermissions(act).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean granted) {
                if(granted) {
                    CommonUtils.saveImageToGallery(act, bmp, show);
                }else{
                    // 未获取权限
                    ToastUtil.getInstance().show(act,"请开启存储权限");
                }
            }
            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Writes the bitmap as a full-quality JPEG into the folder from createSaveDir and returns its
     * absolute path, or an empty string if writing failed.
     */
    public static String saveImageToGallery(Context context, Bitmap bmp, boolean showToast) {
        // 首先保存图片
        String newDir = createSaveDir(context);
        File appDir = new File(newDir);
        // The name has one-second precision, so two saves within the same second share a name and
        // the second replaces the first.
        String fileName = DateUtil.getCurrTime("yyyyMMddHHmmss") + ".jpg";
        File file = new File(appDir, fileName);
        String path = "";
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            path = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        if(Build.VERSION.SDK_INT>=19) {
            MediaScannerConnection.scanFile(context,new String[]{file.getAbsolutePath()}, null, null);
        }else{
            Intent scanIntent;
            if (file.isDirectory()) {
                scanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED);
                scanIntent.setClassName("com.android.providers.media", "com.android.providers.media.MediaScannerReceiver");
                scanIntent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
            } else {
                scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanIntent.setData(Uri.fromFile(file));
            }
            context.sendBroadcast(scanIntent);
        }
        if(showToast){
            ToastUtil.getInstance().show(context,"保存至相册成功");
        }
        return path;
    }

    /**
     * Returns the path of an "Education" folder, creating it if needed: on Android Q and later it
     * lives in the app's own pictures folder, before Q at the root of shared storage, and in the
     * app cache when storage is not mounted.
     */
    public static String createSaveDir(Context context) {
        String state = Environment.getExternalStorageState();
        File rootDir;
        if (SdkVersionUtils.checkedAndroid_Q()) {
            rootDir = state.equals(Environment.MEDIA_MOUNTED) ?
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : context.getCacheDir();
        }else {
            rootDir = state.equals(Environment.MEDIA_MOUNTED) ?
                    Environment.getExternalStorageDirectory() : context.getCacheDir();
        }
        File folderFile = new File(rootDir.getAbsolutePath() + "/Education");
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }
        return folderFile.getAbsolutePath();
    }

    /**
     * 根据字符串生成二维码图片
     *
     * @param url    二维码图片内包含的地址链接
     *
     */
    public static Bitmap createQRCode(String url, int size) throws WriterException {
        // A null text yields null instead of an exception; an empty string still reaches the
        // encoder.
        if (url == null) {
            // 如果二维码内容为空，停止生成
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text be encoded, level H keeps the code readable when part of it is
        // damaged or covered, and margin 0 removes the quiet zone so the code fills the bitmap.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix encode;
        try {
            // Any encoder failure is caught here and returns null, so the declared WriterException
            // does not reach callers from this call.
            encode = new MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The size is read back from the matrix instead of using the requested size, so the bitmap
        // always matches the encoded grid.
        int width = encode.getWidth();
        int height = encode.getHeight();
        int[] pixels = new int[width * height];
        for (int i = 0; i < height; i++) {
            // Pixels are stored row by row: row i starts at i * width, so with width 200 the pixel
            // at column 3 of row 2 is index 403.
            int offset = i * width;
            for (int j = 0; j < width; j++) {
                if (encode.get(j, i)) {
                    pixels[offset + j] = 0xff000000;
                } else {
                    pixels[offset + j] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Plays a video fullscreen without an inline player: it hides the system bars, builds the
     * given Jzvd subclass by reflection and adds it over the whole activity window.
     */
    public static void startFullscreenDirectly(Context context, Class jvdClass, String url,String title) {
        JZUtils.hideStatusBar(context);
        JZUtils.setRequestedOrientation(context, 1);
        JZUtils.hideSystemUI(context);
        ViewGroup vp = (ViewGroup) (JZUtils.scanForActivity(context)).getWindow().getDecorView();
        try {
            // The class passed in must be a Jzvd subclass with a public constructor taking only a
            // Context; otherwise the exception is logged and nothing plays, though the bars stay
            // hidden.
            Constructor<Jzvd> constructor = jvdClass.getConstructor(Context.class);
            final Jzvd jzvd = constructor.newInstance(context);
            vp.addView(jzvd, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));//凭空添加一个view
            LinkedHashMap map = new LinkedHashMap();
            Logger.e("在线视频地址=" + url);
            // The address is rewritten through the app's proxy, and that rewritten address is what
            // the player opens.
            String proxyUrl = EducationApp.getProxy(context).getProxyUrl(url);
            Logger.e("实际播放地址=" + proxyUrl);
            map.put("标清", proxyUrl);
            JZDataSource jzDataSource = new JZDataSource(map, "");
            jzDataSource.looping = false;
            jzDataSource.headerMap.put("key", "value");//header
            // API 24 and above play through the JZMediaExo engine; older versions use the player's
            // default engine.
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                jzvd.setUp(jzDataSource, Jzvd.SCREEN_FULLSCREEN, JZMediaExo.class);//使用exo播放
            } else {
                jzvd.setUp(jzDataSource, Jzvd.SCREEN_FULLSCREEN);
            }
            jzvd.startVideo();//自动播放当前视频
        }catch (Exception e){
            Logger.e("播放视频错误信息=" + e.getMessage());
        }
    }

    /**
     * 是否安装微信
     */
    public static boolean isWeixinAvilible(Context context) {
        // Looks for the exact WeChat package name among the installed packages and returns false
        // when none matches.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检测QQ客户端是否存在
     */
    public static boolean isQQClientAvailable(Context context) {
        // Same scan as isWeixinAvilible, looking for the QQ package name instead.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void setRightTxtStyle(TitleLayout llTitleLayout,Context context,int index){
        // The right-hand view at index must be a TextView inside a LinearLayout, since both casts
        // below throw otherwise; it is restyled as a rounded blue button with white centred text.
        TextView textView = (TextView) llTitleLayout.getRightView(index);
        textView.setBackgroundResource(R.drawable.rect_25_blue);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.qb_px_50);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(layoutParams);
        textView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.qb_px_18),
                0,context.getResources().getDimensionPixelSize(R.dimen.qb_px_18),0);
        textView.setGravity(Gravity.CENTER);
    }

    /**
     * 获得名字，班级，时间显示，9字|4字|时间
     */
    public static String getShowClassNameTime(String name,String className,String time,int spanCount){
        String result;
        // Name and class share a 13-character budget, and the added "..." is not counted in it.
        int maxNum = 13;
        int classNum;
        if(!TextUtils.isEmpty(name) && name.length()>9){
            // A name over 9 characters is cut to 9, which leaves 4 for the class: a 12-character
            // name and 8-character class become 9 + "..." and 4 + "...".
            classNum = maxNum - 9;//计算班级可以显示几个字
            name = name.substring(0,9) + "...";
            if(!TextUtils.isEmpty(className) && className.length()>classNum){
                className = className.substring(0,classNum) + "...";
            }
        }else {
            // A short name gives the class the rest of the budget: a 3-character name leaves 10,
            // so a 12-character class becomes 10 + "...". A null name reaches this branch and
            // fails on length().
            classNum = maxNum - name.length();//计算班级可以显示几个字
            if(!TextUtils.isEmpty(className) && className.length()>classNum){
                className = className.substring(0,classNum) + "...";
            }
        }
        result = name + "|" + className + "|" + time;
        return result;
    }

    /**
     * 获得班级，时间显示，班级最多maxNum字|时间
     */
    public static String getShowClassTime(String className,String time,int maxNum){
        String result;
        // The class name is cut to maxNum characters plus "..." only when longer; a class name of
        // exactly maxNum is shown whole.
        if(!TextUtils.isEmpty(className) && className.length()>maxNum){
            className = className.substring(0,maxNum) + "...";
        }
        result = className + "|" + time;
        return result;
    }

    public static String getShowString(String string,int maxNum){
        String result;
        // A string longer than maxNum becomes its first maxNum characters plus "...", so with
        // maxNum 5 "abcdefg" gives "abcde..."; null and short strings come back unchanged.
        if(!TextUtils.isEmpty(string) && string.length()>maxNum){
            result = string.substring(0,maxNum) + "...";
        }else{
            result = string;
        }
        return result;
    }

    /**
     * Pairs each of the parent's children with the id of the class they are in; children without a
     * grade are left out, and on any error the list built so far is returned.
     */
    public static List<ChildClassBean> getTodoChildBeanList() {
        List<ChildClassBean> childList = new ArrayList<>();
        try {
            List<UserChildBean> childrenList = AccountHelper.getInstance().getChildren();
            if (childrenList != null) {
                for (UserChildBean child : childrenList) {
                    if (child.getGrade() != null) {
                        Long childId = getLocalLongId(child.getId());
                        ChildClassBean childClassBean = new ChildClassBean(
                                childId, child.getGrade().getId());
                        childList.add(childClassBean);
                    }
                }
            }
        }catch (Exception e){
            Logger.e("获取本地所有孩子信息异常=" + e.getMessage());
        }
        return childList;
    }

    public static void showReadToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        // Enlarges the toast text and widens its side margins; the casts assume the toast's
        // default view is a LinearLayout whose first child is the message TextView.
        LinearLayout linearLayout = (LinearLayout) toast.getView();
        TextView messageTextView = (TextView) linearLayout.getChildAt(0);
        messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.qb_px_32));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) messageTextView.getLayoutParams();
        layoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.qb_px_30);
        layoutParams.rightMargin = context.getResources().getDimensionPixelOffset(R.dimen.qb_px_30);
        messageTextView.setLayoutParams(layoutParams);
        // The toast is centred on the screen instead of sitting near the bottom.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Builds the name shown on a praise: for a parent, the real names of all their children in
     * that class joined by 、 with 的家长 appended, e.g. two children A and B give A、B的家长; for other
     * users, the user's own name.
     */
    public static String getCirclePraiseName(Long classId){
        Logger.e("getCirclePraiseName classId=" + classId);
        String praiseName = "";
        try {
            String userType = AccountHelper.getInstance().getUserType();
            Logger.e("getCirclePraiseName userType=" + userType);
            if ("PARENT".equals(userType)) {
                List<UserChildBean> list = AccountHelper.getInstance().getChildren();
                Logger.e("getCirclePraiseName childList=" + JSON.toJSONString(list));
                if (list != null && list.size() > 0) {
                    for (UserChildBean child : list) {
                        // A null classId throws here, which is caught below and gives an empty
                        // name.
                        if (child.getGrade() != null && classId.equals(Long.valueOf(child.getGrade().getId()))) {
                            praiseName += child.getRealName() + "、";
                        }
                    }
                }
                if (!TextUtils.isEmpty(praiseName)) {
                    // Removes the trailing separator before the suffix is added; when no child is
                    // in the class the name stays empty and no suffix is added.
                    praiseName = praiseName.substring(0, praiseName.length() - 1);
                    praiseName += "的家长";
                }
            } else {
                praiseName = AccountHelper.getInstance().getUserName();
            }
        }catch (Exception e){
            Logger.e("getCirclePraiseName error=" + e.getMessage());
        }
        Logger.e("getCirclePraiseName=" + praiseName);
        return praiseName;
    }

    /**
     * Returns the entry whose childrenId equals userId, the last one if several match, and falls
     * back to the first entry; an empty list throws IndexOutOfBoundsException and a null userId
     * throws on equals.
     */
    public static StarParentDetailBean.ChildrenBean getParentChildBean(List<StarParentDetailBean.ChildrenBean> childList,Long userId){
        StarParentDetailBean.ChildrenBean selectChild = null;
        for (StarParentDetailBean.ChildrenBean bean : childList) {
            if (userId.equals(bean.getChildrenId())) {
                selectChild = bean;
            }
        }
        if(selectChild==null) {
            selectChild = childList.get(0);
        }
        return selectChild;
    }

    public static void openSystemWebView(Context context,String url){
        try {
            if(TextUtils.isEmpty(url)){
                ToastUtil.getInstance().show(context,"链接为空");
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            if(!TextUtils.isEmpty(url) && !url.startsWith("https://") && !url.startsWith("http://")){
                url = "http://" + url;
            }
            intent.setData(Uri.parse(url));
            // If no installed app can open the link nothing happens and no message is shown.
            if(intent.resolveActivity(context.getPackageManager()) != null){//可以接收
                context.startActivity(intent);
            }
        }catch (Exception e){
            Logger.e("调用系统浏览器打开链接错误=" + e.getMessage());
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Reads the platform's own status bar height resource; if that resource is absent the id
        // is 0 and the size lookup throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");

        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Maps a score from -6 to 6 to its badge image; 0 and any value outside that range return 0,
     * which callers must treat as no image.
     */
    public static int getScoreSrcId(int score){
        int resId = 0;
        switch (score){
            case -6:
                resId = R.drawable.ic_negative_6_score;
                break;
            case -5:
                resId = R.drawable.ic_negative_5_score;
                break;
            case -4:
                resId = R.drawable.ic_negative_4_score;
                break;
            case -3:
                resId = R.drawable.ic_negative_3_score;
                break;
            case -2:
                resId = R.drawable.ic_negative_2_score;
                break;
            case -1:
                resId = R.drawable.ic_negative_1_score;
                break;
            case 1:
                resId = R.drawable.ic_positive_1_score;
                break;
            case 2:
                resId = R.drawable.ic_positive_2_score;
                break;
            case 3:
                resId = R.drawable.ic_positive_3_score;
                break;
            case 4:
                resId = R.drawable.ic_positive_4_score;
                break;
            case 5:
                resId = R.drawable.ic_positive_5_score;
                break;
            case 6:
                resId = R.drawable.ic_positive_6_score;
                break;
        }
        return resId;
    }
}
