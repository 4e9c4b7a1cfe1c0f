/*
 * Concrete binding for the capture layout. The static block records where the toolbar layout is
 * included and which view ids map to which slots of the bindings array. mapBindings fills that
 * array from the inflated root, and the private constructor hands the slots to the abstract
 * parent. This class has no variables of its own, so executing bindings only clears its dirty
 * flags and executes the included toolbar binding. Invalidation, pending checks and the lifecycle
 * owner all cascade to that toolbar, and the dirty flags are guarded by synchronizing on the
 * binding itself.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.widget.zxing.ViewfinderView;

public class ActivityCaptureToolbarBinding extends ActivityCaptureBinding {
    @Nullable
    private static final IncludedLayouts INCLUDES = new IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The toolbar layout is included inside the view at slot 1 and its binding is stored in
        // slot 2. Together with the root at slot 0 and the three ids below, this fills the six
        // slots sized by IncludedLayouts(6) and by mapBindings.
        INCLUDES.setIncludes(1
                , new String[]{"include_base_toolbar"}
                , new int[]{2}
                , new int[]{R.layout.include_base_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.preview_view, 3);
        VIEW_IDS.put(R.id.viewfinder_view, 4);
        VIEW_IDS.put(R.id.status_view, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout0;
    /**
     * Starts at -1 so that every bit reads as dirty before the first invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityCaptureToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private boolean onChangeToolbar(IncludeBaseToolbarBinding Toolbar, int fieldId) {
        // The toolbar is observed field 0. A change reported with fieldId 0 sets bit 0x1 and
        // returns true so the base class schedules a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copying and then clearing the flags under the lock means changes arriving during
            // execution set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included toolbar also counts as pending for this binding.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so the rebind requested next refreshes both bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding, so anything it
        // observes follows the same lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    private ActivityCaptureToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the single observed field, the toolbar at id 0. Slot 5 goes
        // to statusView and slot 4 to viewfinderView, matching VIEW_IDS.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[1]
                , (IncludeBaseToolbarBinding) bindings[2]
                , (SurfaceView) bindings[3]
                , (TextView) bindings[5]
                , (ViewfinderView) bindings[4]);
        // Clearing the tags on bound views drops the layout markers used to locate them.
        // setRootTag then tags the root with this binding so it can be retrieved from that view.
        this.appBar.setTag(null);
        this.rootLayout0 = (ConstraintLayout) bindings[0];
        this.rootLayout0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first execution.
        invalidateAll();
    }
}
