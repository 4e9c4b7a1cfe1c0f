/*
 * Clickable text span that, when tapped, opens the privacy policy address from AppUrls through
 * WebLauncher, using the context of the tapped view.
 */
package com.jalsanor.ui.login.signup;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.config.AppUrls;

import com.jalsanor.ui.web.WebLauncher;

class PrivacyPolicySpan extends ClickableSpan {

    final RegisterActivity activity;

    PrivacyPolicySpan(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        WebLauncher.start(widget.getContext(), AppUrls.getPrivacyPolicyUrl());
    }
}
