/*
 * Implements the organization detail binding by copying fields of the current Organization into
 * the views on each binding pass. A static table assigns slots in the array that mapBindings
 * fills, and the constructor passes them to the parent by type while keeping the root layout and
 * price text for itself. setOrganization and invalidateAll set bits in a dirty-flag word and
 * request a rebind. executeBindings takes and clears those bits, updates the image and texts only
 * when the organization or full-rebind bit is set, and then always rebinds the toolbar include.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.adapters.ImageViewAdapter;

public class OrganizationDetailBindingImpl extends OrganizationDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 root, 1 app bar, 2 to 7 the face image, name, address, telephone,
        // introduction and price views, 8 the toolbar include, and 9 to 15 views found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {8},
            new int[] {com.en.jalsanor.R.layout.include_base_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.en.jalsanor.R.id.organization_base_info, 9);
        sViewsWithIds.put(com.en.jalsanor.R.id.organization_detail, 10);
        sViewsWithIds.put(com.en.jalsanor.R.id.divider1, 11);
        sViewsWithIds.put(com.en.jalsanor.R.id.divider2, 12);
        sViewsWithIds.put(com.en.jalsanor.R.id.organization_introduction_prefix, 13);
        sViewsWithIds.put(com.en.jalsanor.R.id.buy_layout, 14);
        sViewsWithIds.put(com.en.jalsanor.R.id.buy, 15);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Has no field in the parent class; only this class writes it, from the service's
     * price-or-count text.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView priceText;

    public OrganizationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OrganizationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, the toolbar binding, seen as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (app.databinding2.IncludeBaseToolbarBinding) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags the layout placed on bound views for mapping, leaving them free for the
        // app.
        this.appBar.setTag(null);
        this.faceImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (android.widget.TextView) bindings[7];
        this.priceText.setTag(null);
        this.addressText.setTag(null);
        this.introText.setTag(null);
        this.telephoneText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it passes the 0x6 mask in executeBindings, so the
                // first pass fills every view even if no organization has been set.
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id of the organization variable
        if (31 == variableId) {
            setOrganization((com.jalsanor.bean.Organization) variable);
        }
        else {
            // Any other id returns false, which tells the caller this binding has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrganization(@Nullable com.jalsanor.bean.Organization Organization) {
        // The field is set before the flag and rebind request, so the pass they trigger reads the
        // new value.
        this.mOrganization = Organization;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 31 changed.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding2.IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding2.IncludeBaseToolbarBinding Toolbar, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String organizationFaceUrl = null;
        com.jalsanor.bean.Organization.ServicesBean organizationService = null;
        String serviceToString = null;
        String organizationTelephone = null;
        String organizationIntro = null;
        String organizationAddress = null;
        // Reading the field once into a local keeps the whole pass on one object even if
        // setOrganization runs meanwhile.
        com.jalsanor.bean.Organization organization = mOrganization;
        android.content.Context rootViewContext3 = null;
        java.lang.String organizationName = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x6 joins the organization bit 0x2 and the full-rebind bit 0x4. After setOrganization
        // the flags are 0x2 and 0x2 & 0x6 is 2, so the views are rewritten; after a toolbar-only
        // change they are 0x1 and 0x1 & 0x6 is 0, so only the toolbar is rebound.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null organization every value stays null, and the text views below are
                // given null text.
                if (organization != null) {
                    // read organization.telephone
                    organizationTelephone = organization.getTelephone();
                    // read organization.face_url
                    organizationFaceUrl = organization.getFace_url();
                    // read organization.service
                    organizationService = organization.getService();
                    // read organization.intro
                    organizationIntro = organization.getIntro();
                    // read organization.address
                    organizationAddress = organization.getAddress();
                    // read organization.name
                    organizationName = organization.getName();
                }


                // The price text is computed only when a service exists; otherwise it stays null.
                if (organizationService != null) {
                    // read organization.service.getPriceOrCount(getRoot().getContext())
                    rootViewContext3 = getRoot().getContext();
                    serviceToString = organizationService.getPriceOrCount(rootViewContext3);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the face URL together with the organization placeholder drawable from
            // resources.
            ImageViewAdapter.loadImageWithDrawable(this.faceImage, organizationFaceUrl, getDrawableFromResource(faceImage, R.drawable.ic_organization_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, serviceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, organizationAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, organizationIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telephoneText, organizationTelephone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, organizationName);
        }
        // Runs on every pass, whatever the flags say.
        executeBindingsOn(toolbarBinding);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): organization
        flag 2 (0x4L): null
    flag mapping end*/
}
