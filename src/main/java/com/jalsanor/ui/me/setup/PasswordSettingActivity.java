/*
 * Changes the password of the logged-in user with a verification code. The verify-code button asks
 * PasswordViewModel for a code sent to the current account name, and on success runs a 60-second
 * countdown. The commit button validates both fields and calls changePassword. On success it shows
 * a toast and logs out through SetupHelper.
 */
package com.jalsanor.ui.me.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.api.AccountManager;
import app.api.SetupHelper;
import app.databinding2.PasswordSettingBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.network.RxUtils;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 修改密码
 */
public class PasswordSettingActivity extends BaseActivity<PasswordSettingBinding> {
    private PasswordViewModel viewModel;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PasswordSettingActivity.class));
    }

    /**
     * Stops at the first empty field with its own error; the code is checked before the password.
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(binding.verifyCodeEdit.getText())) {
            ToastUtils.showError(this, R.string.me_modify_password_verifycode_cannot_null);
            return false;
        }
        if (TextUtils.isEmpty(binding.newPassword.getText())) {
            ToastUtils.showError(this, R.string.me_modify_password_password_cannot_null);
            return false;
        }

        return true;
    }

    private void startCountdown() {
        // interval starts at once with a 1 s period, and take(61) gives ticks 0 to 60, mapped to
        // 60 down to 0. So the label reads 60 immediately and 0 after 60 seconds, then the chain
        // completes and restores the button. The button stays disabled from subscription until
        // completion.
        addDisposable(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(aLong -> 60L - aLong)
                .compose(RxUtils.ioToMainObservable())
                .doOnSubscribe(disposable -> binding.verifyCodeButton.setEnabled(false))
                .doOnComplete(() -> {
                    binding.verifyCodeButton.setEnabled(true);
                    binding.verifyCodeButton.setText(R.string.me_modify_password_verifycode);
                })
                .subscribe(aLong -> binding.verifyCodeButton.setText(getString(R.string.me_modify_password_verifycode_wait, aLong))));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_password_setting);
        setUpToolbar(binding.toolbarLayout.toolbar, R.string.me_modify_password);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // Only the click handlers below use the view model, so it is obtained here.
        viewModel = ViewModelProviders.of(this).get(PasswordViewModel.class);

        addDisposable(setOnClick(binding.verifyCodeButton, 2500L).subscribe(view ->
                addDisposable(
                        viewModel.requestVerifyCode(AccountManager.getInstance().getAccountName2())
                                .compose(RxUtils.ioToMainObservable())
                                .subscribe(ok -> startCountdown(), this::onNetWorkError))));

        // Each valid tap starts a new request. On failure the error goes to onNetWorkError and the
        // button's loading state is cleared.
        addDisposable(setOnClick(binding.commitButton).subscribe(view -> {
            if (!validateInputs()) return;
            addDisposable(
                    viewModel.changePassword(
                            binding.newPassword.getText().toString(),
                            binding.verifyCodeEdit.getText().toString()).compose(RxUtils.ioToMainObservable())
                            .compose(binding.commitButton.loadingTransformer())
                            .subscribe(ok -> {
                                ToastUtils.showSuccess(this, R.string.me_modify_password_success);
                                SetupHelper.logout(this);
                            }, throwable -> {
                                onNetWorkError(throwable);
                                binding.commitButton.hideLoading();
                            }));
        }));
    }
}
