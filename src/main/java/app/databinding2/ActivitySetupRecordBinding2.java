/*
 * Binds a settings screen whose rows open detail pages and whose switches read and write flags
 * through SetupHelper. The constructor maps 19 view slots, passes them to the parent and builds
 * five listener objects, each of which routes back here with a small integer id. onItemClicked and
 * onItemChecked switch on that id. executeBindings reads the current texts and switch states from
 * SetupHelper only when flag 0x2 is set, then runs the included toolbar's bindings. The dirty mask
 * is shared between the field-change callback and the binding pass and is guarded by the instance
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.ui.me.setup.SetupListDetailsActivity;
import app.api.SetupHelper;

public class ActivitySetupRecordBinding2 extends ActivitySetupRecordBinding implements app.databinding.listeners.ClickListener.ClickCallback, app.databinding.listeners.CheckedChangeListener.CheckedChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 19 slots: 0 is the root, 1 the app bar, 2 to 10 are bound views, 11 is the
        // toolbarLayout included in slot 1, and 12 to 18 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {11},
            new int[] {com.en.jalsanor.R.layout.include_base_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Views listed here are only looked up by id and receive no bindings; slots 15 to 18 are
        // the four dividers.
        sViewsWithIds.put(R.id.hr_analysis, 12);
        sViewsWithIds.put(R.id.hr_analysis_switch, 13);
        sViewsWithIds.put(R.id.network_upload, 14);
        sViewsWithIds.put(R.id.divider1, 15);
        sViewsWithIds.put(R.id.divider4, 16);
        sViewsWithIds.put(R.id.divider2, 17);
        sViewsWithIds.put(R.id.divider3, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click listeners are built once in the constructor, each with the id that onItemClicked
     * switches on. For example, mCallback1 carries 5, which opens the details page with type 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Checked-change listeners: mCallback3 carries id 2, the device-enabled switch, and mCallback6
     * carries id 1, the network-upload switch. Both are handled in onItemChecked.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback6;

    public ActivitySetupRecordBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySetupRecordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes views in its own parameter order, so the slot indices jump
        // about. The single local field slot is the included toolbarLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (app.databinding2.IncludeBaseToolbarBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views, leaving the tag property
        // free once binding is set up.
        this.appBar.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.rowLayout1.setTag(null);
        this.valueText1.setTag(null);
        this.rowLayout2.setTag(null);
        this.valueText2.setTag(null);
        this.rowLayout3.setTag(null);
        this.switch1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switch3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.databinding.listeners.ClickListener(this, 5);
        mCallback3 = new app.databinding.listeners.CheckedChangeListener(this, 2);
        mCallback4 = new app.databinding.listeners.ClickListener(this, 4);
        mCallback5 = new app.databinding.listeners.ClickListener(this, 3);
        mCallback6 = new app.databinding.listeners.CheckedChangeListener(this, 1);
        // Called last, after the listeners exist, so the first binding pass attaches non-null
        // listeners to the rows and switches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the only bit executeBindings tests for this screen's own views, so
                // this is what refreshes texts, switch states and listeners. A value changed in
                // SetupHelper after a pass is not shown until this runs again.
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
        // Also reports work waiting in the included toolbar, since its bindings run as part of
        // this binding's pass.
        if (toolbarLayout.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData expressions follow the same lifecycle owner as the
        // screen.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBaseToolbarChanged((app.databinding2.IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBaseToolbarChanged(app.databinding2.IncludeBaseToolbarBinding toolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only sets flag 0x1, which executeBindings does not test for the screen's
                        // views. For example, a mask of 0x1 gives 0x1 & 0x2 = 0, so only the
                        // toolbar is re-run.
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
            // Read and zeroed together under the lock, so a flag set concurrently is either
            // handled now or kept for the next pass.
            mDirtyFlags = 0;
        }
        boolean isEnabled = false;
        boolean isNetworkUploadAllowed = false;
        if ((dirtyFlags & 0x2L) != 0) {
                // Both switch states are read once, before any view is touched, and only on a full
                // rebind.
                isNetworkUploadAllowed = SetupHelper.isNetworkUploadAllowed();
                isEnabled = SetupHelper.isDeviceEnabled();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentLayout.setOnClickListener(mCallback1);
            // Each row's text comes from SetupHelper using the root view's context, and is
            // recomputed only on a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, (SetupHelper.getCardiacLoadText(getRoot().getContext())));
            this.rowLayout1.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText1, (SetupHelper.getEcgRecordDurationText(getRoot().getContext())));
            this.rowLayout2.setOnClickListener(mCallback5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText2, (SetupHelper.getSavedEcgDurationText(getRoot().getContext())));
            // rowLayout3's visibility follows ClientInfo.isDebugMode(), applied through the
            // project's visibility adapter.
            com.jalsanor.adapter.databinding.adapters.ViewAdapter.setVisibility(this.rowLayout3, com.jalsanor.utils.ClientInfo.isDebugMode());
            // The checked state is set before the listener is attached, so on the first pass the
            // initial value cannot call back into SetupHelper. On later passes the listener from
            // the earlier pass is already in place.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch1, isEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switch1, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback3, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switch3, isNetworkUploadAllowed);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switch3, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback6, (androidx.databinding.InverseBindingListener)null);
        }
        // The toolbar's bindings run on every pass, whichever flag triggered it.
        executeBindingsOn(toolbarLayout);
    }
    @Override
    public final void onItemClicked(int id, android.view.View callbackArg_0) {
            // Ids come from the ClickListener objects built in the constructor: 5 is
            // contentLayout, 4 is rowLayout1 and 3 is rowLayout2. For example, a tap on rowLayout1
            // delivers id 4 and opens the details page with type 1. Any other id does nothing.
            switch(id) {
            case 5: {
                // com.jalsanor.ui.me.setup.SetupListDetailsActivity.start(android.content.Context context, int type) 
                    SetupListDetailsActivity.start((getRoot().getContext()),2);
                break;
            }
            case 4: {
                // com.jalsanor.ui.me.setup.SetupListDetailsActivity.start(android.content.Context context, int type) 
                    SetupListDetailsActivity.start((getRoot().getContext()),1);
                break;
            }
            case 3: {
                // com.jalsanor.ui.me.setup.SetupListDetailsActivity.start(android.content.Context context, int type) 
                    SetupListDetailsActivity.start((getRoot().getContext()),4);
                break;
            }
        }
    }
    @Override
    public final void onItemChecked(int id, android.widget.CompoundButton buttonView, boolean isChecked) {
            // Id 2 comes from switch1 and stores the device-enabled flag; id 1 comes from switch3
            // and stores the network-upload flag. The new value is written at once, and no rebind
            // is requested here.
            switch(id) {
            case 2: {
                    SetupHelper.setDeviceEnabled((isChecked));
                break;
            }
            case 1: {
                    SetupHelper.setNetworkUploadAllowed((isChecked));
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
