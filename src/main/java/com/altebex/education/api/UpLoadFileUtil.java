/*
 * Uploads an optional voice file plus either one video with a generated thumbnail or a set of
 * pictures to OSS, then reports a map from each file to its remote URL. upLoadFile stores its
 * inputs in fields of one shared instance, and initData fetches an OSS token. setUploadFile then
 * starts one upload per file and counts them, and each result comes back through
 * OnFileUrlListener, which decrements the count and calls onUploadFile once it reaches zero. A
 * loading dialog stays up for the whole sequence.
 */
package com.altebex.education.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.altebex.education.bean.OSSTokenBean;
import com.altebex.education.bean.OSSUploadBean;
import com.altebex.education.dialog.LoadingDialogHelper;
import com.altebex.education.oss.OSSFilePathUtil;
import com.altebex.education.oss.OSSUploadObserver;
import com.altebex.education.oss.OSSUtil;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.VideoUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

public class UpLoadFileUtil {

    public static UpLoadFileUtil getInstance(){
        return UpLoadFileUtilHolder.INSTANCE;
    }

    private static class UpLoadFileUtilHolder {
        private static UpLoadFileUtil INSTANCE = new UpLoadFileUtil();
    }

    /**
     * These fields describe the upload in progress. Every call to upLoadFile overwrites them, and
     * the asynchronous callbacks read them later.
     */
    private List<LocalMedia> mediaList;
    private OnUploadFileListener listener;
    /**
     * Built by setUploadFile. The key is the local file path, or "VideoImage" for the video
     * thumbnail, and the value is the URL that OSS reports.
     */
    private HashMap<String, String> netFile;
    private String voiceFile;
    private Context context;
    private OSSTokenBean oSSTokenBean;
    /**
     * Counts uploads that have started but not yet succeeded. Reaching zero after a success
     * triggers the final callback.
     */
    private int count = 0;

    /**
     * The listener gets onUploadFile with the URL map, onUploadFile(null) when there is nothing to
     * send, or onFail when the token request or an upload fails.
     */
    public void upLoadFile(Context context, List<LocalMedia> mediaList,String voiceFile, OnUploadFileListener listener) {
        this.context = context;
        this.mediaList = mediaList;
        this.voiceFile = voiceFile;
        this.listener = listener;
        initData();
    }

    private void initData() {
        if (mediaList == null) {
            mediaList = new ArrayList<>();
        }
        // With no voice file and no media, null is delivered at once, without a token request or a
        // loading dialog.
        if (TextUtils.isEmpty(voiceFile) && mediaList.size() == 0) {
            listener.onUploadFile(null);
        } else {
            LoadingDialogHelper.getInstance().showLoadingDialog(context, true);
            getOSSToken(new OnOSSTokenListener() {
                @Override
                public void onOSSToken(OSSTokenBean ossTokenBean) {
                    oSSTokenBean = ossTokenBean;
                    // A null token comes either from a failed request or from a reply whose data
                    // is null, and both cases end in onFail.
                    if (oSSTokenBean == null) {
                        LoadingDialogHelper.getInstance().hideLoadingDialog();
                        listener.onFail();
                    } else {
                        setUploadFile(new OnFileUrlListener() {
                            @Override
                            public void onFileUrl(String file, String fileUrl) {
                                // A non-empty key marks a success, so the file is recorded and the
                                // pending count drops. The failure path passes null and leaves the
                                // count above zero, so onUploadFile is not reached afterwards.
                                if (!TextUtils.isEmpty(file)) {
                                    //说明本次文件上传成功
                                    count--;
                                    netFile.put(file, fileUrl);
                                } else {
                                    LoadingDialogHelper.getInstance().hideLoadingDialog();
                                    listener.onFail();
                                }
                                // Example: a voice file and three pictures set the count to 4.
                                // After the fourth success it is 0, and the map with four entries
                                // is delivered.
                                if (count == 0) {
                                    LoadingDialogHelper.getInstance().hideLoadingDialog();
                                    listener.onUploadFile(netFile);
                                }
                            }
                        });
                    }
                }
            });
        }

    }

