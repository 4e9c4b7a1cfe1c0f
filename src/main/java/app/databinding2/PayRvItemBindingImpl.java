/*
 * Binds a PayMethod to a payment row: the radio button shows the selected state, the radio button
 * and root follow the enabled state, the icon gets the item's resource id through an image
 * adapter, and the two texts show title and summary. setItem stores the item, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets 0x2. executeBindings snapshots and clears the
 * bits under the lock and rewrites all views when either bit is set. The row's five views come
 * from tags via mapBindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PayRvItemBindingImpl extends DialogPayRvItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PayRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 icon, 2 title, 3 subtitle, 4 radio button; the superclass takes
        // them in its own parameter order, so the radio button comes from the last slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PayRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.radioButton.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only variable id 10, the same id setItem notifies; other ids return false so a
        // caller can tell the variable is unknown here.
        if (10 == variableId) {
            setItem((com.jalsanor.widget.pay.PayMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.jalsanor.widget.pay.PayMethod Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Bits are copied and cleared together inside the lock, so a setItem that runs during
            // this pass sets a fresh bit that leads to another pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.jalsanor.widget.pay.PayMethod item = this.item;
        int itemIconRes = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemSummary = null;
        boolean itemSelected = false;
        boolean itemEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves every default: unchecked, disabled, icon resource 0, and null
                // texts.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.enabled
                    itemEnabled = item.isEnabled();
                    // read item.summary
                    itemSummary = item.getSummary();
                    // read item.iconRes
                    itemIconRes = item.getIconRes();
                    // read item.selected
                    itemSelected = item.isSelected();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, itemSelected);
            this.radioButton.setEnabled(itemEnabled);
            com.jalsanor.adapter.databinding.adapters.ImageViewAdapter.setSrcRes(this.icon, itemIconRes);
            // The root's enabled state mirrors the radio button's, so a disabled method disables
            // the whole row.
            this.mboundView0.setEnabled(itemEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSummary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
