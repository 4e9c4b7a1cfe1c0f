/*
 * Exposes the date range dialog's title, start and end date texts, tab strip and pager as final
 * references, with static factories that inflate or bind the dialog_date_range layout. It declares
 * no bindable variables and registers no included bindings, so a subclass only passes the views to
 * the constructor in order.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.tabs.TabLayout;
import com.jalsanor.widget.daterange.DateRangeViewPager;

public abstract class DateRangeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final DateRangeViewPager viewPager;

  /**
   * Views arrive in the parameter order below and are stored unchanged; the local field count is
   * only passed on.
   */
  protected DateRangeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView endDateText, TextView startDateText, TextView titleText, TabLayout tabLayout,
      DateRangeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endDateText = endDateText;
    this.startDateText = startDateText;
    this.titleText = titleText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DateRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default binding component; every inflate overload ends in inflateInternal
    // with dialog_date_range.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DateRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DateRangeDialogBinding>inflateInternal(inflater, R.layout.dialog_date_range, parent, attachToParent, component);
  }

  @NonNull
  public static DateRangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DateRangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DateRangeDialogBinding>inflateInternal(inflater, R.layout.dialog_date_range, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_date_range rather than inflating a new one.
   */
  public static DateRangeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DateRangeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (DateRangeDialogBinding)bind(component, view, R.layout.dialog_date_range);
  }
}
