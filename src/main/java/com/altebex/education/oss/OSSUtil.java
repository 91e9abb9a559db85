/*
 * Uploads local files to OSS with temporary STS credentials, wrapping each upload in an RxJava
 * Observable. The upload work starts on an io thread, and its events reach an OSSUploadObserver on
 * the main thread. The class also acts as that observer's listener. It tracks subscriptions in a
 * CompositeDisposable so a cancel can stop them, and it drives a shared progress dialog with the
 * Context from the latest upload call. A new OSSClient is built from the token for every file, and
 * the single instance is reached through getInstance.
 */
package com.altebex.education.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.base.core.app.BaseApplication;
import com.altebex.education.bean.OSSCallBackBean;
import com.altebex.education.bean.OSSTokenBean;
import com.altebex.education.bean.OSSUploadBean;
import com.altebex.education.dialog.ImageUploadDialogCreator;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 单例懒加载模式
 * 上传文件到阿里云OSS
 */
public class OSSUtil implements IOSSUploadListener {
    /**
     * initOSSClient rebuilds this client right before each put, so every request goes through a
     * client made from that file's token.
     */
    private OSSClient oss;
    /**
     * This is the Context for the loading dialog. Each uploadFile call sets it, and hideLoading
     * clears it.
     */
    private Context mContext;
    private ImageUploadDialogCreator dialog;
    /**
     * Holds the subscriptions of running uploads so loadingCancel can stop them all at once.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private OSSUtil() {
    }

    /**
     * 上传文件
     *
     * @param context
     * @param ossUploadBean (文件名 返回文件路径等 凭证)
     * @param observer
     */
    public void uploadFile(final Context context, final OSSUploadBean ossUploadBean, OSSUploadObserver observer) {
        // Delegates to the full overload with loading shown.
        this.uploadFile(context, true, ossUploadBean, observer);
    }


