/*
 * Stand-in for material-dialogs 0.9.x's MaterialDialog (the served 0.9.x needs the old support
 * library): an androidx.appcompat AlertDialog built by MaterialDialog.Builder with a title, a
 * content text or an input field, up to three buttons and their callbacks. A button press runs
 * its callback (then, for the positive button, the input callback) and dismisses the dialog.
 */
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

public class MaterialDialog extends AlertDialog {
    private final Builder builder;
    private EditText input;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        if (builder.title != null) {
            setTitle(builder.title);
        }
        if (builder.content != null) {
            setMessage(builder.content);
        }
        if (builder.inputCallback != null) {
            setView(createInputView());
        }
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, (dialog, which) -> onButtonClick(DialogAction.POSITIVE));
        }
        if (builder.neutralText != null) {
            setButton(BUTTON_NEUTRAL, builder.neutralText, (dialog, which) -> onButtonClick(DialogAction.NEUTRAL));
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, (dialog, which) -> onButtonClick(DialogAction.NEGATIVE));
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        if (builder.cancelListener != null) {
            setOnCancelListener(builder.cancelListener);
        }
    }

    private FrameLayout createInputView() {
        Context context = builder.context;
        input = new EditText(context);
        input.setHint(builder.inputHint);
        if (builder.inputPrefill != null) {
            input.setText(builder.inputPrefill);
            input.setSelection(input.getText().length());
        }
        if (builder.inputType != -1) {
            input.setInputType(builder.inputType);
        }
        FrameLayout frame = new FrameLayout(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics());
        frame.setPadding(padding, padding / 2, padding, 0);
        frame.addView(input);
        return frame;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (input != null && !builder.inputAllowEmpty) {
            // Without allowEmptyInput the positive button works only while there is text.
            updatePositiveEnabled();
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    updatePositiveEnabled();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    private void updatePositiveEnabled() {
        Button positive = getButton(BUTTON_POSITIVE);
        if (positive != null) {
            positive.setEnabled(input.getText().length() > 0);
        }
    }

    private void onButtonClick(DialogAction which) {
        switch (which) {
            case POSITIVE:
                if (builder.onPositiveCallback != null) {
                    builder.onPositiveCallback.onClick(this, which);
                }
                if (builder.inputCallback != null && input != null) {
                    builder.inputCallback.onInput(this, input.getText());
                }
                break;
            case NEGATIVE:
                if (builder.onNegativeCallback != null) {
                    builder.onNegativeCallback.onClick(this, which);
                }
                break;
            // A neutral press runs no callback here, since this Builder has no onNeutral;
            // material-dialogs' Builder takes an onNeutral callback and runs it on that press.
            default:
                break;
        }
    }

    /**
     * The input field of a dialog built with input(..), else null.
     */
    @Nullable
    public final EditText getInputEditText() {
        return input;
    }

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface InputCallback {
        void onInput(@NonNull MaterialDialog dialog, CharSequence input);
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence neutralText;
        protected CharSequence negativeText;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected boolean cancelable = true;
        protected DialogInterface.OnCancelListener cancelListener;
        protected CharSequence inputHint;
        protected CharSequence inputPrefill;
        protected boolean inputAllowEmpty;
        protected InputCallback inputCallback;
        protected int inputType = -1;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@StringRes int titleRes) {
            this.title = context.getText(titleRes);
            return this;
        }

        public Builder content(@StringRes int contentRes) {
            this.content = context.getText(contentRes);
            return this;
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(@StringRes int positiveRes) {
            this.positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder neutralText(@StringRes int neutralRes) {
            this.neutralText = context.getText(neutralRes);
            return this;
        }

        public Builder negativeText(@StringRes int negativeRes) {
            this.negativeText = context.getText(negativeRes);
            return this;
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        /**
         * Whether back and a touch outside close the dialog.
         */
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder cancelListener(@NonNull DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * Shows an input field with the hint and prefill texts (0 for none); the callback gets the
         * text when the positive button is pressed.
         */
        public Builder input(@StringRes int hint, @StringRes int prefill, boolean allowEmptyInput,
                             @NonNull InputCallback callback) {
            this.inputHint = hint == 0 ? null : context.getText(hint);
            this.inputPrefill = prefill == 0 ? null : context.getText(prefill);
            this.inputAllowEmpty = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        /**
         * The android.text.InputType of the input field.
         */
        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
