/*
 * Dialog fragment that shows reference text for one measurement type. newInstance stores the type
 * in the fragment arguments, and showPrompt shows the dialog under a fixed tag. onCreateDialog
 * reads the type back and builds a MaterialDialog. Its content is a larger bold heading followed
 * by type-specific text, and its title also depends on the type.
 */
package com.jalsanor.ui.check.bloodsugar;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;

import com.en.jalsanor.R;

public class BloodSugarPromptDialog extends AppCompatDialogFragment {
    private static final String ARG_TYPE = "type";
    private int type;

    public static BloodSugarPromptDialog newInstance(@BloodSugarType int type) {
        Bundle args = new Bundle();
        BloodSugarPromptDialog fragment = new BloodSugarPromptDialog();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    public void showPrompt(FragmentManager fragmentManager) {
        super.show(fragmentManager, "BloodSugarPrompt");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The type is read from the arguments, so it survives fragment recreation. 1
            // (TYPE_GLUCOSE) is the fallback when the key is missing.
            type = getArguments().getInt(ARG_TYPE, 1);
        }
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getContext());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        final CharSequence commonPrefix = getText(R.string.check_blood_sugar_prompt_content_reference);
        builder.append(commonPrefix).append("\n");
        // The 18 dip size (dip because the second argument is true) and the bold style cover only
        // the heading characters. The newline appended before them is outside the span, so the
        // body text stays at the default style.
        builder.setSpan(new AbsoluteSizeSpan(18, true), 0, commonPrefix.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, commonPrefix.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // A type outside these three cases, such as TYPE_NONE or TYPE_UNKNOWN, leaves the dialog
        // with only the heading and no title.
        switch (type) {
            case BloodSugarType.TYPE_CHOLESTEROL:
                builder.append(getText(R.string.check_blood_sugar_prompt_content_reference_chol));
                dialog.title(R.string.check_blood_sugar_chol);
                break;
            case BloodSugarType.TYPE_URIC_ACID:
                builder.append(getText(R.string.check_blood_sugar_prompt_content_reference_ua));
                dialog.title(R.string.check_blood_sugar_ua);
                break;
            case BloodSugarType.TYPE_GLUCOSE:
                builder.append(getText(R.string.check_blood_sugar_prompt_content_reference_glu));
                dialog.title(R.string.check_blood_sugar_glu);
                break;
        }

        dialog.content(builder);
        return dialog.build();
    }
}
