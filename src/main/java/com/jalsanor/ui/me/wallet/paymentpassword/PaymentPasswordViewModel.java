/*
 * Thin view model that forwards the payment-password screen's two requests to ApiClient: sending a
 * verification code for an account name, and changing the wallet password with a code. It holds no
 * state.
 */
package com.jalsanor.ui.me.wallet.paymentpassword;

import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import com.jalsanor.bean.HttpResult;

import io.reactivex.Observable;

public class PaymentPasswordViewModel extends ViewModel {
    public Observable<HttpResult> sendVerifyCode(String accountName) {
        return ApiClient.getInstance().getVerifyCode2(accountName);
    }

    public Observable<HttpResult> updatePaymentPassword(String password, String verifyCode) {
        return ApiClient.getInstance().modifyWalletPassword(password, verifyCode);
    }
}
