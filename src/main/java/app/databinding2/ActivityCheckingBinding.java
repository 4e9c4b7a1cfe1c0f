/*
 * Binds the ECG checking screen to a CheckViewModel. setViewModel and the observable callbacks
 * only set dirty bits under a lock. executeBindings then snapshots those bits, re-reads each
 * changed source, moves its observer registration to the current object and writes the result to
 * its view. The included toolbar's binding runs last. The loading and heart-rate values are
 * LiveData, and data binding observes LiveData only after setLifecycleOwner is given an owner,
 * which this binding passes on to the toolbar as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.adapters.ViewAdapter;
import com.jalsanor.ui.check.ing.CheckViewModel;
import com.torvovik.device.TorvovikDevice;

/**
 * Binds the ECG checking screen to a CheckViewModel. Dirty bits: 0x1 toolbar, 0x2 stage, 0x4
 * loading, 0x8 progress, 0x10 secondary progress (the heart rate), 0x40 view model, 0x80
 * invalidate-all.
 */
public class ActivityCheckingBinding extends CheckingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 the app bar, 2 the title, 3 the progress bar, 4 the ECG
        // progress view, 5 the ECG view, 6 the toolbar include and 7 to 10 the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The toolbar include sits inside the app bar at index 1 and lands in slot 6.
        sIncludes.setIncludes(1, new String[]{"include_base_toolbar"}, new int[]{6}, new int[]{R.layout.include_base_toolbar});
        // Views with ids but no binding expressions take slots 7 to 10, after the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.overlay, 8);
        sViewsWithIds.put(R.id.floatingButton, 9);
        sViewsWithIds.put(R.id.subtitleText, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCheckingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 11-slot array, and the private constructor casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCheckingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots: the toolbar and the four view model sources.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.jalsanor.widget.ECGProgressView) bindings[4]
            , (com.torvovik.widget.ECGView) bindings[5]
            , (IncludeBaseToolbarBinding) bindings[6]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags of the views bound by expressions now that they are mapped.
        this.appBar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.ecgProgress.setTag(null);
        this.ecgView.setTag(null);
        setRootTag(root);
        // Starts with a full pass so every view gets a value on the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies inside every mask tested in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // Also invalidates the toolbar, so its bindings rerun too.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while this binding's bits or the toolbar's own bits remain set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the variable id for viewModel.
        if (33 == variableId) {
            // A value that is not a CheckViewModel throws ClassCastException.
            setViewModel((CheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings (0xc0 to 0xd0), so a new view model
            // re-reads all five sources and re-registers all four observers.
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of id 33 and schedules a rebind.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so its own LiveData can be observed.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 1 to 4 match the slot indexes passed to updateRegistration and
        // updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onHeaderBindingChanged((IncludeBaseToolbarBinding) object, fieldId);
            case 1 :
                return onStageChanged((ObservableInt) object, fieldId);
            case 2 :
                // The unchecked cast holds because slot 2 is only registered with the loading
                // LiveData.
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onProgressChanged((ObservableFloat) object, fieldId);
            case 4 :
                return onSecondaryProgressChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderBindingChanged(IncludeBaseToolbarBinding HeaderBinding, int fieldId) {
        return markDirty(fieldId, 0x1L);
    }
    private boolean onStageChanged(ObservableInt ViewModelStage, int fieldId) {
        return markDirty(fieldId, 0x2L);
    }
    private boolean onLoadingChanged(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        return markDirty(fieldId, 0x4L);
    }
    private boolean onProgressChanged(ObservableFloat ViewModelProgress, int fieldId) {
        return markDirty(fieldId, 0x8L);
    }
    private boolean onSecondaryProgressChanged(MutableLiveData<Integer> ViewModelSecondaryProgress, int fieldId) {
        return markDirty(fieldId, 0x10L);
    }
    /**
     * Returns true only when a bit was set, which signals that a rebind is needed.
     */
    private boolean markDirty(int fieldId, long flag) {
        // fieldId 0 means the whole value changed; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them in one locked step, so a change that arrives during the
        // pass sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps this pass on one view model even if setViewModel runs concurrently.
        CheckViewModel viewModel = this.viewModel;
        CharSequence viewModelStatusText = null;
        boolean viewModelLoading = false;
        float viewModelProgress = 0f;
        int viewModelSecondaryProgress = 0;
        TorvovikDevice viewModelDevice = null;

        // 0xfe is every bit except the toolbar's.
        if ((dirtyFlags & 0xfeL) != 0) {
            // The device is read only when the view model changes or on a full invalidate, because
            // no observer is registered for it.
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDevice()
                    viewModelDevice = viewModel.getDevice();
                }
            }
            // Example: if only 0x2 is set (the stage changed), the 0xfe test passes, and this
            // block and its title write are the only ones that run.
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableInt viewModelStage = null;
                if (viewModel != null) {
                    // read viewModel.getStage()
                    viewModelStage = viewModel.getStage();
                }
                // Moves the slot 1 observer to the current stage field, or drops it when the field
                // is null.
                updateRegistration(1, viewModelStage);
                // With no stage field, stage 0 is passed to getStatusText.
                int viewModelStageGet = (viewModelStage != null) ? viewModelStage.get() : 0;
                if (viewModel != null) {
                    // read viewModel.getStatusText(context, viewModel.getStage().get())
                    viewModelStatusText = viewModel.getStatusText(getRoot().getContext(), viewModelStageGet);
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Boolean> viewModelLoadingData = null;
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoadingData = viewModel.getLoading();
                }
                // Registers the loading LiveData in slot 2; without a lifecycle owner, its changes
                // reach no one.
                updateLiveDataRegistration(2, viewModelLoadingData);
                // safeUnbox turns a null value into false.
                viewModelLoading = ViewDataBinding.safeUnbox((viewModelLoadingData != null) ? viewModelLoadingData.getValue() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableFloat viewModelProgressField = null;
                if (viewModel != null) {
                    // read viewModel.getProgress()
                    viewModelProgressField = viewModel.getProgress();
                }
                updateRegistration(3, viewModelProgressField);
                // No progress field yields 0f.
                viewModelProgress = (viewModelProgressField != null) ? viewModelProgressField.get() : 0f;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Integer> viewModelSecondaryProgressData = null;
                if (viewModel != null) {
                    // read viewModel.getSecondaryProgress()
                    viewModelSecondaryProgressData = viewModel.getSecondaryProgress();
                }
                updateLiveDataRegistration(4, viewModelSecondaryProgressData);
                // A null heart-rate value unboxes to 0.
                viewModelSecondaryProgress = ViewDataBinding.safeUnbox((viewModelSecondaryProgressData != null) ? viewModelSecondaryProgressData.getValue() : null);
            }
        }
        // Each view write uses the same mask as its read, so only views whose source changed are
        // touched.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.ecgView.setECGParams(viewModelDevice);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelStatusText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ViewAdapter.setVisibility(this.progressBar, viewModelLoading);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.ecgProgress.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The second value goes to the same ECG progress view through setValue.
            this.ecgProgress.setValue(viewModelSecondaryProgress);
        }
        // The toolbar binding runs after this binding's views are updated.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): viewModel.getStage()
        flag 2 (0x4L): viewModel.getLoading()
        flag 3 (0x8L): viewModel.getProgress()
        flag 4 (0x10L): viewModel.getSecondaryProgress()
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
