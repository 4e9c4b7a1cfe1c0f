/*
 * Fills a layout's text views from an Organization and an OrdersBean, with a toolbar layout
 * included inside the app bar. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits under the lock, then
 * updates only the views whose bits are set. Bit 0x8 is the full-refresh bit and is part of both
 * the organization mask and the order mask, so invalidateAll refreshes every bound text. The
 * included toolbar binding is invalidated, checked for pending work and executed together with
 * this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.en.jalsanor.R;
import com.jalsanor.bean.MyPackagesResult;
import com.jalsanor.bean.Organization;

public class ActivityBoughtServicePackageDetailBinding extends BoughtServicePackageDetailBinding {

    /**
     * Declares 19 binding slots. Slot 1, the app bar, includes include_base_toolbar, whose binding
     * is placed in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(19);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes.setIncludes(1, new String[]{"include_base_toolbar"}, new int[]{7}, new int[]{R.layout.include_base_toolbar});
        // Views that have ids but no expressions are mapped to slots 8 to 18 so they can be passed
        // to the super constructor. Slot 0 is the root, and slots 2 to 6 are TextViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 8);
        sViewsWithIds.put(R.id.order_base_info, 9);
        sViewsWithIds.put(R.id.hospital_base_info, 10);
        sViewsWithIds.put(R.id.arrow, 11);
        sViewsWithIds.put(R.id.hospital_detail, 12);
        sViewsWithIds.put(R.id.divider1, 13);
        sViewsWithIds.put(R.id.divider2, 14);
        sViewsWithIds.put(R.id.hospital_introduction_prefix, 15);
        sViewsWithIds.put(R.id.order_detail, 16);
        sViewsWithIds.put(R.id.divider3, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
    }

    public ActivityBoughtServicePackageDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 19-entry array indexed by the slot numbers
        // above. The private constructor then casts each entry to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityBoughtServicePackageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is the included toolbar binding,
        // and its changes arrive in onFieldChange. Many slots share the TextView or
        // ConstraintLayout type, so a swapped argument would still compile.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.ImageView) bindings[11]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[17]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (IncludeBaseToolbarBinding) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.core.widget.NestedScrollView) bindings[8]
                , (android.widget.TextView) bindings[2]
        );
        this.appBar.setTag(null);
        this.nameText.setTag(null);
        this.validityText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.footerText.setTag(null);
        // setRootTag marks the root with this binding so a later lookup on the same root finds it.
        // invalidateAll must come last, because the pass it schedules writes to the view fields
        // assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them. 0x8 alone already refreshes both
                // text groups, so dropping other pending bits loses nothing that is drawn here.
                mDirtyFlags = 0x8L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked under the lock, and the toolbar binding is asked outside it.
        // Pending work in either one makes this method return true.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare. A matching id given an object of
        // the wrong class throws ClassCastException at the cast.
        if (31 == variableId) {
            setOrganization((com.jalsanor.bean.Organization) variable);
        }
        else if (39 == variableId) {
            setOrdersBean((com.jalsanor.bean.MyPackagesResult.OrdersBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrganization(@Nullable Organization Organization) {
        // The value is stored before bit 0x2 is set. A pass that sees the bit therefore reads the
        // new object.
        this.mOrganization = Organization;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setOrdersBean(@Nullable com.jalsanor.bean.MyPackagesResult.OrdersBean OrdersBean) {
        // Follows the same pattern as setOrganization, using bit 0x4 and id 39. A null order sets
        // dateText and footerText to null on the next pass.
        this.mOrdersBean = OrdersBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar binding uses the same lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBaseToolbar((IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseToolbar(IncludeBaseToolbarBinding BaseToolbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 0x1 and returns true. No mask in executeBindings reads
            // 0x1, so this change leads only to the toolbar bindings being executed again.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step. A setter that runs during this pass leaves
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Organization organization = mOrganization;
        MyPackagesResult.OrdersBean ordersBean = mOrdersBean;
        // 0xa is the organization bit 0x2 plus 0x8. After setOrganization alone the flags are 0x2,
        // so this value is 0x2 and the order mask below is 0. Only nameText, validityText and
        // timeText then change.
        long organizationDirty = dirtyFlags & 0xaL;
        String organizationName = null;
        String telephone;
        String intro;
        String address;
        // A dirty but null organization leaves all three strings null, so those views are set to
        // null instead of keeping their old text.
        if (organizationDirty != 0 && organization != null) {
            telephone = organization.getTelephone();
            intro = organization.getIntro();
            address = organization.getAddress();
        }
        else {
            address = null;
            telephone = null;
            intro = null;
        }
        // 0xc is the order bit 0x4 plus 0x8. organizationName stays null when either the order or
        // its nested organization is null.
        long ordersBeanDirty = dirtyFlags & 0xcL;
        String title;
        if (ordersBeanDirty != 0) {
            MyPackagesResult.OrdersBean.OrganizationBean ordersBeanOrganization;
            if (ordersBean != null) {
                ordersBeanOrganization = ordersBean.getOrganization();
                title = ordersBean.getTitle();
            }
            else {
                title = null;
                ordersBeanOrganization = null;
            }
            if (ordersBeanOrganization != null) {
                organizationName = ordersBeanOrganization.getName();
            }
        }
        else {
            title = null;
        }
        if (organizationDirty != 0) {
            // address goes to nameText, intro to validityText and telephone to timeText.
            TextViewBindingAdapter.setText(this.nameText, address);
            TextViewBindingAdapter.setText(this.validityText, intro);
            TextViewBindingAdapter.setText(this.timeText, telephone);
        }
        if (ordersBeanDirty != 0) {
            // dateText shows the nested organization's name, and footerText shows the order title.
            TextViewBindingAdapter.setText(this.dateText, organizationName);
            TextViewBindingAdapter.setText(this.footerText, title);
        }
        // Runs the toolbar's pending bindings on every pass, whatever bits were set here.
        executeBindingsOn(includedBinding);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): baseToolbar
        flag 1 (0x2L): organization
        flag 2 (0x4L): ordersBean
        flag 3 (0x8L): null
    flag mapping end*/
}
