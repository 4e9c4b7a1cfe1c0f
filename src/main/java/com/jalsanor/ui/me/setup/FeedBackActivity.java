/*
 * Sends the user's feedback text and optional contact by mail and shows a tip line with a tappable
 * hotline. bindSubmit builds the tips, then wires the commit button to a reactive chain. Empty
 * input is dropped with a toast; otherwise FeedbackMailer sends the mail, and its boolean result
 * decides between staying open and finishing.
 */
package com.jalsanor.ui.me.setup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.databinding2.FeedbackBinding;

import com.en.jalsanor.R;
import com.jalsanor.base.BaseActivity;
import com.jalsanor.network.RxUtils;
import com.jalsanor.utils.FeedbackMailer;
import com.jalsanor.widget.toast.ToastUtils;

import io.reactivex.Observable;

/**
 * 反馈
 */
public class FeedBackActivity extends BaseActivity<FeedbackBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    private void bindSubmit() {
        setupTips();
        // The text is read at tap time, and each tap starts a new chain registered with
        // addDisposable.
        binding.commitButton.setOnClickListener(v -> addDisposable(Observable.just(binding.feedbackInput.getEditText().getText().toString())
                .filter(feedback -> {
                    // TextUtils.isEmpty rejects only null or zero length, so whitespace-only text
                    // passes.
                    if (TextUtils.isEmpty(feedback)) {
                        ToastUtils.showInfo(this, R.string.me_setup_feedback_null);
                        return false;
                    }
                    return true;
                }).flatMap(feedback -> {
                    CharSequence contact = binding.contactEdit.getText();
                    // The mail is sent when this function runs, and its boolean becomes the single
                    // emitted item; a null contact is sent as an empty string.
                    return Observable.just(FeedbackMailer.sendFeedbackEmail(this, feedback, contact == null ? "" : contact.toString()));
                })
                .compose(RxUtils.ioToMainObservable())
                .compose(binding.commitButton.loadingTransformer())
                .subscribe(ok -> {
                    // A mail that was not sent keeps the screen open with the text, so it can be sent again.
                    if (!ok) {
                        ToastUtils.showError(this, R.string.error);
                        return;
                    }
                    ToastUtils.showSuccess(this, R.string.me_setup_feedback_commit_success);
                    finish();
                }, throwable -> {
                    // The error path clears the button's loading state itself before the toast.
                    binding.commitButton.hideLoading();
                    throwable.printStackTrace();
                    ToastUtils.showError(this, R.string.error);
                })));
    }

    private void setupTips() {
        SpannableStringBuilder tipsTextBuilder = new SpannableStringBuilder(getText(R.string.me_setup_feedback_tips));
        SpannableString hotlineTextBuilder = new SpannableString(getText(R.string.me_setup_feedback_tips_hotline));
        // Both spans run from 0 to the string's length, so the whole hotline is coloured and
        // clickable.
        hotlineTextBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 0, hotlineTextBuilder.length(), 0);
        hotlineTextBuilder.setSpan(new HotlineSpan(this, hotlineTextBuilder), 0, hotlineTextBuilder.length(), 0);
        tipsTextBuilder.append(hotlineTextBuilder);

        binding.tipsText.setText(tipsTextBuilder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.tipsText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
        setUpToolbar(binding.toolbarLayout.toolbar, R.string.me_setup_help_feedback);
    }

    @Override
    protected void onRenderFinish(@Nullable Bundle savedInstanceState) {
        bindSubmit();
    }
}
