/*
 * Holds typed references to the icon and text of the text_select_rv_item layout and declares no
 * bindable variables. Instances come from the inflate overloads, which build the tree from that
 * layout, or from bind, which wraps a view already inflated from it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

public abstract class ItemSelectableBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  protected ItemSelectableBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView text) {
    // The local field count sizes the base class's table of observed fields; the concrete binding
    // supplies it along with both views.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static ItemSelectableBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass the default one held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectableBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemSelectableBindingBase>inflateInternal(inflater, R.layout.text_select_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectableBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectableBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree comes back detached and without parent layout params.
    return ViewDataBinding.<ItemSelectableBindingBase>inflateInternal(inflater, R.layout.text_select_rv_item, null, false, component);
  }

  public static ItemSelectableBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectableBindingBase bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from text_select_rv_item.
    return (ItemSelectableBindingBase)bind(component, view, R.layout.text_select_rv_item);
  }
}