    /**
     * 上传文件
     *
     * @param context        上下文
     * @param ossUploadBean  (文件名 返回文件路径等 凭证)
     * @param observer       结果回调
     * @param showLoading    是否需要加载loading
     */
    public void uploadFile(final Context context, boolean showLoading, final OSSUploadBean ossUploadBean, OSSUploadObserver observer) {
        mContext = context;
        // The body runs on an io thread, because of subscribeOn, once subscribe is called below.
        Observable.create((ObservableOnSubscribe<OSSCallBackBean>) emitter -> {
            final OSSTokenBean ossToken = ossUploadBean.getOssTokenBean();
            initOSSClient(ossToken.getAccessKeyId(), ossToken.getAccessKeySecret(), ossToken.getSecurityToken(), ossToken.getEndpoint());
            PutObjectRequest request = createRequest(ossToken.getBucket(), ossUploadBean.getFileName(), ossUploadBean.getFilePath());
            //进度回调
            request.setProgressCallback((request1, currentSize, totalSize) -> emitter.onNext(new OSSCallBackBean(currentSize, totalSize)));
            // Asks the SDK to check the upload with a CRC64 checksum.
            request.setCRC64(OSSRequest.CRC64Config.YES);
            oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The public URL is the CDN endpoint joined to the object key. For example,
                    // "cdn.host" and "a/b.jpg" give "cdn.host/a/b.jpg". Completing right after
                    // this makes the observer deliver this single URL.
                    emitter.onNext(new OSSCallBackBean(ossToken.getCdnEndpoint() + File.separator + request.getObjectKey()));
                    emitter.onComplete();
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Uses the client-side message when there is one, otherwise the service-side
                    // one.
                    emitter.onError(new Throwable(clientException != null ? clientException.getMessage() : serviceException.getMessage()));
                }
            });
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer.setOSSUploadListener(this).setShowLoading(showLoading));
    }

    /**
     * 上传文件
     *
     * @param context        上下文
     * @param listUploadBean (文件名 返回文件路径等 凭证)
     * @param observer       结果回调
     * @param showLoading    是否需要加载loading
     */
    public void uploadFile(final Context context, boolean showLoading, final List<OSSUploadBean> listUploadBean, OSSUploadObserver observer) {
        mContext = context;
        Observable.create((ObservableOnSubscribe<OSSCallBackBean>) emitter -> {
            // Put callbacks for different files can run on different threads at the same time. The
            // serialized emitter keeps their onNext calls from overlapping.
            final ObservableEmitter<OSSCallBackBean> serialEmitter = emitter.serialize();
            // 全部文件上传完成后才结束
            final AtomicInteger finishedCount = new AtomicInteger();
            for (int i = 0; i < listUploadBean.size(); i++) {
                final OSSUploadBean uploadBean = listUploadBean.get(i);
                final OSSTokenBean ossToken = uploadBean.getOssTokenBean();
                // Each file carries its own token, so a client is built for each file before its
                // request.
                initOSSClient(ossToken.getAccessKeyId(), ossToken.getAccessKeySecret(), ossToken.getSecurityToken(), ossToken.getEndpoint());
                PutObjectRequest request1 = createRequest(ossToken.getBucket(), uploadBean.getFileName(), uploadBean.getFilePath());
                // No progress callback is set here, so a multi-file upload reports only per-file
                // URLs.
                request1.setCRC64(OSSRequest.CRC64Config.YES);
                // Each callback captures its own copy of the loop index, so it reports the slot of
                // its own file.
                final int finalI = i;
                oss.asyncPutObject(request1, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        serialEmitter.onNext(new OSSCallBackBean(finalI, ossToken.getCdnEndpoint() + File.separator + request.getObjectKey()));
                        // The stream completes only on the success that brings the count to the
                        // list size. With 3 files, that is the third success to arrive, whatever
                        // its index.
                        if (finishedCount.incrementAndGet() == listUploadBean.size()) {
                            serialEmitter.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // tryOnError delivers only the first failure. Later failures are dropped
                        // once the stream has ended, instead of going to RxJava's global error
                        // handler.
                        serialEmitter.tryOnError(new Throwable(clientException != null ? clientException.getMessage() : serviceException.getMessage()));
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer.setOSSUploadListener(this).setShowLoading(showLoading));
    }

    /**
     * 创建阿里云PutObject对象
     *
     * @param bucketName OSS创建的Bucket名称
     * @param objectName OSS上传文件的存放名字
     * @param objectPath 上传文件存储所在路径
     */
    private PutObjectRequest createRequest(String bucketName, String objectName, String objectPath) {
        // The request uploads the local file at objectPath under the key objectName in bucketName.
        return new PutObjectRequest(bucketName, objectName, objectPath);
    }

    /**
     * 初始化oss
     *
     * @param accessKeyId
     * @param accessKeySecret
     * @param securityToken
     * @param endpoint
     */
    private void initOSSClient(String accessKeyId, String accessKeySecret, String securityToken, String endpoint) {
        // The STS provider combines a temporary key pair with a security token.
        OSSStsTokenCredentialProvider stsProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        //连接超时15秒
        conf.setConnectionTimeout(15 * 1000);
        //socket超时15秒
        conf.setSocketTimeout(15 * 1000);
        // At most 5 requests run at once on this client.
        conf.setMaxConcurrentRequest(5);
        //失败后最大重试次数2次
        conf.setMaxErrorRetry(2);
        // The client is built with the application context, not the upload's mContext.
        oss = new OSSClient(BaseApplication.getContext(), endpoint, stsProvider, conf);
    }


    public static OSSUtil getInstance() {
        return OSSUtil.OSSUtilHolder.INSTANCE;
    }

    @Override
    public void addCompositeDisposable(Disposable disposable) {
        // Adds only while the composite has not been disposed.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.add(disposable);
        }
    }

    @Override
    public void removeDisposable(Disposable disposable) {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.remove(disposable);
        }
    }

    @Override
    public void showLoading(boolean showLoadingDialog) {
        // The dialog creator is fetched once and reused for later uploads.
        if (dialog == null) {
            dialog = ImageUploadDialogCreator.getCreator();
        }
        // Passes the flag, the latest upload's context and this instance to the dialog.
        dialog.showLoadingDialog(mContext, this, showLoadingDialog);
    }

    @Override
    public void progress(float currentSize, float totalSize) {
        // Progress is dropped while no dialog has been created yet.
        if (dialog != null) {
            dialog.progress(currentSize, totalSize);
        }
    }

    @Override
    public void loadingCancel() {
        if (mCompositeDisposable != null) {
            Logger.i("用户取消请求");
            // clear disposes every tracked upload subscription. Unlike dispose, it lets later
            // uploads be added again.
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.hideLoadingDialog();
            // The context reference is dropped only here, so it stays set when no dialog was ever
            // created.
            mContext = null;
        }
    }

    public String getThumbnailUrl(String url) {
        // Appends the OSS image-processing style "thumbnail" as a query, so "a/b.jpg" becomes
        // "a/b.jpg?x-oss-process=style/thumbnail". The input URL is expected to have no query of
        // its own.
        return url + "?x-oss-process=style/thumbnail";
    }

    /**
     * The holder class is initialized on the first getInstance call, which creates the single
     * instance lazily.
     */
    static class OSSUtilHolder {
        static OSSUtil INSTANCE = new OSSUtil();
    }
}
