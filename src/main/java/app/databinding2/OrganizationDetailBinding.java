/*
 * Gives typed access to the views of the activity_organization_detail layout and holds the
 * Organization its expressions display. The views cover the toolbar include, a face image, name,
 * address, telephone and introduction texts, and a buy area with a button. Callers get an instance
 * from the static inflate overloads or wrap an existing view with bind. The overloads without a
 * component pass the default component to their deprecated twins. The subclass implements
 * setOrganization and turns the stored organization into view content during its binding pass.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.bean.Organization;

public abstract class OrganizationDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final ConstraintLayout buyLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final IncludeBaseToolbarBinding toolbarBinding;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ConstraintLayout baseInfoLayout;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView introPrefixText;

  @NonNull
  public final TextView telephoneText;

  @NonNull
  public final TextView nameText;

  /**
   * Written only through setOrganization; getOrganization returns the stored reference, null until
   * one is set.
   */
  @Bindable
  protected Organization mOrganization;

  protected OrganizationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button buyButton, ConstraintLayout buyLayout, View divider1, View divider2,
      ImageView faceImage, IncludeBaseToolbarBinding toolbarBinding, TextView addressText,
      ConstraintLayout baseInfoLayout, ConstraintLayout detailLayout, TextView introText,
      TextView introPrefixText, TextView telephoneText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.buyButton = buyButton;
    this.buyLayout = buyLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.faceImage = faceImage;
    this.toolbarBinding = toolbarBinding;
    // Makes this binding the container of the toolbar binding, so the toolbar's rebind requests go
    // through this binding's pass.
    setContainedBinding(this.toolbarBinding);
    this.addressText = addressText;
    this.baseInfoLayout = baseInfoLayout;
    this.detailLayout = detailLayout;
    this.introText = introText;
    this.introPrefixText = introPrefixText;
    this.telephoneText = telephoneText;
    this.nameText = nameText;
  }

  @NonNull
  public static OrganizationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The implementation stores the value, marks the organization flag dirty and requests a rebind,
   * so the views change on the next binding pass, not during this call.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  @Nullable
  public Organization getOrganization() {
    return mOrganization;
  }

  @Deprecated
  @NonNull
  public static OrganizationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_organization_detail; root supplies layout parameters, and the view is
    // added to it only when attachToRoot is true.
    return ViewDataBinding.<OrganizationDetailBinding>inflateInternal(inflater, R.layout.activity_organization_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OrganizationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrganizationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root view without parent layout
    // parameters.
    return ViewDataBinding.<OrganizationDetailBinding>inflateInternal(inflater, R.layout.activity_organization_detail, null, false, component);
  }

  public static OrganizationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrganizationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_organization_detail; the cast relies on that
    // layout id.
    return (OrganizationDetailBinding)bind(component, view, R.layout.activity_organization_detail);
  }
}
