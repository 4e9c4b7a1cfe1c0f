package com.jalsanor.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.api.Fa;

import com.jalsanor.network.HttpStatus;
import com.jalsanor.network.ResultCode;
import com.jalsanor.utils.LocaleUtils;
import com.jalsanor.utils.ViewClickOnSubscribe;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Activity whose layout comes with a data binding. Start-up runs in three steps: onCreated sets
 * the content view, onRenderFinish runs once the main queue goes idle after it, and
 * onLoadComplete after that.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    /**
     * One container for the activity's life. Once onDestroy disposes it, anything added is
     * disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until onCreated calls setContentView(int); setting the content view any other way
     * leaves it null.
     */
    public T binding;
    private boolean loadComplete = false;
    /**
     * Set while DataBindingUtil.setContentView runs, because it calls back into setContentView.
     */
    private boolean bindingContentView = false;

    /**
     * Sets the content view with setContentView(int), which also creates the binding.
     */
    protected abstract void onCreated(@Nullable Bundle savedInstanceState);

    /**
     * Runs once the first layout of the content view is done; savedInstanceState is the one
     * onCreate got.
     */
    protected abstract void onRenderFinish(@Nullable Bundle savedInstanceState);

    /**
     * Runs after onRenderFinish, when the screen is set up; the place to start loading data.
     */
    protected void onLoadComplete() {
    }

    /**
     * Called after onCreated, with the content view set. Keeps the theme's status bar unless a
     * screen overrides it.
     */
    protected void setStatusBar() {
    }

    /**
     * Each screen shows the language picked in the settings, the system's unless one was picked.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleUtils.applyLocale(newBase));
    }

    /**
     * onCreated runs first, so the content view exists when setStatusBar and the idle steps run.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreated(savedInstanceState);
        // onCreated may finish the activity without a content view, as the splash screen does on
        // a duplicate launch; then nothing else runs.
        if (isFinishing()) {
            return;
        }
        setStatusBar();
        scheduleRenderFinish(savedInstanceState);
    }

    /**
     * Inflates the layout through DataBindingUtil and keeps its binding in binding.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (bindingContentView) {
            // The call back from DataBindingUtil: only set the layout.
            super.setContentView(layoutResID);
            return;
        }
        bindingContentView = true;
        try {
            binding = DataBindingUtil.setContentView(this, layoutResID);
        } finally {
            // Reset in finally, so a call after a failed inflation still creates a binding.
            bindingContentView = false;
        }
    }

    private void scheduleRenderFinish(@Nullable Bundle savedInstanceState) {
        // Each step runs when the main queue goes idle, so the layout work queued before it has
        // finished; returning false removes the handler after one run. A screen finished or
        // destroyed in the meantime skips the rest.
        Looper.myQueue().addIdleHandler(() -> {
            if (isFinishing() || isDestroyed()) {
                return false;
            }
            onRenderFinish(savedInstanceState);
            // Queued only from inside the first handler, so it waits for the idle after
            // onRenderFinish's own layout work.
            Looper.myQueue().addIdleHandler(() -> {
                if (isFinishing() || isDestroyed()) {
                    return false;
                }
                loadComplete = true;
                onLoadComplete();
                return false;
            });
            return false;
        });
    }

    /**
     * False until just before onLoadComplete; it stays false on a screen finished before that
     * step.
     */
    public boolean isLoadComplete() {
        return loadComplete;
    }

    protected void setUpToolbar(Toolbar toolbar, @StringRes int titleRes) {
        // getText keeps any styling in the string resource.
        setUpToolbar(toolbar, getText(titleRes));
    }

    /**
     * Makes toolbar the action bar with title and an up arrow that acts as back. The theme must
     * not supply its own action bar.
     */
    protected void setUpToolbar(Toolbar toolbar, CharSequence title) {
        // setSupportActionBar throws if the theme already supplies an action bar.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Set after setSupportActionBar, which installs a navigation listener of its own.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Shows the error's description as a toast; a token error also signs the account out.
     */
    protected void onNetWorkError(Throwable throwable) {
        throwable.printStackTrace();
        HttpStatus status = HttpStatus.fromThrowable(throwable);
        ToastUtils.show(this, status.getDescription(this));
        // Only a token error goes on to Fa.f; other errors just show the toast.
        if (status.getCode() == ResultCode.TOKEN_ERROR.getCode()) {
            Fa.f(this);
        }
    }

    protected Observable<View> setOnClick(View view) {
        // Clicks within one second of the first are dropped.
        return setOnClick(view, 1000);
    }

    protected Observable<View> setOnClick(View view, long millis) {
        // Each subscription gets its own click source. throttleFirst passes the first click and
        // drops the rest until millis has passed.
        return Observable.create(new ViewClickOnSubscribe(view)).throttleFirst(millis, TimeUnit.MILLISECONDS);
    }

    protected void addDisposable(Disposable disposable) {
        // Anything added here is disposed in onDestroy at the latest.
        disposables.add(disposable);
    }

    /**
     * Disposes what was added so far, e.g. to abandon a running request; later adds still work.
     */
    protected void clearDisposable() {
        disposables.clear();
    }

    @Override
    protected void onDestroy() {
        // Disposed rather than cleared, so a disposable added by a late callback is disposed at
        // once.
        disposables.dispose();
        super.onDestroy();
    }
}
