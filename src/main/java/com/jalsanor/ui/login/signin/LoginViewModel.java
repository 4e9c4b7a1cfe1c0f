package com.jalsanor.ui.login.signin;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.AccountManager;
import app.api.ApiClient;

import com.jalsanor.bean.Account;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.ui.home.main.MainActivity;

import io.reactivex.Observable;

/**
 * State of the sign-in screen: whether the password shows in clear, the sign-in request and the
 * way into the app with the trial account.
 */
public class LoginViewModel extends ViewModel {

    /**
     * Starts false, so the password is masked when the screen opens.
     */
    private final MutableLiveData<Boolean> passwordVisible = new MutableLiveData<>();

    public LoginViewModel() {
        passwordVisible.setValue(false);
    }

    public Observable<HttpResult<Account>> login(String account, String password) {
        return ApiClient.getInstance().login(account, password);
    }

    public MutableLiveData<Boolean> getPasswordVisible() {
        return passwordVisible;
    }

    /**
     * Shows or masks the password; the binding switches the transformation and the eye icon.
     */
    public void onPasswordVisibleClicked(View passwordView) {
        // A missing value counts as false, so the first tap always shows the password.
        passwordVisible.setValue(!Boolean.TRUE.equals(passwordVisible.getValue()));
    }

    /**
     * Enters the app without an account of one's own, as the trial account.
     */
    public void enterApp(View view) {
        // The trial account is stored before the main screen starts, so the main screen opens
        // already signed in as trial.
        AccountManager.getInstance().loginAsTrial(view.getContext());
        MainActivity.start(view.getContext());
    }
}
