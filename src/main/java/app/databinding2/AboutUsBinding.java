/*
 * Holds typed references to the views of the about-us screen and creates them. Each static inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_about_us, using the
 * default component when the caller gives none. The bind overloads wrap a view that was already
 * inflated from that layout. The constructor keeps each view in a final field and ties the
 * included toolbar binding to this one.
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
import com.google.android.material.appbar.AppBarLayout;

/**
 * 关于
 */
public abstract class AboutUsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final IncludeBaseToolbarBinding toolbarLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final TextView checkUpdateItem;

  /**
   * Several parameters share a type (View, TextView), so a swapped argument would still compile
   * but would put the wrong view in a field; callers must pass the views in exactly this order.
   */
  protected AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View divider, View dividerTop, View dividerMiddle, View dividerBottom,
      TextView versionText, IncludeBaseToolbarBinding toolbarLayout, ImageView logo,
      TextView companyNameText, TextView phoneText, TextView emailText, TextView addressText,
      TextView websiteText, TextView copyrightText, TextView checkUpdateItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.versionText = versionText;
    this.toolbarLayout = toolbarLayout;
    // Registers the included toolbar binding with this binding; it comes after the assignment
    // because the field would still be null before it.
    setContainedBinding(this.toolbarLayout);
    this.logo = logo;
    this.companyNameText = companyNameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.websiteText = websiteText;
    this.copyrightText = copyrightText;
    this.checkUpdateItem = checkUpdateItem;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false,
    // so the returned root is not added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller must add
    // the root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout parameters declared on the root element are not applied until
    // the caller adds the root to a group.
    return ViewDataBinding.<AboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static AboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast only holds if
    // the view is the root of activity_about_us.
    return (AboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
