/*
 * Base for dialog fragments. It inflates the subclass layout, binds its views for each new view,
 * unbinds when the view goes, and wraps a plain result callback in the app's BaseObserver. The
 * context comes from onAttach, so it is set before any view is made.
 */
package com.drabevo.jcairlines.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabevo.jcairlines.base.utils.ToastUtils;
import com.drabevo.jcairlines.dao.BaseObserver;
import com.drabevo.jcairlines.dao.retrofit.ErrorThrowable;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

/**
 * Dialog fragments: the layout, its bound views, then initViews; bindResult turns a callback
 * into an observer whose errors show a toast.
 */
public abstract class BaseDialogFragment extends RxDialogFragment {

    protected Context context;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be rebuilt while the fragment lives, so binding is per view and released
        // here.
        unbinder.unbind();
    }

    public <T> BaseObserver<T> bindResult(final ResultCallback<T> callback) {
        return new BaseObserver<T>() {
            @Override
            public void onPrepare() {

            }

            @Override
            public void onError(ErrorThrowable errorThrowable) {
                ToastUtils.showLong(errorThrowable.msg);
            }

            @Override
            public void onSuccess(T t) {
                // The callback is called without a null check, so it must not be null.
                callback.onResult(t);
            }
        };
    }

    public interface ResultCallback<T> {
        void onResult(T data);
    }
}
