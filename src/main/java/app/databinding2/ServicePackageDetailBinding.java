/*
 * Declares the views of the service package detail layout and two bindable values, a package bean
 * and an organization, which a concrete subclass binds into those views. The constructor stores
 * each view reference once and registers the included toolbar binding as a child, so the child is
 * rebound and given a lifecycle owner along with this binding. The static inflate and bind methods
 * all end in the library's inflateInternal or bind with the activity_service_package_detail
 * layout. The overloads without a component use the default component from DataBindingUtil.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.bean.Organization;
import com.jalsanor.bean.PackageBean;

/**
 * Base binding for the service package detail screen: the package's name, content, price and validity,
 * the organization that offers it, its items and the buy button.
 */
public abstract class ServicePackageDetailBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final Button buy;
    @NonNull
    public final ConstraintLayout buyLayout;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final TextView hospitalDetailText;
    @NonNull
    public final ConstraintLayout hospitalBaseInfo;
    @NonNull
    public final ConstraintLayout hospitalDetail;
    @NonNull
    public final TextView hospitalIntroductionText;
    @NonNull
    public final TextView hospitalIntroductionPrefix;
    @NonNull
    public final TextView hospitalNameText;
    @NonNull
    public final TextView hospitalTelephoneText;
    @NonNull
    public final ImageView imageLogo;
    /**
     * This is the binding of the included base toolbar layout, not a view.
     */
    @NonNull
    public final IncludeBaseToolbarBinding toolbarBinding;
    @NonNull
    public final ConstraintLayout packageBaseInfo;
    @NonNull
    public final TextView packageDetail;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView validityPeriod;
    @NonNull
    public final TextView packageName;

    @Bindable
    protected PackageBean mPackageBean;

    /**
     * Follows the same contract as the package bean: it is written through the abstract setter and
     * read back unchanged by getOrganization.
     */
    @Bindable
    protected Organization mOrganization;

    protected ServicePackageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar,
            ImageView arrow,
            Button buy,
            ConstraintLayout buyLayout,
            TextView countText,
            View divider1,
            View divider2,
            View divider3,
            TextView hospitalDetailText,
            ConstraintLayout hospitalBaseInfo,
            ConstraintLayout hospitalDetail,
            TextView hospitalIntroductionText,
            TextView hospitalIntroductionPrefix,
            TextView hospitalNameText,
            TextView hospitalTelephoneText,
            ImageView imageLogo,
            IncludeBaseToolbarBinding toolbarBinding,
            ConstraintLayout packageBaseInfo,
            TextView packageDetail,
            RecyclerView recyclerView,
            NestedScrollView scrollView,
            TextView validityPeriod,
            TextView packageName) {
        // _localFieldCount sizes the base class's table of observed fields, and each subclass
        // chooses it.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.arrow = arrow;
        this.buy = buy;
        this.buyLayout = buyLayout;
        this.countText = countText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.hospitalDetailText = hospitalDetailText;
        this.hospitalBaseInfo = hospitalBaseInfo;
        this.hospitalDetail = hospitalDetail;
        this.hospitalIntroductionText = hospitalIntroductionText;
        this.hospitalIntroductionPrefix = hospitalIntroductionPrefix;
        this.hospitalNameText = hospitalNameText;
        this.hospitalTelephoneText = hospitalTelephoneText;
        this.imageLogo = imageLogo;
        this.toolbarBinding = toolbarBinding;
        // Registering the toolbar as a contained binding lets it share this binding's lifecycle
        // owner and rebind timing; this must follow the assignment above, or null would be
        // registered.
        setContainedBinding(this.toolbarBinding);
        this.packageBaseInfo = packageBaseInfo;
        this.packageDetail = packageDetail;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.validityPeriod = validityPeriod;
        this.packageName = packageName;
    }

    /**
     * Left to the concrete binding; getPackageBean only returns mPackageBean, so it reflects
     * whatever that setter stores there.
     */
    public abstract void setPackageBean(@Nullable PackageBean packageBean);

    @Nullable
    public PackageBean getPackageBean() {
        return mPackageBean;
    }

    public abstract void setOrganization(@Nullable Organization organization);

    @Nullable
    public Organization getOrganization() {
        return mOrganization;
    }

    /**
     * Inflates the detail layout against root with the default component; when attachToRoot is
     * true, the inflated view is also added to root.
     */
    @NonNull
    public static ServicePackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ServicePackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate overloads that take a parent reach this call; component may be null.
        return ViewDataBinding.<ServicePackageDetailBinding>inflateInternal(inflater, R.layout.activity_service_package_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and the default component.
     */
    @NonNull
    public static ServicePackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ServicePackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller places the root.
        return ViewDataBinding.<ServicePackageDetailBinding>inflateInternal(inflater, R.layout.activity_service_package_detail, null, false, component);
    }

    /**
     * Binds an already inflated detail view using the default component.
     */
    public static ServicePackageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ServicePackageDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_service_package_detail.
        return (ServicePackageDetailBinding) bind(component, view, R.layout.activity_service_package_detail);
    }
}
