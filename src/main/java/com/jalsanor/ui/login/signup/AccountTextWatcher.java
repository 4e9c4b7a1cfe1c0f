/*
 * Passes each edit of the account field to RegisterActivity as the field's full current text. The
 * callbacks before and after the change do nothing.
 */
package com.jalsanor.ui.login.signup;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each change of the account field to the activity's account check.
 */
class AccountTextWatcher implements TextWatcher {

    final RegisterActivity activity;

    AccountTextWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole text is sent on every keystroke, not just the changed part.
        activity.accountSubject.onNext(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