    private void getOSSToken(OnOSSTokenListener listener) {
        // The request sends an empty parameter map, runs on the IO scheduler and reports back on
        // the Android main thread, where the dialog is shown and hidden.
        ApiCreator.getInstance().getOSSService().getOSSToken(new WeakHashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResponse<OSSTokenBean>>() {
                    @Override
                    public void onNext(BaseResponse<OSSTokenBean> objectBaseResponse) {
                        listener.onOSSToken(objectBaseResponse.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingDialogHelper.getInstance().hideLoadingDialog();
                        listener.onOSSToken(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setUploadFile(OnFileUrlListener listener) {
        // Resets the map and the counter for this upload. Each count++ below comes just before its
        // upload is started.
        netFile = new HashMap<>();
        count = 0;
        if (!TextUtils.isEmpty(voiceFile)){
            count++;
            uploadFile(listener,0,voiceFile);
        }
        if (mediaList.size() > 0) {
            // Only the first item's MIME type is checked. If it is a video, only that video is
            // uploaded and the other items are skipped; otherwise every item is treated as a
            // picture.
            LocalMedia localMedia = mediaList.get(0);
            int pictureType = PictureMimeType.getMimeType(localMedia.getMimeType());
            if (pictureType == PictureConfig.TYPE_VIDEO) {
                //视频
                String videoPath = CommonUtils.getMediaPath(localMedia);
                if (!TextUtils.isEmpty(videoPath)) {
                    count++;
                    // The remote video path is generated here, not inside the upload, so that the
                    // thumbnail's remote name can be derived from it.
                    String videoUrl = getFileName(2);
                    uploadFile(listener,videoUrl, videoPath);
                    //加上获取第一帧 保存文件 上传
                    Bitmap videoThumbnail = VideoUtils.getVideoThumbnail(videoPath, 720, 1280);
                    String videoImagePath = VideoUtils.saveBitmap(videoThumbnail, context, "video_" + System.nanoTime() + ".jpg");
                    if (!TextUtils.isEmpty(videoImagePath)) {
                        count++;
                        // Example: a remote path ending in "abc.mp4" becomes "abc_1.jpg", because
                        // everything from the last dot is replaced.
                        String fileUrl = videoUrl.substring(0, videoUrl.lastIndexOf(".")) + "_1.jpg";//文件路径后面加上 _1
                        // The thumbnail reports under the fixed key "VideoImage" rather than its
                        // local path.
                        uploadFile(listener,fileUrl, videoImagePath,"VideoImage");
                    }
                }
            } else {
                //图片
                for (int i = 0; i < mediaList.size(); i++) {
                    String picturePath = CommonUtils.getMediaPath(mediaList.get(i));
                    if (!TextUtils.isEmpty(picturePath)) {
                        count++;
                        uploadFile(listener,1, picturePath);
                    }
                }
            }
        }
    }

    /**
     * Maps 0 to a voice path, 1 to an image path and 2 to a video path for the current account and
     * user type. Any other value gives an empty string.
     */
    private String getFileName(int fileType){
        String account = AccountHelper.getInstance().getAccount();
        String userType = AccountHelper.getInstance().getUserType();
        return
                fileType == 0 ?
                        OSSFilePathUtil.getInstance().getVoiceFilePath(account, userType) :
                        fileType == 1 ?
                                OSSFilePathUtil.getInstance().getImageFilePath(account, userType) :
                                fileType == 2 ?
                                        OSSFilePathUtil.getInstance().getVideoFilePath(account, userType) : "";
    }

    /**
     * Builds the remote path with the same 0, 1, 2 mapping as getFileName. On success it reports
     * the local path as the key.
     */
    private void uploadFile(OnFileUrlListener listener,int fileType, String filePath) {
        String account = AccountHelper.getInstance().getAccount();
        String userType = AccountHelper.getInstance().getUserType();
        String fileUrl =
                fileType == 0 ?
                OSSFilePathUtil.getInstance().getVoiceFilePath(account, userType) :
                fileType == 1 ?
                        OSSFilePathUtil.getInstance().getImageFilePath(account, userType) :
                        fileType == 2 ?
                                OSSFilePathUtil.getInstance().getVideoFilePath(account, userType) : "";
        OSSUploadBean ossUploadBean = new OSSUploadBean(oSSTokenBean, fileUrl, filePath);
        OSSUtil.getInstance().uploadFile(context, ossUploadBean, new OSSUploadObserver(false) {
            @Override
            public void onSuccess(String url) {
                listener.onFileUrl(filePath, url);
            }

            @Override
            public void onFailure(String error) {
                // Hides the dialog and reports null, which initData turns into onFail.
                super.onFailure(error);
                LoadingDialogHelper.getInstance().hideLoadingDialog();
                listener.onFileUrl(null, null);
            }
        });
    }

    private void uploadFile(OnFileUrlListener listener, String fileUrl, String filePath) {
        OSSUploadBean ossUploadBean = new OSSUploadBean(oSSTokenBean, fileUrl, filePath);
        OSSUtil.getInstance().uploadFile(context, ossUploadBean, new OSSUploadObserver(false) {
            @Override
            public void onSuccess(String url) {
                Logger.e("file="+filePath+" fileUrl="+url);
                listener.onFileUrl(filePath, url);
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                LoadingDialogHelper.getInstance().hideLoadingDialog();
                listener.onFileUrl(null, null);
            }
        });
    }

    /**
     * Same as the overload above, except that success reports the given key instead of the local
     * path.
     */
    private void uploadFile(OnFileUrlListener listener, String fileUrl, String filePath, String key) {
        OSSUploadBean ossUploadBean = new OSSUploadBean(oSSTokenBean, fileUrl, filePath);
        OSSUtil.getInstance().uploadFile(context, ossUploadBean, new OSSUploadObserver(false) {
            @Override
            public void onSuccess(String url) {
                Logger.e("key="+key +" file="+filePath+" fileUrl="+url);
                listener.onFileUrl(key, url);
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                LoadingDialogHelper.getInstance().hideLoadingDialog();
                listener.onFileUrl(null, null);
            }
        });
    }

    public interface OnOSSTokenListener {
        void onOSSToken(OSSTokenBean ossTokenBean);
    }

    public interface OnFileUrlListener {
        void onFileUrl(String file, String fileUrl);
    }

    public interface OnUploadFileListener {
        void onUploadFile(HashMap<String, String> netFile);

        void onFail();
    }

}
