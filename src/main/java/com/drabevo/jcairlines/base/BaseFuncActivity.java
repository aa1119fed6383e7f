/*
 * Lets activities turn a success callback into the app's BaseObserver without a progress dialog,
 * leaving error display to a toast.
 */
package com.drabevo.jcairlines.base;

import com.drabevo.jcairlines.base.utils.ToastUtils;
import com.drabevo.jcairlines.dao.BaseObserver;
import com.drabevo.jcairlines.dao.retrofit.ErrorThrowable;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Request helpers for activities.
 */
public abstract class BaseFuncActivity extends RxAppCompatActivity {

    /**
     * An observer with no progress dialog: errors only show a toast.
     */
    public <T> BaseObserver<T> getNotProSubscribe(final SuccessCallback<T> callback) {
        return new BaseObserver<T>() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onError(ErrorThrowable errorThrowable) {
                // The user sees only the message; the error code is not used here.
                ToastUtils.showLong(errorThrowable.msg);
            }

            @Override
            public void onSuccess(T t) {
                // A null callback is allowed, and the result is then dropped.
                if (callback != null) callback.onSuccess(t);
            }
        };
    }

    public interface SuccessCallback<T> {
        void onSuccess(T data);
    }
}
