/*
 * Lets the user request a verification code for the current account and then submit a new payment
 * password together with that code. Both requests go through PaymentPasswordViewModel. Each
 * subscription is registered with addDisposable so the base activity can dispose of it. A
 * successful code request starts a 60-second countdown on the code button, and a successful submit
 * shows a toast and closes the screen. The view model is only obtained in onRenderFinish, and the
 * click handlers that use it are wired in the same method.
 */
package com.jalsanor.ui.me.wallet.paymentpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.ModifyPaymentPasswordBinding;
import app.api.AccountManager;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.network.RxUtils;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class ModifyPaymentPasswordActivity extends BaseActivity<ModifyPaymentPasswordBinding> {
    private PaymentPasswordViewModel viewModel;

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPaymentPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Checks the code field before the password field, so when both are empty only the code error
     * is shown. Returning false stops the submit handler before any request is made.
     */
    private boolean isInputValid() {
        if (TextUtils.isEmpty(binding.verifyCodeInput.getText())) {
            ToastUtils.showError(this, R.string.me_modify_password_verifycode_cannot_null);
            return false;
        }
        if (TextUtils.isEmpty(binding.passwordInput.getText())) {
            ToastUtils.showError(this, R.string.me_modify_password_password_cannot_null);
            return false;
        }
        return true;
    }

    /**
     * interval(0, 1s) emits 0, 1, 2, … starting at once, and take(61) keeps 0 through 60. The map
     * turns these into 60, 59, … 0, so the label counts down for about a minute. The button is
     * disabled on subscribe and is re-enabled, with its original text restored, only in
     * doOnComplete after the 0 tick.
     */
    private void startVerifyCodeCountdown() {
        addDisposable(Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                // 倒计时
                .map(integer -> 60L - integer)
                .compose(RxUtils.ioToMainObservable())
                .doOnSubscribe(disposable -> binding.getVerifyCodeButton.setEnabled(false))
                .doOnComplete(() -> {
                    binding.getVerifyCodeButton.setEnabled(true);
                    binding.getVerifyCodeButton.setText(R.string.me_modify_password_verifycode);
                })
                .subscribe(aLong -> binding.getVerifyCodeButton.setText(getString(R.string.me_modify_password_verifycode_wait, aLong)))
        );
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_payment_password);
        setUpToolbar(binding.toolbarLayout.toolbar, R.string.me_my_wallet_password);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // Obtained here rather than in onCreated; both click handlers below read this field, so
        // they must not run before this line.
        viewModel = ViewModelProviders.of(this).get(PaymentPasswordViewModel.class);

        // Each tap sends a code request for AccountManager's getAccountName2 value. The countdown
        // starts only when that request succeeds. A failure goes to onNetWorkError, and because
        // the countdown never subscribes, the button stays enabled.
        addDisposable(
                setOnClick(binding.getVerifyCodeButton, 2500L)
                        .subscribe(v ->
                                addDisposable(
                                        viewModel
                                                .sendVerifyCode(AccountManager.getInstance().getAccountName2())
                                                .compose(RxUtils.ioToMainObservable())
                                                .subscribe(httpResult -> startVerifyCodeCountdown(),
                                                        this::onNetWorkError)
                                )
                        )

        );

        addDisposable(
                setOnClick(binding.submitButton)
                        .subscribe(v -> {
                            if (!isInputValid()) {
                                return;
                            }
                            // The new password goes first and the code second, matching
                            // updatePaymentPassword's parameter order. The submit button's
                            // loadingTransformer is applied while the request runs.
                            addDisposable(
                                    viewModel
                                            .updatePaymentPassword(binding.passwordInput.getText().toString(), binding.verifyCodeInput.getText().toString())
                                            .compose(RxUtils.ioToMainObservable())
                                            .compose(binding.submitButton.loadingTransformer())
                                            .subscribe(httpResult -> {
                                                ToastUtils.showSuccess(ModifyPaymentPasswordActivity.this,R.string.me_modify_payment_password_success);
                                                finish();
                                            }, throwable -> {
                                                // After the error is reported, the submit button's
                                                // loading state is cleared here so the user can try
                                                // again.
                                                onNetWorkError(throwable);
                                                binding.submitButton.hideLoading();
                                            })
                            );
                        })
        );
    }
}
