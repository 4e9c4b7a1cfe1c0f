/*
 * Concrete binding for a layout with an app bar, an included base toolbar and a view pager, with
 * no bindable variables of its own. Its dirty-flag word tracks two things: bit 0x1 for a change
 * reported by the included toolbar binding and bit 0x2 for a full invalidation. executeBindings
 * clears those bits and then runs the toolbar's pending bindings, so all the view updating here
 * happens in the included toolbar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AppBarPagerBindingImpl extends MedicalOrderDetailBinding2  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final android.util.SparseIntArray VIEWID_MAPPING;

    static {
        // Four binding slots: root layout at 0, app bar at 1, toolbar include at 2 and view pager
        // at 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The include_base_toolbar layout sits inside slot 1, and its binding is stored in slot 2.
        INCLUDES.setIncludes(
                1, new String[]{"include_base_toolbar"}, new int[]{2}, new int[]{com.en.jalsanor.R.layout.include_base_toolbar});
        VIEWID_MAPPING = new android.util.SparseIntArray();
        // The view pager carries no binding tag, so it is found by id and stored in slot 3.
        VIEWID_MAPPING.put(com.en.jalsanor.R.id.viewPager, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public AppBarPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                INCLUDES, VIEWID_MAPPING));
    }

    private AppBarPagerBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // One local field is observed: the toolbar binding, as local field 0.
        super(bindingComponent, root, 1,
                (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (IncludeBaseToolbarBinding) bindings[2]
                , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
        // Binding tags are only needed while views are being mapped, so they are cleared once the
        // views are resolved.
        this.appBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, so both refresh in the same pass.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBaseToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onBaseToolbarChanged(IncludeBaseToolbarBinding object, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id is ignored and reported as
        // unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind counts too, because executeBindings is what runs the toolbar's
        // bindings.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle owner as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a flag set while the pass runs schedules another pass
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ViewDataBinding.executeBindingsOn(toolbarLayout);
    }
}
