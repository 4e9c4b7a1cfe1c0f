/*
 * Implements the consultation record detail binding for a layout whose only dynamic part is the
 * included toolbar. A static table maps view ids and the include to slots in the array that
 * mapBindings fills, and the private constructor passes those slots to the parent by type. Changes
 * are kept in a dirty-flag word: invalidateAll or a whole-object toolbar change sets a bit, and
 * executeBindings clears the word and rebinds the toolbar, which is all the work a pass does.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ConsultationRecordDetailBindingImpl extends ConsultationRecordDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root layout, 1 the app bar holding the include, 2 the toolbar
        // binding, and 3 to 5 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {2},
            new int[] {com.en.jalsanor.R.layout.include_base_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.en.jalsanor.R.id.pdfView, 3);
        sViewsWithIds.put(com.en.jalsanor.R.id.prompt, 4);
        sViewsWithIds.put(com.en.jalsanor.R.id.progressBar, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConsultationRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConsultationRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed field, the toolbar binding, which onFieldChange
        // receives as local field 0; note that slot 5 becomes the progress bar and slot 4 the
        // prompt text.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (app.databinding2.IncludeBaseToolbarBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag the layout set to find this view during mapping, leaving the tag free for
        // the app.
        this.appBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flag word to the single full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending toolbar bit is dropped; the toolbar is
                // invalidated directly on the next line.
                mDirtyFlags = 0x2L;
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
        // Reports pending work for either a local flag or an unexecuted toolbar binding, so
        // waiting on this binding also waits on the include.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, and the method returns true for any id without storing the
        // value.
        boolean variableSet = true;
        return variableSet;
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
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so changes made during the pass land in
            // the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The copied flags are not read; the toolbar is rebound on every pass.
        executeBindingsOn(toolbarBinding);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar binding, so both follow one lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
