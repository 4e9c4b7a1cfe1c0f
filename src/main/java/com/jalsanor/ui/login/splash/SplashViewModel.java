/*
 * Drives automatic login on the splash screen from the account saved at the last login. The saved
 * account is read once, when the ViewModel is created. loginWithCachedAccount sends its stored
 * name and password to the server, and onLoginResult compares the returned user with it to choose
 * between the main screen and the login screen.
 */
package com.jalsanor.ui.login.splash;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.api.AccountManager;
import app.api.ApiClient;

import com.jalsanor.bean.Account;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.ui.login.signin.LoginActivity;

import io.reactivex.Observable;

public class SplashViewModel extends ViewModel {

    // Account stored from the last login
    private final AccountInfo cachedAccount;

    public SplashViewModel() {
        cachedAccount = AccountManager.getInstance().getLastLogin();
    }

    public Observable<HttpResult<Account>> loginWithCachedAccount(){
        if(!hasCachedAccount()){
            // With nothing saved, no request is made and an empty result is emitted instead.
            return Observable.just(new HttpResult<>());
        }else {
            return ApiClient.getInstance().login(cachedAccount.getAccountName(),cachedAccount.getPassword());
        }
    }

    public boolean hasCachedAccount() {
        return cachedAccount != null;
    }

    public boolean isTrialAccount(){
        return cachedAccount!=null&&cachedAccount.isTrial();
    }

    public void onLoginResult(Context context, Account account) {
        if (account == null) {
            // No account in the result
            LoginActivity.start(context);
        } else {
            AccountInfo remoteUser = account.getUser();

            // The ids must match; a missing user or a different id sends the user to the login
            // screen instead.
            if (remoteUser != null && remoteUser.getId() == cachedAccount.getId()) {
                // Same user as the stored one: keep the stored account name and password, then log in
                remoteUser.setAccountName(cachedAccount.getAccountName());
                remoteUser.setPassword(cachedAccount.getPassword());

                AccountManager.getInstance().login(account);
                MainActivity.start(context);
            } else {
                LoginActivity.start(context);
            }
        }
    }
}
