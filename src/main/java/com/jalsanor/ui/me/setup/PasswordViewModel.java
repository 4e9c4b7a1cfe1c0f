/*
 * Thin wrapper over ApiClient for the password screen: one call requests a verification code for
 * the given number, the other sends the new password and code for the current account name from
 * AccountManager.
 */
package com.jalsanor.ui.me.setup;

import androidx.lifecycle.ViewModel;

import app.api.AccountManager;
import app.api.ApiClient;

import com.jalsanor.bean.HttpResult;

import io.reactivex.Observable;

public class PasswordViewModel extends ViewModel {

    public Observable<HttpResult> requestVerifyCode(String mobile) {
        return ApiClient.getInstance().getVerifyCode2(mobile);
    }

    /**
     * 修改密码
     */
    public Observable<HttpResult> changePassword(String newPassword, String verifyCode) {
        return ApiClient.getInstance().modifyPassword(AccountManager.getInstance().getAccountName2(), newPassword, verifyCode);
    }

}
