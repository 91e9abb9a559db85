/*
 * Supplies a transformer for compose that subscribes upstream on the io scheduler and delivers
 * emissions on the Android main thread.
 */
package com.base.core.http.scheduler;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Description:请求在io线程执行，结果在主线程回调。返回原始类型，接口声明的原始BaseResponse也能交给带泛型的Observer
 */
public class RxScheduler {

    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer compose() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
