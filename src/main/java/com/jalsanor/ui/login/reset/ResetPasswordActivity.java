package com.jalsanor.ui.login.reset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.api.ApiClient;
import app.databinding2.ResetPasswordBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.network.RxUtils;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Sets a new password for an account without signing in: a verification code is sent for the
 * account and the new password is submitted together with it.
 */
public class ResetPasswordActivity extends BaseActivity<ResetPasswordBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ResetPasswordActivity.class));
    }

    /**
     * Only checks that the fields are not empty, one error toast per tap: account, then code,
     * then password.
     */
    private boolean validateInputs() {
        if (TextUtils.isEmpty(binding.accountEt.getText())) {
            ToastUtils.showError(this, R.string.login_account_cannot_null);
            return false;
        }
        if (TextUtils.isEmpty(binding.verifyCodeEt.getText())) {
            ToastUtils.showError(this, R.string.me_modify_password_verifycode_cannot_null);
            return false;
        }
        if (TextUtils.isEmpty(binding.newPasswordEt.getText())) {
            ToastUtils.showError(this, R.string.me_modify_password_password_cannot_null);
            return false;
        }
        return true;
    }

    /**
     * Counts down on the verify-code button from 60 to 0, one tick a second, with the button
     * disabled until the count completes.
     */
    private void startCountdown() {
        // Ticks start at once and come every second; take(61) with 60 - n gives 60, 59 … 0, so the
        // last tick comes about 60 s after the start.
        addDisposable(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(aLong -> 60L - aLong)
                .compose(RxUtils.ioToMainObservable())
                .doOnSubscribe(disposable -> binding.verifyCodeButton.setEnabled(false))
                .doOnComplete(() -> {
                    // Runs after the 0 tick, so the button comes back with its normal label only
                    // once the count has finished.
                    binding.verifyCodeButton.setEnabled(true);
                    binding.verifyCodeButton.setText(R.string.me_modify_password_verifycode);
                })
                .subscribe(aLong -> binding.verifyCodeButton.setText(getString(R.string.me_modify_password_verifycode_wait, aLong))));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_password);
        setUpToolbar(binding.baseToolbar.toolbar, R.string.me_modify_password);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // Taps are throttled to one per 2500 ms; the countdown starts only once the code is sent.
        addDisposable(setOnClick(binding.verifyCodeButton, 2500L).subscribe(view -> {
            // Only the account is needed for a code. The code and password fields are checked when
            // the commit button is tapped.
            String account = binding.accountEt.getText().toString();
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showError(this, R.string.login_account_cannot_null);
                return;
            }
            // Because the countdown starts only after the server answers, a failed request leaves
            // the button enabled for another try.
            addDisposable(ApiClient.getInstance().getVerifyCode2(account)
                    .compose(RxUtils.ioToMainObservable())
                    .subscribe(ok -> startCountdown(), this::onNetWorkError));
        }));

        addDisposable(setOnClick(binding.commitButton).subscribe(view -> {
            if (!validateInputs()) return;
            // The arguments go in this order: account, new password, then verification code. This
            // is not the order of the fields on screen.
            addDisposable(ApiClient.getInstance().modifyPassword(
                    binding.accountEt.getText().toString(),
                    binding.newPasswordEt.getText().toString(),
                    binding.verifyCodeEt.getText().toString())
                    .compose(RxUtils.ioToMainObservable())
                    .compose(binding.commitButton.loadingTransformer())
                    .subscribe(ok -> {
                        ToastUtils.showSuccess(this, R.string.me_modify_password_success);
                        // Back to sign-in, where the new password is used.
                        finish();
                    }, this::onNetWorkError));
        }));
    }
}
