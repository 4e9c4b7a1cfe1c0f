/*
 * Binding for a layout whose root holds an app bar containing an included toolbar, a status text
 * and a diffusion view. It is driven by a BloodSugarViewModel set under variable id 33. Setting
 * the view model, or a change to its observable state, sets a dirty bit and requests a rebind.
 * executeBindings then reads the state, asks the view model for the matching status text and
 * writes it to the text view. The included toolbar binding is invalidated, queried and executed
 * together with this one, and gets the same lifecycle owner.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Shows the blood sugar status text and nests the shared toolbar layout as a child binding.
 */
public class ActivityDiffusionBinding extends app.databinding2.BloodSugarConnectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 the root, 1 the app bar, 2 the status text, 3 the included
        // toolbar's binding and 4 the diffusion view. setIncludes(1, ...) records that the toolbar
        // include sits inside slot 1 and that its binding goes into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"include_base_toolbar"},
            new int[] {3},
            new int[] {com.en.jalsanor.R.layout.include_base_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.en.jalsanor.R.id.diffuseView, 4);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDiffusionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDiffusionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves two listener slots, matching onFieldChange: 0 for the
        // view model's state and 1 for the toolbar binding.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.jalsanor.widget.DiffusionView) bindings[4]
            , (app.databinding2.IncludeBaseToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags that the mapper used to locate these views.
        this.appBar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 3 is set. executeBindings tests mask 0xd (bits 0, 2 and 3), and 0x8 &
                // 0xd = 0x8, so a full invalidation rereads the state and the text.
                mDirtyFlags = 0x8L;
        }
        // The toolbar binding is invalidated as well, so a full refresh reaches the included
        // layout.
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
        // Pending work in the included toolbar counts as pending for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 is accepted. Any other id returns false so the caller knows it was ignored,
        // and a value of the wrong type fails the cast.
        if (33 == variableId) {
            setViewModel((com.jalsanor.ui.check.bloodsugar.BloodSugarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsanor.ui.check.bloodsugar.BloodSugarViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 marks the view model itself as replaced. Since 0x4 & 0xd is nonzero, the next
            // pass rereads the state and the text.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 33 changed, then schedules the rebind.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeToolbarBinding((app.databinding2.IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.databinding.ObservableInt ViewModelState, int fieldId) {
        // Field id 0 means the whole ObservableInt changed. Any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarBinding(app.databinding2.IncludeBaseToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 is recorded but lies outside mask 0xd, so a toolbar change alone does
                    // not rewrite the status text. The toolbar is still run through
                    // executeBindingsOn at the end of each pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so changes that arrive during
            // this pass set bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence viewModelStatusText = null;
        androidx.databinding.ObservableInt viewModelState = null;
        com.jalsanor.ui.check.bloodsugar.BloodSugarViewModel viewModel = this.viewModel;
        int viewModelStateGet = 0;

        // Mask 0xd covers the state, the view model and invalidateAll. For example, a state change
        // alone gives 0x1 & 0xd = 0x1, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getState()
                        viewModelState = viewModel.getState();
                    }
                    // Points listener slot 0 at the current state object, or drops the listener
                    // when the view model or its state is null. Later state changes then raise bit
                    // 0.
                    updateRegistration(0, viewModelState);


                    if (viewModelState != null) {
                        // read viewModel.getState().get()
                        viewModelStateGet = viewModelState.get();
                    }


                    // The state is read first, because the text depends on its value; with no view
                    // model, viewModelStatusText stays null.
                    if (viewModel != null) {
                        // text for the current state
                        viewModelStatusText = viewModel.getStatusText(getRoot().getContext(), viewModelStateGet);
                    }
            }
        }
        // Uses the same mask as the computation, so the text is written only on passes where it
        // was recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelStatusText);
        }
        // Runs the included toolbar's pending bindings after this layout's, on every pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getState()
        flag 1 (0x2L): toolbarBinding
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
