/*
 * Binds a progress bar and a back button whose visibility follows the view model's scan state,
 * gives the two included mark headers fixed texts, and starts a scan when the back button is
 * clicked. Changes arrive through setViewModel, the observed scan-state LiveData or the two
 * includes. Each one sets a bit in mDirtyFlags and requests a rebind, and executeBindings later
 * takes and clears those bits to decide which views to update. Invalidation, pending checks, the
 * lifecycle owner and binding execution are all passed on to the include bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.listeners.ClickListener;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.adapters.BindingAdapters;
import com.jalsanor.ui.me.bound.BoundDeviceViewModel;

public class BoundDeviceBinding extends BoundDeviceHeadBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, progressBar 1, backButton 2, the two mark includes 3 and 4,
        // recyclerView 5 and the three dividers 6 to 8. The count must match the size given to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes sit under the root (index 0) and use the same mark layout, so only their
        // slots 3 and 4 tell them apart.
        sIncludes.setIncludes(0, 
            new String[] {"mark", "mark"},
            new int[] {3, 4},
            new int[] {R.layout.mark, R.layout.mark});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.divider2, 6);
        sViewsWithIds.put(R.id.divider3, 7);
        sViewsWithIds.put(R.id.divider4, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BoundDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BoundDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: the scan-state LiveData (0) and the two
        // include bindings (1 and 2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (MarkBinding) bindings[3]
            , (MarkBinding) bindings[4]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, which leaves view tags free
        // for other code.
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.backButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 1);
        // The click listener above is built with callback id 1, the only one here, so
        // onItemClicked ignores the id. invalidateAll then marks a full update, so the first pass
        // writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than ORing it, which replaces the all-ones start value. 0x10
                // is in both masks tested by executeBindings, so one pass runs every branch.
                mDirtyFlags = 0x10L;
        }
        leftHeader.invalidateAll();
        rightHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work in either include also counts, because executeBindings runs their bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftHeader.hasPendingBindings()) {
            return true;
        }
        if (rightHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 33 is accepted; any other id returns false, so the caller knows nothing
        // was applied.
        if (33 == variableId) {
            setViewModel((com.jalsanor.ui.me.bound.BoundDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsanor.ui.me.bound.BoundDeviceViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x19 mask, so the scan-state source is looked up again on the new
            // view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * The localFieldId picks which dirty bit is set. Returning true tells the base class that a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDeviceFlag((MarkBinding) object, fieldId);
            case 2 :
                return onChangeDeviceState((MarkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveData, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is not tested alone by executeBindings. It only makes hasPendingBindings true and
     * triggers a pass, which re-executes the includes.
     */
    private boolean onChangeDeviceFlag(MarkBinding DeviceFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceState(MarkBinding DeviceState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The includes get the same owner, so any LiveData they observe follows this binding's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftHeader.setLifecycleOwner(lifecycleOwner);
        rightHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoundDeviceViewModel viewModel = this.viewModel;
        boolean viewModelScanning = false;
        boolean viewModelNotScanning = false;

        // 0x19 covers a LiveData change (0x1), a new view model (0x8) or a full update (0x10).
        if ((dirtyFlags & 0x19L) != 0) {
            LiveData<Boolean> viewModelScanningData = null;
            if (viewModel != null) {
                // read viewModel.getScanState()
                viewModelScanningData = viewModel.getScanState();
            }
            // Moves observation of local field 0 to the current view model's LiveData. With no
            // view model, null is registered and nothing is observed.
            updateLiveDataRegistration(0, viewModelScanningData);
            // A null view model, LiveData or value unboxes to false. Example: scan state true
            // gives true/false, so the progress bar is passed true and the back button false; null
            // gives the reverse.
            viewModelScanning = safeUnbox(viewModelScanningData != null ? viewModelScanningData.getValue() : null);
            viewModelNotScanning = !viewModelScanning;
        }
        // Header texts and the click listener depend on no data, so they are set only on a full
        // update.
        if ((dirtyFlags & 0x10L) != 0) {
            this.leftHeader.setText(getRoot().getResources().getString(R.string.me_bound_device_already));
            this.rightHeader.setText(getRoot().getResources().getString(R.string.device_nearby));
            this.backButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setVisible(this.progressBar, viewModelScanning);
            BindingAdapters.setVisible(this.backButton, viewModelNotScanning);
        }
        executeBindingsOn(leftHeader);
        executeBindingsOn(rightHeader);
    }
    // callback impls
    @Override
    public final void onItemClicked(int id, android.view.View arg0) {
        // A back-button click starts a scan on the current view model; with none set, it does
        // nothing.
        BoundDeviceViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.startScan();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
