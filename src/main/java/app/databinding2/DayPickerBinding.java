/*
 * Connects the dialog's views to the base class fields and keeps rebind state for a layout that
 * binds no values. mapBindings fills twelve slots, which the constructor casts in order into the
 * close icon, panels, day choices, label, guidelines, start button and hint. The root is then
 * tagged, and invalidateAll schedules a pass through executeBindings that only clears the dirty
 * flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

/**
 * Binding for the eight-lead monitoring dialog: the three day choices, the hint and the start button.
 * It has no variables.
 */
public class DayPickerBinding extends DayPickerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each of the eleven ids takes its own slot from 1 to 11 and the root takes 0, so the
        // constructor requests 12 slots. Adding a view means a new slot and a larger count.
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.panel, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.dayOne, 4);
        sViewsWithIds.put(R.id.dayTwo, 5);
        sViewsWithIds.put(R.id.label, 6);
        sViewsWithIds.put(R.id.dayThree, 7);
        sViewsWithIds.put(R.id.startGuideline, 8);
        sViewsWithIds.put(R.id.endGuideline, 9);
        sViewsWithIds.put(R.id.start, 10);
        sViewsWithIds.put(R.id.hintText, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DayPickerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DayPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id in the layout, or construction fails with
        // a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.jalsanor.widget.TextViewBorder) bindings[4]
            , (com.jalsanor.widget.TextViewBorder) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.jalsanor.widget.TextViewBorder) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.jalsanor.widget.ProgressButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag stores this binding
        // on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so both the initial all-ones value and the 0x1 set by
            // invalidateAll report pending work until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
