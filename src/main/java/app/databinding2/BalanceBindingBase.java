/*
 * Holds typed references to the views of the activity_my_wallet_rv_item_head layout: a back
 * button, the balance and title texts, a subtitle and two guidelines. The inflate overloads create
 * the tree from that layout, and bind wraps a tree already inflated from it. It declares no
 * bindable variables.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

public abstract class BalanceBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final TextView title;

  protected BalanceBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView balanceText, TextView subtitle, Guideline guideStart, Guideline guideEnd,
      TextView title) {
    // The references are final and set only here, by the concrete binding after it maps the
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.balanceText = balanceText;
    this.subtitle = subtitle;
    this.guideStart = guideStart;
    this.guideEnd = guideEnd;
    this.title = title;
  }

  @NonNull
  public static BalanceBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass the default one held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<BalanceBindingBase>inflateInternal(inflater, R.layout.activity_my_wallet_rv_item_head, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent layout params.
    return ViewDataBinding.<BalanceBindingBase>inflateInternal(inflater, R.layout.activity_my_wallet_rv_item_head, null, false, component);
  }

  public static BalanceBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_wallet_rv_item_head.
    return (BalanceBindingBase)bind(component, view, R.layout.activity_my_wallet_rv_item_head);
  }
}
