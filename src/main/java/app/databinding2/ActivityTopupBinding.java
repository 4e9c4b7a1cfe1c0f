/*
 * Ties the top-up layout's views to the fields of TopupBinding and hosts the included base toolbar
 * under toolbarLayout. mapBindings collects the root, the app bar, the nested toolbar binding and
 * seven id-only views into one array, which the private constructor hands to the superclass. The
 * only observed object is toolbarLayout under local id 0: its change sets bit 0x1, while
 * invalidateAll sets 0x2. Every pass clears both bits and runs toolbarLayout's bindings, so all
 * dynamic behaviour lives in that included binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the top-up layout. There are no variables, just the nested base toolbarLayout binding and views
 * found by id.
 */
public class ActivityTopupBinding extends TopupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root 0, app bar 1, toolbarLayout binding 2, and ids 3 to 9 from sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Index 1, the app bar, contains the include, and its binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {2},
            new int[] {com.en.jalsanor.R.layout.include_base_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.en.jalsanor.R.id.divider1, 3);
        sViewsWithIds.put(com.en.jalsanor.R.id.topup_layout, 4);
        sViewsWithIds.put(com.en.jalsanor.R.id.amount_mark, 5);
        sViewsWithIds.put(com.en.jalsanor.R.id.symbol, 6);
        sViewsWithIds.put(com.en.jalsanor.R.id.amount, 7);
        sViewsWithIds.put(com.en.jalsanor.R.id.divider2, 8);
        sViewsWithIds.put(com.en.jalsanor.R.id.next, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Builds the array from root's tagged views, the include and the ids above, then delegates to
     * the private constructor.
     */
    public ActivityTopupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single onFieldChange case, toolbarLayout under id
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (app.databinding2.IncludeBaseToolbarBinding) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clears the tags that mapBindings relied on for the app bar and the root layout.
        this.appBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates the binding with root so it can be fetched from that view later.
        setRootTag(root);
        // Schedules the first pass, which runs the toolbarLayout's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit. toolbarLayout is invalidated as well because
                // its flags are its own.
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbarLayout counts as pending here too.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbarLayout's LiveData bindings follow the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is toolbarLayout; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding2.IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding2.IncludeBaseToolbarBinding Toolbar, int fieldId) {
        // Only a change of the whole object (fieldId 0) sets 0x1 and requests a rebind; other
        // field ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags lets hasPendingBindings turn false. The only work is the
            // toolbarLayout's.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
