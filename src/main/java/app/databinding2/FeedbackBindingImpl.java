/*
 * Wires the feedback layout to its binding: the constructor maps the inflated tree into a 9-slot
 * array, hands the slots to the parent class and clears the marker tags. No values are bound here.
 * Each rebind only clears the dirty bits and runs the included toolbar binding's pending work.
 * Invalidation and the lifecycle owner are forwarded to the toolbar binding. A whole-object change
 * reported by it sets bit 0x1 and requests a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.jalsanor.widget.ProgressButton;

public class FeedbackBindingImpl extends FeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar include sits inside the view at index 1, which is cast to the app bar, and
        // its binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_base_toolbar});
        // Id-only views take slots 3 to 8, which is where the constructor reads them from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 3);
        sViewsWithIds.put(R.id.input, 4);
        sViewsWithIds.put(R.id.contact_tips, 5);
        sViewsWithIds.put(R.id.contact_et, 6);
        sViewsWithIds.put(R.id.commit, 7);
        sViewsWithIds.put(R.id.tips, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public FeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the toolbar binding watched in onFieldChange.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (ProgressButton) bindings[7]
            , (AppCompatEditText) bindings[6]
            , (TextView) bindings[5]
            , (View) bindings[3]
            , (IncludeBaseToolbarBinding) bindings[2]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[8]
            );
        // Clears the marker tags used during mapping on the app bar and the root.
        this.appBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass bit; the toolbar binding is invalidated as well, so both
                // bind on the next pass.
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
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and any value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(IncludeBaseToolbarBinding includeToolbar, int fieldId) {
        // Field id 0 is a change of the whole toolbar binding; it marks 0x1 and returns true so a
        // rebind is scheduled.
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
        // Flags are taken and cleared under the lock; nothing reads them afterwards, since the
        // only work is the toolbar's.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll sets it to 0x2 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
