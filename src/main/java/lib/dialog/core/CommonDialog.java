/*
 * Builds a confirm AlertDialog in fluent style: each setter stores one value and returns the
 * builder. build turns the stored values into a new dialog, so setters called after build do not
 * change a dialog that was already made.
 */
package lib.dialog.core;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * The app's common dialogs.
 */
public class CommonDialog {

  /**
   * Builds a confirm dialog: a title, a message and up to two buttons. A button runs its callback
   * and closes the dialog; a button without text is left out.
   */
  public static class ConfirmDialog {
    private final Context context;
    private CharSequence title;
    private CharSequence content;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener onPositive;
    private DialogInterface.OnClickListener onNegative;
    /**
     * True by default, so the dialog closes on back or an outside touch unless cancelable(false)
     * is called.
     */
    private boolean cancelable = true;

    public ConfirmDialog(@NonNull Context context) {
      this.context = context;
    }

    public ConfirmDialog titleRes(@StringRes int titleRes) {
      // getText keeps any styling that the string resource has.
      this.title = context.getText(titleRes);
      return this;
    }

    public ConfirmDialog title(CharSequence title) {
      this.title = title;
      return this;
    }

    public ConfirmDialog content(CharSequence content) {
      this.content = content;
      return this;
    }

    public ConfirmDialog positiveText(@StringRes int positiveRes) {
      this.positiveText = context.getText(positiveRes);
      return this;
    }

    public ConfirmDialog negativeText(@StringRes int negativeRes) {
      this.negativeText = context.getText(negativeRes);
      return this;
    }

    /**
     * The listener is used only if the matching button text is set; a button with text but no
     * listener just closes the dialog.
     */
    public ConfirmDialog onPositive(DialogInterface.OnClickListener callback) {
      this.onPositive = callback;
      return this;
    }

    public ConfirmDialog onNegative(DialogInterface.OnClickListener callback) {
      this.onNegative = callback;
      return this;
    }

    /**
     * Whether back and a touch outside close the dialog.
     */
    public ConfirmDialog cancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public AlertDialog build() {
      AlertDialog.Builder builder = new AlertDialog.Builder(context)
          .setTitle(title)
          .setMessage(content)
          .setCancelable(cancelable);
      if (positiveText != null) {
        builder.setPositiveButton(positiveText, onPositive);
      }
      if (negativeText != null) {
        builder.setNegativeButton(negativeText, onNegative);
      }
      AlertDialog dialog = builder.create();
      // The outside-touch rule is set on the created dialog so that it matches the back-key rule
      // the builder set.
      dialog.setCanceledOnTouchOutside(cancelable);
      return dialog;
    }
  }
}
