/*
 * Makes the hotline in the feedback tips clickable: a tap turns the span's whole string into a
 * dial intent and starts it from the stored feedback activity, so the shown text must be dialable
 * as it stands.
 */
package com.jalsanor.ui.me.setup;

import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalsanor.utils.IntentFactory;

class HotlineSpan extends ClickableSpan {
    final FeedBackActivity activity;
    final SpannableString        text;

    HotlineSpan(FeedBackActivity activity, SpannableString text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(@NonNull View view) {
        Intent dialIntent = IntentFactory.createDialIntent(text.toString());
        activity.startActivity(dialIntent);
    }
}
