/*
 * Abstract binding for R.layout.report_detail_rv_item, holding the row's arrow, description, icon
 * and title views plus a bindable ReportBodyExpandableItem. Callers set the item through the
 * abstract setItem, and a subclass turns it into view updates. The static inflate and bind
 * factories resolve the concrete binding by the layout id and default to DataBindingUtil's
 * component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.ui.record.ReportBodyExpandableItem;

public abstract class ReportDetailRvItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @Bindable
  protected ReportBodyExpandableItem item;

  /**
   * The four views come in already cast by the subclass's constructor. The item is not set here
   * and stays null until setItem is called.
   */
  protected ReportDetailRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView desc, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.desc = desc;
    this.icon = icon;
    this.title = title;
  }

  /**
   * ReportDetailRvItemBindingImpl stores the item, marks it dirty and requests a rebind. A null
   * item is accepted and clears the bound texts.
   */
  public abstract void setItem(@Nullable ReportBodyExpandableItem item);

  /**
   * Returns the value setItem last stored, or null before the first call; reading it does not run
   * any pending bindings.
   */
  @Nullable
  public ReportBodyExpandableItem getItem() {
    return item;
  }

  @NonNull
  public static ReportDetailRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDetailRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true; component picks the binding
    // component used for this inflation.
    return ViewDataBinding.<ReportDetailRvItemBinding>inflateInternal(inflater, R.layout.report_detail_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportDetailRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDetailRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportDetailRvItemBinding>inflateInternal(inflater, R.layout.report_detail_rv_item, null, false, component);
  }

  public static ReportDetailRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportDetailRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportDetailRvItemBinding)bind(component, view, R.layout.report_detail_rv_item);
  }
}
