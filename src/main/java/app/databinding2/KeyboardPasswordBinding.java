/*
 * Concrete binding that maps the views of its layout into slots of an array and hands five of
 * them, a close icon, a divider, a keyboard view, a password field and a title, to the
 * ApplyConsultationDialogBinding base. A single dirty bit records that a rebind is due:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it and then passes true
 * to BindingAdapters.setOutline for the close icon. Because the layout has no bindable variables
 * or observed fields, setVariable and onFieldChange do no work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

import com.jalsanor.adapter.databinding.adapters.BindingAdapters;

public class KeyboardPasswordBinding extends ApplyConsultationDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The values are slot indices in the mapped array, not counts: ids map to slots 2 to 5,
        // slot 0 holds the root and slot 1 holds the close icon, which is found by its binding tag
        // rather than by an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.en.jalsanor.R.id.divider, 3);
        sViewsWithIds.put(com.en.jalsanor.R.id.passwordEdit, 4);
        sViewsWithIds.put(com.en.jalsanor.R.id.keyboard, 5);
    }

    // views
    @NonNull
    
    private final ConstraintLayout rootLayout;

    public KeyboardPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, the tagged close icon and the four views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private KeyboardPasswordBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The casts follow the parameter order of the base constructor, not slot order; for
        // example the divider comes from slot 3 but is passed second.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[3]
                , (com.jalsanor.widget.MyKeyboardView) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // The close icon's tag was needed only to locate it during mapping, so it is cleared
        // afterwards.
        this.closeIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the single binding as dirty so that the first frame applies the outline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no value is stored, yet every call reports true.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never leads to a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a concurrent invalidateAll either
            // happens before this copy or sets the flag again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set only by invalidateAll, so the outline adapter runs on the first bind and
        // after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.setOutline(this.closeIcon, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
