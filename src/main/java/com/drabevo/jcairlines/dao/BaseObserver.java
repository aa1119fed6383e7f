/*
 * Adapts RxJava's Observer to a simpler three-callback contract: onPrepare at subscription,
 * onSuccess for each item, and onError(ErrorThrowable) for every failure, so subclasses always
 * receive an error code.
 */
package com.drabevo.jcairlines.dao;

import com.drabevo.jcairlines.dao.retrofit.ErrorThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取数据成功和失败回调接口
 *
 * @param <T> 数据 bean 泛型
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
        // Runs once, before any item or error is delivered.
        onPrepare();
    }

    /**
     * Nothing to do here; results reach subclasses only through onSuccess.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // A null throwable becomes UNKNOWN_ERROR with an empty message. Other non-ErrorThrowable
        // errors become HTTP_ERROR carrying their own message.
        if (e == null) {
            onError(new ErrorThrowable(ErrorCodes.UNKNOWN_ERROR, ""));
        } else if (e instanceof ErrorThrowable) {
            onError((ErrorThrowable) e);
        } else {
            onError(new ErrorThrowable(ErrorCodes.HTTP_ERROR, e.getMessage()));
        }
    }

    @Override
    public void onNext(T result) {
        onSuccess(result);
    }

    public abstract void onPrepare();

    public abstract void onSuccess(T result);

    /**
     * @param e 包含了业务错误代码和错误消息
     */
    public abstract void onError(ErrorThrowable e);
}
