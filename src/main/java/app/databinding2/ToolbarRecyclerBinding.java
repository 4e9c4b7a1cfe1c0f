package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding for a layout whose app bar holds an included includedToolbar and whose body is a RecyclerView;
 * the included includedToolbar is tracked as observable field 0.
 */
public class ToolbarRecyclerBinding extends SetupListDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Four view slots: 0 root, 1 app bar, 2 included includedToolbar, 3 RecyclerView.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the view at slot 1 (the app bar) and its binding is stored in
        // slot 2.
        includedLayouts.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {2},
            new int[] {com.en.jalsanor.R.layout.include_base_toolbar});
        viewIds = new SparseIntArray();
        // The RecyclerView has no binding expressions, so it is found by id and put in slot 3.
        viewIds.put(com.en.jalsanor.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags: 0x1 includedToolbar, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ToolbarRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 must match the largest index used in includedLayouts and viewIds plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the includedToolbar, so its changes reach onFieldChange as id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (app.databinding2.IncludeBaseToolbarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clearing the tags set at inflation stops them from being read again as binding tags.
        this.appBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Every value starts dirty so the first frame binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; setting it resets any single-field bits.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the includedToolbar counts as pending here, even when this binding's flags are
        // clear.
        if (includedToolbar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding does not inherit the owner, so it is passed on explicitly.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the includedToolbar, as registered by the count passed to super.
                return onToolbarChanged((app.databinding2.IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(app.databinding2.IncludeBaseToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks the includedToolbar as dirty; the caller schedules the rebind when this
                        // returns true.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock so a change during binding sets them again
            // and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the includedToolbar's pending bindings in the same pass as this one.
        executeBindingsOn(includedToolbar);
    }
}
