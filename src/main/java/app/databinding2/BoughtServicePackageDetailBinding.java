/*
 * Gives typed access to the views of the bought service package detail layout and holds the two
 * values that layout binds, an Organization and an OrdersBean from MyPackagesResult. Every static
 * inflate and bind overload ends at the same layout resource through the data binding library. The
 * abstract setters leave storing the values and refreshing the views to a subclass. The toolbar
 * part of the layout has its own binding, which the constructor links to this one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.bean.MyPackagesResult;
import com.jalsanor.bean.Organization;

public abstract class BoughtServicePackageDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final View statusDivider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final IncludeBaseToolbarBinding includedBinding;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView footerText;

  /**
   * Starts as null; getOrganization returns it as stored, so callers see null until a subclass
   * assigns it.
   */
  @Bindable
  protected Organization mOrganization;

  /**
   * Same contract as mOrganization: it is null until assigned, and getOrdersBean returns it
   * unchanged.
   */
  @Bindable
  protected MyPackagesResult.OrdersBean mOrdersBean;

  /**
   * Only stores views that the caller has already located in the inflated hierarchy. The first
   * three arguments go to ViewDataBinding, where the local field count sizes the table of observed
   * fields.
   */
  protected BoughtServicePackageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView backButton, View headerDivider,
      View footerDivider, View statusDivider, TextView nameText, ConstraintLayout infoLayout,
      ConstraintLayout priceLayout, TextView validityText, TextView countText, TextView dateText,
      TextView timeText, IncludeBaseToolbarBinding includedBinding, ConstraintLayout contentLayout,
      TextView priceText, RecyclerView orderList, NestedScrollView scrollView, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backButton = backButton;
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.statusDivider = statusDivider;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.priceLayout = priceLayout;
    this.validityText = validityText;
    this.countText = countText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.includedBinding = includedBinding;
    // Links the toolbar binding to this one, so running this binding's pending bindings also runs
    // the toolbar's. It comes after the assignment because it is passed the field.
    setContainedBinding(this.includedBinding);
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.orderList = orderList;
    this.scrollView = scrollView;
    this.footerText = footerText;
  }

  /**
   * Abstract: the subclass decides how the value is stored and when the views are refreshed from
   * it.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  @Nullable
  public Organization getOrganization() {
    return mOrganization;
  }

  @NonNull
  public static BoughtServicePackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil, which is null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoughtServicePackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. root, when given, supplies
    // layout params, and with attachToRoot true the new view is also added to it.
    return ViewDataBinding.<BoughtServicePackageDetailBinding>inflateInternal(inflater, R.layout.activity_bought_service_package_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BoughtServicePackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BoughtServicePackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the root view gets no
    // layout params from a container.
    return ViewDataBinding.<BoughtServicePackageDetailBinding>inflateInternal(inflater, R.layout.activity_bought_service_package_detail, null, false, component);
  }

  public static BoughtServicePackageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BoughtServicePackageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if the view came from this same layout.
    return (BoughtServicePackageDetailBinding)bind(component, view, R.layout.activity_bought_service_package_detail);
  }

  public abstract void setOrdersBean(@Nullable MyPackagesResult.OrdersBean ordersBean);

  @Nullable
  public MyPackagesResult.OrdersBean getOrdersBean() {
    return mOrdersBean;
  }
}
