/*
 * Supplies the shared transformer that moves subscription to the IO scheduler and delivery to the
 * Android main thread. It also replaces errors with ResponseHandler's error function.
 */
package com.drabevo.jcairlines.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.drabevo.jcairlines.dao.ResponseHandler;

public class RxSchedulers {

    /**
     * Returns the one raw-typed instance, cast unchecked to the caller's element type.
     */
    public static <T> ObservableTransformer<T, T> ioMainTransformer() {
        return SchedulerTransformer.getInstance();
    }

    // 切换订阅与观察线程，并统一转换错误
    static ObservableSource applyIoToMain(Observable upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(ResponseHandler.errorFunction());
    }

}
