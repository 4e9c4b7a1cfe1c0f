/*
 * Typed view access for the fragment_activity_rv_item layout: detail, icon, time and type views
 * plus one bindable Activity. A concrete subclass implements setActivity and turns the stored
 * Activity into view content; this class keeps the resolved views and the current value. Instances
 * come from the inflate overloads or from bind on a view already inflated from this layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.bean.Activity;

public abstract class FragmentActivityRvItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView typeView;

  /**
   * Last value stored by setActivity; null until set, and getActivity returns it unchanged.
   */
  @Bindable
  protected Activity mActivity;

  protected FragmentActivityRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailView, ImageView iconView, TextView timeView, TextView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailView = detailView;
    this.iconView = iconView;
    this.timeView = timeView;
    this.typeView = typeView;
  }

  /**
   * Implemented by the concrete binding, which decides how the value reaches the four views.
   */
  public abstract void setActivity(@Nullable Activity activity);

  @Nullable
  public Activity getActivity() {
    return mActivity;
  }

  @NonNull
  public static FragmentActivityRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form for callers with no binding component of their own.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentActivityRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the returned root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this row layout and builds the concrete binding from its tagged views.
    return ViewDataBinding.<FragmentActivityRvItemBinding>inflateInternal(inflater, R.layout.fragment_activity_rv_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentActivityRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityRvItemBinding>inflateInternal(inflater, R.layout.fragment_activity_rv_item, null, false, component);
  }

  public static FragmentActivityRvItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout and casts the generic result to this type.
    return (FragmentActivityRvItemBinding)bind(component, view, R.layout.fragment_activity_rv_item);
  }
}
