/*
 * Placeholder page that offers a reload when an introduction can't be found. When lazyLoad runs,
 * it observes "introduction_load_complete" to hide the loading indicator and subscribes to
 * throttled taps on the placeholder. A tap shows loading and asks the host activity to reload.
 */
package com.jalsanor.widget.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.api.EventBus;
import app.databinding2.ReloadPlaceholderBaseBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseLazyFragment;
import com.jalsanor.ui.record.IntroductionRecordActivity;

public class ErrorNotFoundFragment extends BaseLazyFragment<ReloadPlaceholderBaseBinding> {

    /**
     * Any value, true or false, hides loading; the value is only logged.
     */
    private final Observer<Boolean> successObserver = isSuccess -> {
        Log.d("Otter", "ErrorNotFoundFragment.success:  " + isSuccess);
        binding.reloadPlaceholder.hideLoading();
    };


    /**
     * Returns a new fragment with empty arguments, which nothing reads.
     */
    public static ErrorNotFoundFragment scheduleLazyLoad() {

        Bundle args = new Bundle();
        ErrorNotFoundFragment fragment = new ErrorNotFoundFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void subscribeAndLoad() {
        EventBus.getInstance().getEvent("introduction_load_complete", Boolean.class).observe(this, successObserver);

        // The tap subscription goes to addDisposable, which holds it.
        addDisposable(throttleClicks(binding.reloadPlaceholder, 200).subscribe(view -> reload()));
    }

    private void reload() {
        // Loading is shown before the reload request, so the completion event's observer can hide
        // it again.
        binding.reloadPlaceholder.showLoading();
        ((IntroductionRecordActivity) getActivity()).reloadIntroduction();
    }

    @Override
    protected void lazyLoad() {
        subscribeAndLoad();
    }

    @Override
    public void onDestroy() {
        // Removes the same observer instance that was registered.
        EventBus.getInstance().getEvent("introduction_load_complete", Boolean.class).removeObserver(successObserver);
        super.onDestroy();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_error_not_found;
    }
}
