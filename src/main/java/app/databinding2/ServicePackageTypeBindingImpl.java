/*
 * Shows one service-package type in a row: the type name and a pluralized usage count. setTypes
 * stores the bean, sets dirty bit 0 and schedules a rebind, while invalidateAll sets bit 1.
 * executeBindings reacts to either bit by reading count and name from the bean, formatting the
 * count with a plurals resource, and writing both text views. Flags are swapped under this
 * object's lock, so a setTypes that arrives during a pass is kept for the next one.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ServicePackageTypeBindingImpl extends ServicePackageTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ServicePackageTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root at index 0, the type name view at 1 and the count view at
        // 2, all found by binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServicePackageTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find these views.
        this.typeNameText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Ensures the first frame shows values, even if setTypes is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone triggers a full bind, since executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the only id accepted and goes to setTypes. Any other id returns false, signalling
        // the variable is not for this layout.
        if (5 == variableId) {
            setTypes((com.jalsanor.bean.MyPackagesResult.OrdersBean.TypesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypes(@Nullable com.jalsanor.bean.MyPackagesResult.OrdersBean.TypesBean Type) {
        this.mTypes = Type;
        synchronized(this) {
            // The flag is set under the lock before notifying observers of id 5 and scheduling the
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so no concurrent setTypes is dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsanor.bean.MyPackagesResult.OrdersBean.TypesBean type = this.mTypes;
        int typeCount = 0;
        java.lang.String typeName = null;
        com.jalsanor.bean.MyPackagesResult.OrdersBean.TypesBean.NameBean name = null;
        java.lang.String quantityText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null type leaves typeCount at 0 and name null.
                if (type != null) {
                    // read type.getCount()
                    typeCount = type.getCount();
                    // read type.getName()
                    name = type.getName();
                }


                countText.getResources().getQuantityString(com.en.jalsanor.R.plurals.me_service_package_detail_times, typeCount, typeCount);
                // read countText.getResources().getQuantityString(com.en.jalsanor.R.plurals.me_service_package_detail_times, typeCount, typeCount)
                quantityText = countText.getResources().getQuantityString(com.en.jalsanor.R.plurals.me_service_package_detail_times, typeCount, typeCount);


                // A null name object leaves typeName null, and the name view is then set to null
                // text.
                if (name != null) {
                    // read name.getType_name()
                    typeName = name.getType_name();
                }
        }
        // The same mask is used as above, so both views are always written together, from the
        // values read in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeNameText, typeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, quantityText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
    flag mapping end*/
}
