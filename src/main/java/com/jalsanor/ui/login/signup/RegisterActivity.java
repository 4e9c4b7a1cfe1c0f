/*
 * Sign-up screen: it checks the typed account name against the server, validates the form,
 * registers the account and then logs straight in with the same credentials. onRenderFinish must
 * run before any interaction, because it obtains the RegisterViewModel that submit,
 * bindAccountCheck and loginAfterRegister all call. Every Rx subscription here is handed to
 * addDisposable, and the two ClickableSpan classes in this package open the agreement pages from
 * the agreement text.
 */
package com.jalsanor.ui.login.signup;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Property;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import app.api.AccountManager;
import app.databinding2.LoginBindingBase;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.bean.Account;
import com.jalsanor.bean.HttpResult;
import com.jalsanor.network.RxUtils;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseActivity<LoginBindingBase>{

    private RegisterViewModel viewModel; // ViewModel instance

    /**
     * Stream of account text to be checked; it is created in bindAccountCheck, so it stays null
     * until onRenderFinish has run, and it is package-visible so other classes in this package can
     * reach it.
     */
    PublishSubject<String> accountSubject;

    // Launch this activity
    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        setUpToolbar(binding.toolbarLayout.toolbar, R.string.login_sign_up_title);
    }

    @Override
    protected void onDestroy() {
        // Clear the password field
        binding.passwordEdit.setText(null);
        // The password field is emptied first, so the typed password does not stay in the view
        // after the screen closes.
        super.onDestroy();
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        // Retrieve ViewModel and Bind to Layout
        viewModel = ViewModelProviders.of(this).get(RegisterViewModel.class);
        // The ViewModel is fetched before anything else because submit, the account check and the
        // login all use it; the lifecycle owner lets the layout's LiveData bindings refresh on
        // their own.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        
        // Each tap on the sign-up button runs submit.
        addDisposable(setOnClick(binding.signUpButton).subscribe((Consumer<View>) view -> submit()));

        bindAccountCheck();
        setupAgreement();
    }

    /**
     * Checks run in order and stop at the first failure: an empty account, then an empty password,
     * each with a warning toast, then an unticked agreement box, which shakes the agreement row
     * instead of showing text. Only when all of them pass is the register request sent, with the
     * button in its loading state; success goes on to loginAfterRegister with the same account and
     * password, and any error goes to onNetWorkError.
     */
    private void submit() {
        String account = binding.accountEdit.getText().toString();
        String password = binding.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showWarning(this, R.string.login_account_cannot_null);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showWarning(this, R.string.login_password_cannot_null);
            return;
        }
        if (!binding.agreementCheck.isChecked()) {
            // With these values the row shrinks to 80%, swells to 110% and wobbles 0.15 degrees
            // each way over 300 ms.
            shakeView(binding.agreementLayout, 0.8f, 1.1f, 0.15f, 300L);
            return;
        }
        RegisterActivity activity = this;
        addDisposable(viewModel.register(account, password)
                .compose(RxUtils.ioToMainObservable())
                .compose(binding.signUpButton.loadingTransformer())
                .subscribe((Consumer<HttpResult>) result -> loginAfterRegister(account, password),
                        (Consumer<Throwable>) e -> activity.onNetWorkError(e)));
    }

    private void bindAccountCheck() {
        accountSubject = PublishSubject.create();
        addDisposable(accountSubject
                // Wait 200 ms after the last input before requesting
                .debounce(200L, TimeUnit.MILLISECONDS)
                // Don't request when edit text is empty
                .filter((Predicate<String>) str -> {
                    boolean notEmpty = str.length() > 0;
                    if (!notEmpty) {
                        // debounce delivers on a background scheduler by default, so the hint
                        // change is posted to the view rather than made here; empty text only
                        // hides the hint and sends no request.
                        binding.accountHint.post(() -> binding.accountHint.setVisibility(View.GONE));
                    }
                    // Only non-empty text goes on to the check; switchMap then drops the pending
                    // reply for older text, so typing "ab" and then "abc" keeps only the "abc"
                    // result.
                    return notEmpty;
                })
                // Do Request
                .switchMap(str -> viewModel.checkAccount(str))
                .compose(RxUtils.ioToMainObservable())
                // On request error, hide the hint and emit a default value
                .retryWhen(upstream -> upstream.flatMap(e -> {
                    e.printStackTrace();
                    binding.accountHint.setVisibility(View.GONE);
                    // Emitting a value here resubscribes to the subject, so the chain survives a
                    // network error instead of ending; a PublishSubject does not replay, so the
                    // failed text is not checked again and checking resumes with the next input.
                    return Observable.just(0);
                }))
                .subscribe((Consumer<HttpResult>) result -> {
                            // The hint is shown for any result that arrives, whatever its content;
                            // it is hidden only on empty input or on an error.
                            binding.accountHint.setVisibility(View.VISIBLE);
                        },
                        (Consumer<Throwable>) e -> {
                            e.printStackTrace();
                        }));

        binding.accountEdit.addTextChangedListener(new AccountTextWatcher(this));
    }

    /**
     * Scale and rotation run together on one ObjectAnimator. Both scales go from 1 to from at a
     * quarter of the time, to to at half, hold until three quarters and return to 1; the rotation
     * flips sign every tenth of the duration and ends at 0, so the view is left as it was. With
     * rotate 0.15 and 300 ms, each swing lasts 30 ms.
     */
    private void shakeView(View view, float from, float to, float rotate, long duration) {
        PropertyValuesHolder p1 = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, from),
                Keyframe.ofFloat(0.5f, to),
                Keyframe.ofFloat(0.75f, to),
                Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder p2 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(0.25f, from),
                Keyframe.ofFloat(0.5f, to),
                Keyframe.ofFloat(0.75f, to),
                Keyframe.ofFloat(1f, 1f));
        Property<View, Float> r = View.ROTATION;
        PropertyValuesHolder p3 = PropertyValuesHolder.ofKeyframe(r,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(0.1f, -rotate),
                Keyframe.ofFloat(0.2f, rotate),
                Keyframe.ofFloat(0.3f, -rotate),
                Keyframe.ofFloat(0.4f, rotate),
                Keyframe.ofFloat(0.5f, -rotate),
                Keyframe.ofFloat(0.6f, rotate),
                Keyframe.ofFloat(0.7f, -rotate),
                Keyframe.ofFloat(0.8f, rotate),
                Keyframe.ofFloat(0.9f, -rotate),
                Keyframe.ofFloat(1f, 0f));

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, p1, p2, p3);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Joins the prefix, the agreement link, a comma and the policy link into one string; each link
     * gets the accent colour and its ClickableSpan across its whole length.
     */
    private void setupAgreement() {
        SpannableStringBuilder agreementStr = new SpannableStringBuilder(getText(R.string.user_agreement_prefix));
        SpannableString userAgreement = new SpannableString(getText(R.string.user_agreement));
        userAgreement.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                0, userAgreement.length(), 0);
        userAgreement.setSpan(new UserAgreementSpan(this), 0, userAgreement.length(), 0);
        SpannableString privacyPolicy = new SpannableString(getText(R.string.privacy_policy));
        privacyPolicy.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                0, privacyPolicy.length(), 0);
        privacyPolicy.setSpan(new PrivacyPolicySpan(this), 0, privacyPolicy.length(), 0);

        agreementStr.append(userAgreement);
        agreementStr.append(getText(R.string.comma));
        agreementStr.append(privacyPolicy);
        binding.agreementText.setText(agreementStr);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither link would open.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Logs in with the credentials that were just registered. On success MainActivity is started
     * first; then the entered password and account name are written onto the returned user before
     * AccountManager stores the account. Failures go to onNetWorkError.
     */
    private void loginAfterRegister(String account, String password) {
        RegisterActivity activity = this;
        addDisposable(viewModel.login(account, password)
                .compose(RxUtils.ioToMainObservable())
                .subscribe((Consumer<HttpResult>) result -> {
                            MainActivity.start(this);
                            Account accountEntity = (Account) result.getEntity();
                            // Keep the entered account name and password on the returned user
                            accountEntity.getUser().setPassword(password);
                            accountEntity.getUser().setAccountName(account);
                            AccountManager.getInstance().login((Account) result.getEntity());
                        },
                        (Consumer<Throwable>) e -> activity.onNetWorkError(e)));
    }
}
