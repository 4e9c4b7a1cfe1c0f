/*
 * Binds the patient list screen, which has no variables and no expressions of its own. Its work is
 * limited to wiring the app bar and the RecyclerView and forwarding invalidation, lifecycle and
 * rebinds to the shared toolbar include. mDirtyFlags is used only to report and clear pending
 * work, and executeBindings ends by rebinding the include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.en.jalsanor.R;

public class ActivityPatientListBinding extends PatientListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The app bar in slot 1 holds include_base_toolbar, whose binding goes in slot 2 of the
        // 4-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_base_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no expression, so it is found by id and put in slot 3.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    // bit 0: toolbar binding changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public ActivityPatientListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: root, app bar, toolbar binding and RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPatientListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, slot 0 for the toolbar include.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (app.databinding2.IncludeBaseToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tag mapBindings used to find the app bar.
        this.appBar.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Forces the first bind so that the include is bound too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full rebind flag; this binding has no other value to recompute.
                mDirtyFlags = 0x2L;
        }
        // The include has its own flags, so it must be invalidated here as well.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any id, since this binding holds no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChange(((app.databinding2.IncludeBaseToolbarBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0; other ids report no change.
     */
    private boolean onToolbarChange(app.databinding2.IncludeBaseToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the toolbar's observers share this screen's lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flags under the lock; there are no views of this binding to set.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // The only real work of a pass is rebinding the toolbar include.
        executeBindingsOn(includeToolbar);
    }
}
