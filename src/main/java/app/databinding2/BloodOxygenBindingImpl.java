/*
 * Keeps the blood-oxygen screen's views in step with its view model through one bit mask of dirty
 * flags. Setters and change callbacks only mark bits under the object lock and ask for a rebind.
 * executeBindings later takes and clears the mask, reads the countdown, state and measurement data
 * from the view model, re-registers observers on them, and writes text, visibility and scale
 * values to the views. Bits 0x1 and 0x8 track the included toolbar and mark bindings, 0x2, 0x4 and
 * 0x10 the three observed values, 0x20 a new view model and 0x40 a full refresh. The included
 * bindings are invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.torvovik.device.data.BloodOxygenData;
import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.adapters.ViewAdapter;
import com.jalsanor.ui.check.bloodoxygen.BloodOxygenViewModel;
import com.jalsanor.utils.TimeUtils;

import java.util.Locale;

/**
 * 血氧检测界面的数据绑定
 */
public class BloodOxygenBindingImpl extends BloodOxygenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Of the 16 binding slots, slot 9 receives the binding of the mark layout included under
        // the view in slot 0. Slot 8 receives the toolbar binding included under the view in slot
        // 1, which the constructor casts to the app bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"mark"},
            new int[] {9},
            new int[] {R.layout.mark});
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {8},
            new int[] {R.layout.include_base_toolbar});
        // Views that have an id but no binding expression get slots 10 to 15 here, so mapBindings
        // can still place them in the array that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scale_layout, 10);
        sViewsWithIds.put(R.id.perfusion_prefix, 11);
        sViewsWithIds.put(R.id.collect_time_prefix, 12);
        sViewsWithIds.put(R.id.pulse_strength_prefix, 13);
        sViewsWithIds.put(R.id.pulse_strength, 14);
        sViewsWithIds.put(R.id.data_view, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with the
     * single full-refresh bit 0x40. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public BloodOxygenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-element array from the two static
        // tables. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BloodOxygenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots that onFieldChange handles, ids 0 to 4.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (com.jalsanor.ui.check.bloodoxygen.BloodOxygenDataView) bindings[15]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (IncludeBaseToolbarBinding) bindings[8]
            , (MarkBinding) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (com.jalsanor.ui.check.bloodoxygen.BloodOxygenScaleView) bindings[4]
            , (com.jalsanor.ui.check.bloodoxygen.BloodOxygenPulseStrengthView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.jalsanor.ui.check.bloodoxygen.BloodOxygenScaleView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // These views carried a binding tag in the layout that mapBindings used to find them.
        // Clearing it leaves the tag free for other code.
        this.appBar.setTag(null);
        this.countdownView.setTag(null);
        this.finishButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.perfusionText.setTag(null);
        this.bloodOxygenScale.setTag(null);
        this.pulseRateScale.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so nothing is written to the views before executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any pending partial bits. That is harmless because
        // 0x40 is part of every mask executeBindings tests, so every view group is recomputed
        // anyway.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own flags, so they are invalidated separately before
        // the rebind is requested.
        toolbarLayout.invalidateAll();
        markBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first under the lock. The included bindings are
        // asked only if nothing is pending here, and any single pending binding makes the result
        // true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (markBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the same variable id that setViewModel reports through notifyPropertyChanged. Any
        // other id leaves the binding unchanged and returns false, so the caller can tell the
        // variable was not accepted.
        if (33 == variableId) {
            setViewModel((com.jalsanor.ui.check.bloodoxygen.BloodOxygenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsanor.ui.check.bloodoxygen.BloodOxygenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in each of the masks 0x62, 0x64 and 0x70, so a new view model recomputes and
            // re-registers all three observed values. The constant mark text is not reset, because
            // it needs 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets LiveData used inside the toolbar and mark layouts observe
        // with the same lifecycle as this screen.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        markBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration. executeBindings registers the countdown
        // LiveData as 1, the state ObservableInt as 2 and the data LiveData as 4, while 0 and 3
        // belong to the toolbar and mark bindings. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
            case 1 :
                return onTimeChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onObservableChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onMarkChanged((MarkBinding) object, fieldId);
            case 4 :
                return onDataChanged((androidx.lifecycle.MutableLiveData<com.torvovik.device.data.BloodOxygenData>) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(IncludeBaseToolbarBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets a dirty bit, and other field ids are
        // reported as not handled. The four handlers below follow the same pattern, each with its
        // own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> Time, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onObservableChanged(androidx.databinding.ObservableInt Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMarkChanged(MarkBinding Mark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged(androidx.lifecycle.MutableLiveData<com.torvovik.device.data.BloodOxygenData> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change that arrives while views
        // are being written sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BloodOxygenViewModel viewModel2 = this.viewModel;
        byte viewModelDataBloodOxygen = 0;
        BloodOxygenData viewModelDataGetValue = null;
        java.lang.String viewModelCountdown;
        boolean viewModelTimeReachedTotal;
        java.lang.CharSequence viewModelStateText;
        byte viewModelDataPulseRate;
        java.lang.String viewModelDataPerfusionText;

        // 0x76 is the union of the three value masks. When none of their bits is set, for example
        // when only 0x1 or 0x8 from an included binding changed, every computed value falls back
        // to null, false or 0 and only the included bindings are executed below.
        if ((dirtyFlags & 0x76L) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<java.lang.Long> viewModelTime;
                int viewModelTotalTime;
                if (viewModel2 != null) {
                    // read viewModel.time
                    viewModelTime = viewModel2.getCountdown();
                    // 达到该时长后显示完成按钮
                    viewModelTotalTime = 30;
                } else {
                    viewModelTime = null;
                    viewModelTotalTime = 0;
                }
                // Registering again on every recompute moves the observer in slot 1 onto the
                // current view model's LiveData. Without a view model the slot is registered with
                // null.
                updateLiveDataRegistration(1, viewModelTime);
                // safeUnbox turns a missing or unset value into 0L, so the countdown then shows
                // the formatted zero time.
                long viewModelTimeGetValue = safeUnbox(viewModelTime != null ? viewModelTime.getValue() : null);
                viewModelCountdown = TimeUtils.formatTime(getRoot().getContext(), viewModelTimeGetValue);
                // With a view model the limit is 30, so a value of 29 hides the finish button and
                // a value of 30 or more shows it.
                viewModelTimeReachedTotal = viewModelTimeGetValue >= viewModelTotalTime;
            } else {
                viewModelCountdown = null;
                viewModelTimeReachedTotal = false;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableInt viewModelState;
                if (viewModel2 != null) {
                    // read viewModel.state
                    viewModelState = viewModel2.getState();
                } else {
                    viewModelState = null;
                }
                updateRegistration(2, viewModelState);
                // A null ObservableInt reads as state 0. getStateText is still called only when a
                // view model exists, so the status text is null otherwise.
                int viewModelStateInt = viewModelState != null ? viewModelState.get() : 0;
                if (viewModel2 != null) {
                    // read viewModel.stateText(viewModel.state.int)
                    viewModelStateText = viewModel2.getStateText(getRoot().getContext(), viewModelStateInt);
                } else {
                    viewModelStateText = null;
                }
            } else {
                viewModelStateText = null;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<BloodOxygenData> viewModelData;
                if (viewModel2 != null) {
                    // read viewModel.data
                    viewModelData = viewModel2.getData();
                } else {
                    viewModelData = null;
                }
                updateLiveDataRegistration(4, viewModelData);
                if (viewModelData != null) {
                    // getValue can be null before any data has been posted. The branch below then
                    // binds 0 to both scales and "0.00" to the perfusion text.
                    viewModelDataGetValue = viewModelData.getValue();
                }
                float viewModelDataPerfusionIndex;
                if (viewModelDataGetValue != null) {
                    viewModelDataBloodOxygen = viewModelDataGetValue.getBloodOxygen();
                    viewModelDataPerfusionIndex = viewModelDataGetValue.getPerfusionIndex();
                    viewModelDataPulseRate = viewModelDataGetValue.getPulseRate();
                } else {
                    viewModelDataBloodOxygen = 0;
                    viewModelDataPulseRate = 0;
                    viewModelDataPerfusionIndex = 0f;
                }
                // read String.format(Locale.ENGLISH, "%.2f", viewModel.data.getValue().perfusionIndex)
                viewModelDataPerfusionText = java.lang.String.format(Locale.ENGLISH, "%.2f", viewModelDataPerfusionIndex);
            } else {
                viewModelDataPerfusionText = null;
                viewModelDataPulseRate = 0;
            }
        } else {
            viewModelDataPerfusionText = null;
            viewModelCountdown = null;
            viewModelStateText = null;
            viewModelTimeReachedTotal = false;
            viewModelDataPulseRate = 0;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.countdownView, viewModelCountdown);
            ViewAdapter.setVisible(this.finishButton, viewModelTimeReachedTotal);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The mark text is a fixed string resource, so it is set only on a full refresh (0x40)
            // and not on view model or data changes.
            markBinding.setText(getRoot().getResources().getString(R.string.check_blood_oxygen_plethysmogram));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.perfusionText, viewModelDataPerfusionText);
            // The byte values from BloodOxygenData go to the scales unchanged.
            this.bloodOxygenScale.setValue(viewModelDataBloodOxygen);
            this.pulseRateScale.setValue(viewModelDataPulseRate);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStateText);
        }
        // The included bindings run last, so their own pending changes are flushed in the same
        // pass as this binding's.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(markBinding);
    }
}
