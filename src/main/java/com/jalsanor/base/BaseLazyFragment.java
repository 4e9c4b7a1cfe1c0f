/*
 * Base fragment that inflates a data-binding layout and holds back its first data load until the
 * fragment is visible and the main looper is idle. onCreateView sets binding and viewCreated, and
 * onViewCreated runs initData and queues an idle check. setUserVisibleHint re-dispatches
 * visibility, so a fragment shown later in a pager still gets lazyLoad once, then onUserVisible
 * each time it is shown again. Subscriptions added through the disposable helpers last until
 * onDestroyView, which clears them and resets both flags so a recreated view loads again. Errors
 * become an HttpStatus, which is shown as a toast and, on a token error, also passed to Fa.f.
 */
package com.jalsanor.base;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.orhanobut.logger.Logger;
import app.api.Fa;

import com.jalsanor.network.HttpStatus;
import com.jalsanor.network.ResultCode;
import com.jalsanor.utils.ViewClickOnSubscribe;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class BaseLazyFragment<T extends ViewDataBinding> extends Fragment {
    /**
     * Holds the subscriptions tied to the view; clear() disposes them but keeps the container
     * usable, so the same instance serves the next view.
     */
    protected final CompositeDisposable disposables = new CompositeDisposable();
    protected boolean viewCreated = false;
    /**
     * True once lazyLoad has run for the current view; onDestroyView sets it back to false.
     */
    protected boolean dataLoaded = false;
    protected T binding;

    @LayoutRes
    protected abstract int getLayoutId();

    protected void initData(@Nullable Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewCreated = true;
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        scheduleLazyLoad();
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        dataLoaded = false;
        disposables.clear();
        super.onDestroyView();
    }

    protected abstract void lazyLoad();

    public void onLazyLoaded() {
    }

    public abstract void onUserVisible();

    public void onUserInvisible() {

    }

    private void scheduleLazyLoad() {
        Looper.myQueue().addIdleHandler(() -> {
            // Visibility is checked when the queue goes idle, not when the handler is queued;
            // dataLoaded stops a second handler, queued by dispatchUserVisibleHint before the
            // first ran, from loading again.
            if (getUserVisibleHint() && !dataLoaded) {
                lazyLoad();
                dataLoaded = true;
                onLazyLoaded();
            }
            // Returning false removes the handler after this single run.
            return false;
        });
    }

    protected void handleError(Throwable throwable) {
        throwable.printStackTrace();
        HttpStatus status = HttpStatus.fromThrowable(throwable);
        handleStatus(status);
    }

    protected void handleStatus(HttpStatus status) {
        Logger.d(status);
        ToastUtils.show(getContext(), status.getDescription(getContext()));
        if (status.getCode() == ResultCode.TOKEN_ERROR.getCode()) {
            Fa.f(getContext());
        }
    }

    protected Observable<View> throttleClicks(View view) {
        return throttleClicks(view, 1000);
    }

    protected Observable<View> throttleClicks(View view, long millis) {
        // throttleFirst passes the first click and drops any further clicks for millis, which is
        // 1000 ms in the one-argument overload.
        return Observable.create(new ViewClickOnSubscribe(view)).throttleFirst(millis, TimeUnit.MILLISECONDS);
    }

    protected void addDisposables(Disposable... disposables) {
        this.disposables.addAll(disposables);
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected void addDisposable2(Disposable disposable) {
        disposables.addAll(disposable);
    }

    protected void clearDisposables() {
        disposables.clear();
    }

    public boolean isReady() {
        return viewCreated && dataLoaded;
    }

    protected void dispatchUserVisibleHint() {
        if (getUserVisibleHint() && viewCreated) {
            if (!dataLoaded) {
                scheduleLazyLoad();
            } else {
                onUserVisible();
            }
        }
        if (!getUserVisibleHint() && viewCreated && dataLoaded) {
            onUserInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchUserVisibleHint();
    }
}
