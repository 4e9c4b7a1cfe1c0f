/*
 * Gathers the views of the fragment_pdf_jump_page_dialog layout: a back icon, confirm and cancel
 * texts, a divider, a MyKeyboardView, an EditText for a page number and a hint text. It has no
 * bindable variables, and the constructor only stores the views it receives. The static inflate
 * and bind methods obtain an instance from ViewDataBinding for that layout id and cast it to this
 * type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.widget.MyKeyboardView;

public abstract class FragmentPdfJumpPageDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View divider;

  @NonNull
  public final MyKeyboardView keyboard;

  @NonNull
  public final EditText pageInput;

  @NonNull
  public final TextView hintText;

  /**
   * Receives views already resolved by the concrete subclass; the third argument is the count of
   * observable local fields handed to ViewDataBinding.
   */
  protected FragmentPdfJumpPageDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, TextView confirmText, TextView cancelText,
      View divider, MyKeyboardView keyboard, EditText pageInput, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.divider = divider;
    this.keyboard = keyboard;
    this.pageInput = pageInput;
    this.hintText = hintText;
  }

  @NonNull
  public static FragmentPdfJumpPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the deprecated four-argument
    // overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentPdfJumpPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPdfJumpPageDialogBinding)ViewDataBinding.<FragmentPdfJumpPageDialogBinding>inflateInternal(inflater, R.layout.fragment_pdf_jump_page_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdfJumpPageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static FragmentPdfJumpPageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: root is null and attachToRoot false, so the dialog's root view has no
    // parent and takes no layout parameters from one.
    return (FragmentPdfJumpPageDialogBinding)ViewDataBinding.<FragmentPdfJumpPageDialogBinding>inflateInternal(inflater, R.layout.fragment_pdf_jump_page_dialog, null, false, component);
  }

  public static FragmentPdfJumpPageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdfJumpPageDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating it again.
    return (FragmentPdfJumpPageDialogBinding)bind(component, view, R.layout.fragment_pdf_jump_page_dialog);
  }
}
