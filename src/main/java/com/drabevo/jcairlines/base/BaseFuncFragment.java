/*
 * Gives fragments a LoadingDialog created in onCreate and dismissed in onDestroy. It also wraps
 * plain callbacks into BaseObserver instances. Those observers show the dialog on prepare, hide it
 * on success or error, show error messages as long toasts, and pass successful results on to the
 * callback.
 */
package com.drabevo.jcairlines.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.drabevo.jcairlines.base.utils.LoadingDialog;
import com.drabevo.jcairlines.base.utils.ToastUtils;
import com.drabevo.jcairlines.dao.BaseObserver;
import com.drabevo.jcairlines.dao.retrofit.ErrorThrowable;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFuncFragment extends SupportFragment {

    public LoadingDialog loader;
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = new LoadingDialog(getContext());
    }

    public <T> BaseObserver<T> wrapCallback(final ResultCallback<T> callback) {
        // Passes 0, which shows the dialog with its default message.
        return wrapCallback(0, callback);
    }

    /**
     * loadingMsgId picks the dialog mode: -1 skips the dialog entirely, 0 calls show(), and any
     * other value is passed to show(int).
     */
    public <T> BaseObserver<T> wrapCallback(final int loadingMsgId, final ResultCallback<T> callback) {
        return new BaseObserver<T>() {
            @Override
            public void onPrepare() {
                if (loadingMsgId != -1) {
                    if (loadingMsgId == 0) loader.show();
                    else loader.show(loadingMsgId);
                }
            }

            @Override
            public void onError(ErrorThrowable errorThrowable) {
                // The error is shown as a toast whatever the mode, and the dialog is dismissed
                // only if it was shown.
                ToastUtils.showLong(errorThrowable.msg);
                if (loadingMsgId != -1) loader.dismiss();
            }

            @Override public void onSuccess(T t) {
                if (loadingMsgId != -1) loader.dismiss();
                // A null callback is allowed. The dialog still closes, but the result is dropped.
                if (callback != null) callback.onResult(t);
            }
        };
    }

    /**
     * Unlike wrapCallback, this observer never touches the loader. It only toasts errors and
     * forwards results.
     */
    public <T> BaseObserver<T> wrapActivityCallback(final BaseFuncActivity.SuccessCallback<T> callback) {
        return new BaseObserver<T>() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onError(ErrorThrowable errorThrowable) {
                ToastUtils.showLong(errorThrowable.msg);
            }

            @Override public void onSuccess(T t) {
                if (callback != null) callback.onSuccess(t);
            }
        };
    }

    @Override public void onDestroy() {
        loader.dismiss();
        super.onDestroy();
    }

    public interface ResultCallback<T> {
        void onResult(T data);
    }

}
