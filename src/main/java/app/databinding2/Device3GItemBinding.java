/*
 * Binds one list item that shows a device's ime value in a TextView beside an icon. setDevice, or
 * setVariable with id 37, stores the entity, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later copies and clears the dirty word under the lock and, when bit 0x1 or the
 * invalidate-all bit 0x2 is set, writes device.getIme() into nameText. No local fields are
 * observed, so onFieldChange always returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class Device3GItemBinding extends Activate3gItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // No included layouts. Only the icon is found by id, in slot 2; slot 1 is nameText and
        // slot 0 is the root.
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(com.en.jalsanor.R.id.icon, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags: 0x1 device, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public Device3GItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots (root, nameText, icon), which the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    private Device3GItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no fields; it is refreshed only
        // through setDevice or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on nameText and the root after mapping; the icon, found by id, is left
        // untouched.
        this.nameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty word to the invalidate-all bit 0x2, so the first pass writes nameText
        // even before any device is set.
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
        // 37 is the id that setDevice also passes to notifyPropertyChanged. Any other id leaves
        // the binding unchanged and returns false.
        if (37 == variableId) {
            setDevice((com.jalsanor.ui.me.activition.Device3GEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.jalsanor.ui.me.activition.Device3GEntity device) {
        this.device = device;
        synchronized(this) {
            // Bit 0x1 marks the device as changed. It is cleared only when executeBindings copies
            // the dirty word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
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
        java.lang.String deviceIme = null;
        com.jalsanor.ui.me.activition.Device3GEntity device = this.device;

        // The mask 0x3 is device (0x1) or invalidate all (0x2). With a null device, deviceIme
        // stays null, and that null is what is passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {



                if (device != null) {
                    // read device.ime
                    deviceIme = device.getIme();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, deviceIme);
        }
    }
}
