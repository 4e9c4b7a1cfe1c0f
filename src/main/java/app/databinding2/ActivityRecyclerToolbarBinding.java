/*
 * Concrete binding for a layout whose root ConstraintLayout holds an app bar with an included base
 * toolbar and a RecyclerView; it fills the fields declared by ActivityCheckPrepareBinding. The
 * public constructor walks the view tree with mapBindings into four slots, using static tables
 * that place the include and the list by index. Its only state is a bit set in mDirtyFlags,
 * guarded by synchronized(this): bit 0x1 marks a toolbar change and 0x2 a full invalidation. Its
 * binding work is limited to forwarding rebinds, pending checks and the lifecycle owner to the
 * toolbar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityRecyclerToolbarBinding extends ActivityCheckPrepareBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final ConstraintLayout rootLayout;
    
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityRecyclerToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // Reads and clears the flags under the lock, so a flag raised after the clear is kept for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The included toolbar is the only part with bindings to run.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }
        // Pending work in the toolbar counts too, even when this binding's own flags are clear.
        if (this.toolbar.hasPendingBindings())
            return true;
        else
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so both bindings rebind on the next pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // Local field 0 is the toolbar; the constructor passes a field count of 1, so no other id
        // is observed.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    
    private boolean onToolbarChanged(IncludeBaseToolbarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    
    static {
        // Four slots: 0 is the root, 1 the app bar, 2 the toolbar include and 3 the list.
        // setIncludes places the include_base_toolbar layout inside slot 1 and stores its binding
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"include_base_toolbar"}, new int[]{2}, new int[]{R.layout.include_base_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The list is found by its id rather than by a binding tag and goes into slot 3.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    
    private ActivityRecyclerToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout)bindings[1], (IncludeBaseToolbarBinding)bindings[2], (androidx.recyclerview.widget.RecyclerView)bindings[3]);
        // Clears the tags used to locate views during mapping on the app bar and root; the list,
        // found by id, is not touched.
        this.appBar.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so it can later be looked up from the view.
        this.setRootTag(root);
        invalidateAll();
    }
}
