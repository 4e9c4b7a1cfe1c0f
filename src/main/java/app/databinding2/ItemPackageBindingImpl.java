package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalsanor.bean.PackageBean;

/**
 * Binding for one item type of a service package: its name and how many times it is included.
 * Bit 0x1 marks new types and 0x2 a full invalidate.
 */
public class ItemPackageBindingImpl extends ServicePackageDetailRvItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two tagged texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root layout. Slots 1 and 2 go to the base class as the title and detail
        // texts.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones start value. The constructor calls this, so that start
                // value is never seen by executeBindings.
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
        // 5 is the variable id for the types.
        if (5 == variableId) {
            // The cast fails for any value that is not a TypesBean or null.
            setTypes((PackageBean.TypesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypes(@Nullable PackageBean.TypesBean Types) {
        this.mTypes = Types;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so a change made during a pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 5 hear of the change before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PackageBean.TypesBean types = mTypes;
        int typesCount = 0;
        java.lang.String typeName = null;
        java.lang.String quantityText = null;

        // A null types bean leaves the name null and the count 0, which is still formatted.
        if ((dirtyFlags & 0x3L) != 0) {
                // Either bit, a new bean or a full invalidate, recomputes both texts.
                if (types != null) {
                    // read types.getCount()
                    typesCount = types.getCount();
                    // read types.getType_name()
                    typeName = types.getType_name();
                }
                // The count both picks the plural form and fills its format argument; a count of 3
                // selects the form for 3 and shows 3.
                quantityText = detailView.getResources().getQuantityString(com.en.jalsanor.R.plurals.me_service_package_detail_times, typesCount, typesCount);
        }
        // Same mask as above, so the views are written only when the values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, typeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, quantityText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): types
        flag 1 (0x2L): null
    flag mapping end*/
}
