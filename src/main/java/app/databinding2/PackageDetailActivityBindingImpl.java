/*
 * Binds a service package screen from two variables, a PackageBean and an Organization, plus an
 * included base toolbar. Each source has its own dirty bit (0x2 package, 0x4 organization, 0x1
 * toolbar change, 0x8 invalidate-all), and executeBindings uses masks 0xa and 0xc so a change to
 * one source re-reads and redraws only that source's views. Package values fill the title,
 * content, price, validity and hospital name; organization values fill the address, intro,
 * telephone and logo. The toolbar's bindings run at the end of every pass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.adapters.BindingAdapters;
import com.jalsanor.bean.Organization;
import com.jalsanor.bean.PackageBean;

public class PackageDetailActivityBindingImpl extends ServicePackageDetailBinding {
    
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    
    @Nullable
    private static final android.util.SparseIntArray VIEWID_MAPPING;
    
    static {
        // 25 slots: root at 0, app bar at 1, tagged views 2 to 10, toolbar include at 11, views
        // found by id at 12 to 24.
        INCLUDES = new ViewDataBinding.IncludedLayouts(25);
        INCLUDES.setIncludes(
                1, new String[]{"include_base_toolbar"}, new int[]{11}, new int[]{com.en.jalsanor.R.layout.include_base_toolbar});
        VIEWID_MAPPING = new android.util.SparseIntArray();
        // Views with no binding expression carry no tag, so they are located by id.
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.scroll_view, 12);
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.package_base_info, 13);
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.hospital_base_info, 14);
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.arrow, 15);
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.hospital_detail, 16);
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.divider1, 17);
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.divider2, 18);
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.hospital_introduction_prefix, 19);
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.package_detail, 20);
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.divider3, 21);
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.recyclerView, 22);
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.buy_layout, 23);
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.buy, 24);
    }
    
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Price view (slot 10): it has a binding expression but no public field, so it is kept here.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    
    private long mDirtyFlags = -1L;
    
    public PackageDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25,
                INCLUDES, VIEWID_MAPPING));
    }
    
    private PackageDetailActivityBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Observes one local field, the toolbar binding, as field id 0. Arguments follow the
        // superclass constructor's order, not slot order.
        super(bindingComponent, root, 1,
                (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (android.widget.ImageView) bindings[15],
                (android.widget.Button) bindings[24],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[23],
                (android.widget.TextView) bindings[4],
                (android.view.View) bindings[17],
                (android.view.View) bindings[18],
                (android.view.View) bindings[21],
                (android.widget.TextView) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[19],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[7],
                (android.widget.ImageView) bindings[2],
                (IncludeBaseToolbarBinding) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
                (android.widget.TextView) bindings[20],
                (androidx.recyclerview.widget.RecyclerView) bindings[22],
                (androidx.core.widget.NestedScrollView) bindings[12],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[3]
        );
        // Tags of views with expressions are cleared once mapping is done.
        this.appBar.setTag(null);
        this.countText.setTag(null);
        this.hospitalDetailText.setTag(null);
        this.hospitalIntroductionText.setTag(null);
        this.hospitalNameText.setTag(null);
        this.hospitalTelephoneText.setTag(null);
        this.imageLogo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.packageName.setTag(null);
        this.validityPeriod.setTag(null);
        setRootTag(root);
        // Invalidating last makes the first pass fill every view.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the invalidate-all bit, which both masks 0xa and 0xc
            // include.
            mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBaseToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    
    private boolean onBaseToolbarChanged(IncludeBaseToolbarBinding object, int fieldId) {
        // Only field id 0 from the toolbar marks this binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 28 is the package and 31 the organization; any other id returns false without
        // changing state.
        if (28 == variableId) {
            setPackageBean((com.jalsanor.bean.PackageBean) variable);
        } else if (31 == variableId) {
            setOrganization((com.jalsanor.bean.Organization) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void setPackageBean(@Nullable com.jalsanor.bean.PackageBean PackageBean) {
        this.mPackageBean = PackageBean;
        synchronized (this) {
            // Package bit 0x2 selects only the package views in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setOrganization(@Nullable Organization organization) {
        this.mOrganization = organization;
        synchronized (this) {
            // Organization bit 0x4: if only this is set, 0x4 & 0xa is 0, so package views are
            // skipped, while 0x4 & 0xc selects the organization views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind counts, since executeBindings runs the toolbar's bindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setter called during the pass schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String packageBeanPrice = null;
        java.lang.String priceText = null;
        int packageBeanExpiredDay = 0;
        // Each variable is read once into a local, so the whole pass uses one value per variable.
        Organization organization = mOrganization;
        java.lang.String expiredDayText = null;
        java.lang.String packageBeanTitle = null;
        java.lang.String packageBeanContent = null;
        java.lang.String organizationFaceUrl = null;
        java.lang.String organizationAddress = null;
        java.lang.String organizationTelephone = null;
        java.lang.String organizationIntro = null;
        PackageBean.OrganizationBean packageBeanOrganization = null;
        java.lang.String packageBeanOrganizationName = null;
        PackageBean packageBean = mPackageBean;

        // 0xa is the package bit 0x2 plus the invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null package the strings stay null and the day count stays 0.
                if (packageBean != null) {
                    // read packageBean.price
                    packageBeanPrice = packageBean.getPrice();
                    // read packageBean.expired_day
                    packageBeanExpiredDay = packageBean.getExpired_day();
                    // read packageBean.title
                    packageBeanTitle = packageBean.getTitle();
                    // read packageBean.organization
                    packageBeanOrganization = packageBean.getOrganization();
                    // read packageBean.content
                    packageBeanContent = packageBean.getContent();
                }

                // read @string/currency_symbol_format
                priceText = mboundView10.getResources().getString(R.string.currency_symbol_format, packageBeanPrice);

            // read @plurals/me_service_package_expired_day_format (result unused)
            validityPeriod.getResources().getQuantityString(R.plurals.me_service_package_expired_day_format, packageBeanExpiredDay, packageBeanExpiredDay);

            // read @plurals/me_service_package_expired_day_format
            expiredDayText = validityPeriod.getResources().getQuantityString(R.plurals.me_service_package_expired_day_format, packageBeanExpiredDay, packageBeanExpiredDay);

                // The hospital name comes from the package's nested organization, not from
                // mOrganization, so it changes with the package.
                if (packageBeanOrganization != null) {
                    // read packageBean.organization.name
                    packageBeanOrganizationName = packageBeanOrganization.getName();
                }
        }
        // 0xc is the organization bit 0x4 plus the invalidate bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
                // With a null organization all four strings stay null.
                if (organization != null) {
                    // read organization.telephone
                    organizationTelephone = organization.getTelephone();
                        // read organization.face_url
                        organizationFaceUrl = organization.getFace_url();
                        // read organization.intro
                        organizationIntro = organization.getIntro();
                        // read organization.address
                        organizationAddress = organization.getAddress();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.countText, packageBeanContent);
            TextViewBindingAdapter.setText(this.hospitalNameText, packageBeanOrganizationName);
            // The price text is currency_symbol_format applied to the package price, and is
            // formatted even when that price is null.
            TextViewBindingAdapter.setText(this.mboundView10, priceText);
            // The day count both selects the plural form and fills the placeholder of the validity
            // text.
            TextViewBindingAdapter.setText(this.validityPeriod, expiredDayText);
            TextViewBindingAdapter.setText(this.packageName, packageBeanTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.hospitalDetailText, organizationAddress);
            TextViewBindingAdapter.setText(this.hospitalIntroductionText, organizationIntro);
            TextViewBindingAdapter.setText(this.hospitalTelephoneText, organizationTelephone);
            // The logo is loaded from face_url, with the organization placeholder drawable passed
            // to the adapter; a null organization passes a null URL.
            BindingAdapters.loadImageWithDrawable(this.imageLogo, organizationFaceUrl, androidx.databinding.ViewDataBinding.getDrawableFromResource(this.imageLogo, R.drawable.ic_organization_placeholder));
        }
        // Runs the toolbar's pending bindings on every pass, whichever bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
