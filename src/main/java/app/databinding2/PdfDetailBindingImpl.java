/*
 * Binds the PDF detail screen. The layout holds an app bar containing the include_base_toolbar
 * layout, plus a FrameLayout found by its pdfView id. The toolbar's binding is tracked as local
 * field 0. A change to it sets bit 0 of the dirty flags, and invalidateAll sets bit 1.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * includeBaseToolbar, so the include is refreshed, reported and owned together with this binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PdfDetailBindingImpl extends PdfDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the four binding slots. setIncludes says the view in slot 1, the
        // app bar, contains include_base_toolbar, whose binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {2},
            new int[] {com.en.jalsanor.R.layout.include_base_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The pdfView FrameLayout has no binding tag, so it is found by id and put in slot 3.
        sViewsWithIds.put(com.en.jalsanor.R.id.pdfView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PdfDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PdfDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the included toolbar binding is watched as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (IncludeBaseToolbarBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the tag mapBindings used to find the app bar, freeing it for other use.
        this.appBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Propagates the invalidation to the include so its views are rebound in the same pass.
        includeBaseToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included toolbar has unflushed
        // changes.
        if (includeBaseToolbar.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the included toolbar binding, as the constructor's field count of 1
            // implies.
            case 0 :
                return onChangeBaseToolbar((IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseToolbar(IncludeBaseToolbarBinding BaseToolbar, int fieldId) {
        // fieldId 0 stands for a change to the whole object. Only that marks bit 0, and any
        // narrower property change returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same lifecycle owner, so its LiveData-driven bindings follow this
        // screen's lifecycle.
        includeBaseToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings during this pass rather than waiting for its own
        // schedule.
        executeBindingsOn(includeBaseToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBaseToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
