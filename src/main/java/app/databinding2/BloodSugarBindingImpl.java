/*
 * Binds a layout whose value row is shown only for blood sugar data of type 1, with an included
 * mark layout whose text is set once. The setter and the included binding's change callback record
 * work as bits in mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and
 * clears those bits in one step and applies only the parts they name. The constructor maps the
 * views, clears their tags and calls invalidateAll, so the first pass does the one-time setup.
 * Invalidation and the lifecycle owner are passed on to the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.device.data.BloodSugarData;
import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.adapters.ViewAdapter;

public class BloodSugarBindingImpl extends BloodSugarHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Room for 9 bindings; the included mark layout sits inside the view at index 2, and its
        // binding is stored at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"mark"},
            new int[] {3},
            new int[] {R.layout.mark});
        // Views that carry an id but no binding expression get fixed slots 4 to 8, so the
        // constructor can read them by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.value_layout, 4);
        sViewsWithIds.put(R.id.value, 5);
        sViewsWithIds.put(R.id.underLine, 6);
        sViewsWithIds.put(R.id.unit, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout3;
    @NonNull
    private final ConstraintLayout valueLayout;

    public BloodSugarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 9-slot array with the root at index
        // 0, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BloodSugarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0 is the included binding, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (MarkBinding) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[8]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[4]
            );
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find these views.
        this.rootLayout3.setTag(null);
        this.valueLayout = (ConstraintLayout) bindings[2];
        this.valueLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first executeBindings pass does the one-time text and outline setup,
        // and marks the included binding dirty too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes every check in executeBindings, since
                // both masks used there (0x6 and 0x4) contain it.
                mDirtyFlags = 0x4L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false so the caller knows it was
        // not applied here.
        if (2 == variableId) {
            setBloodSugarData((BloodSugarData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBloodSugarData(@Nullable BloodSugarData bloodSugarData) {
        // The field is written before the flag is set under the lock, so a rebind that sees bit
        // 0x2 also reads this object.
        this.mBloodSugarData = bloodSugarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces id 2 to property listeners, then schedules a rebind rather than binding
        // immediately.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((MarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(MarkBinding markBinding, int fieldId) {
        // Field id 0 is a change of the whole included binding; bit 0x1 is set and true asks for a
        // rebind. executeBindings tests no mask without 0x4 or 0x2, and refreshes the included
        // binding through executeBindingsOn on each pass.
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
        // Flags are copied and cleared under the lock, so a setter called while binding runs sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BloodSugarData bloodSugarData = mBloodSugarData;
        boolean bloodSugarDataTypeInt1Boolean = false;

        // Example: new data of type 1 sets 0x2, so 0x6 matches and the flag becomes true; null
        // data counts as type 0 and gives false.
        if ((dirtyFlags & 0x6L) != 0) {
            // read bloodSugarData.type == 1
            if ((bloodSugarData != null ? bloodSugarData.getType() : 0) == 1) {
                bloodSugarDataTypeInt1Boolean = true;
            }
        }
        // Only the initial 0x4 bit reaches this block, so setting new data (0x2) does not reset
        // the mark text or the outline.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includedBinding.setText(getRoot().getResources().getString(R.string.check_blood_sugar_glud_period));
            ViewAdapter.setRoundOutline(this.valueText, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.setVisibility(this.valueLayout, bloodSugarDataTypeInt1Boolean);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(includedBinding);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedBinding
        flag 1 (0x2L): bloodSugarData
        flag 2 (0x4L): null
    flag mapping end*/
}
