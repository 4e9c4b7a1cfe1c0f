/*
 * Connects ErrorFragment's refresh button field and click handler to the inflated view, and undoes
 * both on unbind. The constructor finds the required view, stores it in the fragment and attaches
 * a ReloadClickListener. unbind clears the field, the listener and its own references.
 */
package com.jalsanor.widget.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.en.jalsanor.R;

public class ErrorFragment_ViewBinding implements Unbinder {
  private ErrorFragment target;

  /**
   * Kept so that unbind can detach the listener after the fragment field is cleared.
   */
  private View reloadView;

  @UiThread
  public ErrorFragment_ViewBinding(final ErrorFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the view tree, with a message naming the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_fragment_error_refresh, "field 'btn_refresh' and method 'reload'");
    target.btn_refresh = Utils.castView(view, R.id.btn_fragment_error_refresh, "field 'btn_refresh'", Button.class);
    reloadView = view;
    view.setOnClickListener(new ReloadClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    ErrorFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_refresh = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
