/*
 * Base fragment that feeds each lifecycle callback into a BehaviorSubject, so Rx streams can end
 * at a chosen event or at the matching closing event. It binds ButterKnife views in onViewCreated
 * and unbinds them in onDestroyView. A subclass supplies the layout id, the view that hosts the
 * loading overlay, and initViews. In onViewCreated the order is: bind views, emit CREATE_VIEW,
 * build the LoadingView, call initViews. That order means bound fields and the overlay are ready
 * inside initViews.
 */
package com.drabevo.jcairlines.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CheckResult;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.drabevo.jcairlines.view.widget.loading.LoadingView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.subjects.BehaviorSubject;

/**
 * 框架包含了
 * 1. rx生命周期管理，支持快速绑定
 * 2. ButterKnife 的绑定和解绑
 * <p>
 */
public abstract class BaseFragment extends BaseFuncFragment implements LifecycleProvider<FragmentEvent> {

    /**
     * Holds the attaching activity, so it is null until onAttach runs.
     */
    protected Context context = null;
    protected abstract int getLayoutId();
    protected abstract void initViews(View root);

    private Unbinder unbinder;

    private LoadingView loadingView = null;

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound late
     * still sees the current lifecycle state.
     */
    private final
    BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @NonNull
    @CheckResult
    public final Observable<FragmentEvent> lifecycle() {
        // hide() exposes the events without letting callers push events of their own.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        // The wrapped stream terminates as soon as the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final LifecycleTransformer bindToLifecycle() {
        // RxLifecycleAndroid pairs the latest event with its closing counterpart, for example
        // START with STOP or CREATE_VIEW with DESTROY_VIEW, and ends the stream there.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A layout id of 0 falls back to the superclass view. Otherwise the layout is inflated
        // with no parent, so the container's layout params are not applied to its root.
        if(getLayoutId() != 0){
            return inflater.inflate(getLayoutId(), null);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
        // getLoadingTarget 返回 null 时不创建 loadingView
        if(getLoadingTarget()!=null){
            loadingView = new LoadingView(getLoadingTarget());
        }
        // Runs last so that subclasses can use bound views and the loading overlay.
        initViews(view);
    }

    protected abstract View getLoadingTarget();

    protected void showSnackbar(String message){
        // Null or empty messages show nothing. The snackbar attaches to the window's decor view
        // rather than to this fragment's view.
        if (message != null && !TextUtils.isEmpty(message)) {
            Snackbar.make(getActivity().getWindow().getDecorView(),message,Snackbar.LENGTH_SHORT).show();
        }
    }

    protected void showLoading(boolean showLoading,String message){
        // Each show method requires getLoadingTarget to have returned a view, and throws
        // IllegalArgumentException otherwise. Passing true shows the overlay variant and passing
        // false dismisses it.
        if(loadingView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }

        if(showLoading){
            loadingView.show(message);
        }else{
            loadingView.dismiss();
        }
    }

    protected void showLoadingWithRetry(boolean showLoading, String message, View.OnClickListener clickListener){
        if(loadingView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }

        if(showLoading){
            loadingView.showRetry(message,clickListener);
        }else{
            loadingView.dismiss();
        }
    }

    protected void showLoadingWithClick(boolean showLoading, String message, View.OnClickListener clickListener){
        if(loadingView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }

        if(showLoading){
            loadingView.showClick(message,clickListener);
        }else{
            loadingView.dismiss();
        }
    }

    protected void showLoadingWithListener(boolean showLoading, View.OnClickListener clickListener){
        if(loadingView == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }

        if(showLoading){
            loadingView.showListener(clickListener);
        }else{
            loadingView.dismiss();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
        this.context = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // The closing events are emitted before super, so streams bound to PAUSE, STOP,
        // DESTROY_VIEW, DESTROY or DETACH end before the framework teardown runs. The opening
        // events are emitted after super.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        // unbinder stays null if onViewCreated never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
