/*
 * Drives the blood pressure layout from a BloodPressureViewModel through one dirty-bit word.
 * Setters and onFieldChange only set bits under the object lock and request a rebind.
 * executeBindings then swaps the bits out and recomputes only the values whose masks match.
 * Observable and LiveData slots are re-pointed in that same pass, so field changes keep arriving
 * at onFieldChange. The included toolbar keeps its own flags, but invalidation, pending checks,
 * lifecycle owner and execution are all passed through to it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvovik.device.data.BloodPressureData;
import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.ui.check.bloodpressure.BloodPressureDegreeView;
import com.jalsanor.ui.check.bloodpressure.BloodPressureScaleView;
import com.jalsanor.ui.check.bloodpressure.BloodPressureViewModel;

/**
 * Binds the blood pressure check screen: the view model's systolic, state, running and reading are
 * observed and pushed into the gauge, the texts and the retry button, and the included toolbar is
 * bound along with it.
 */
public class BloodPressureCheckBinding extends BloodPressureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen binding slots. The toolbar include sits inside the view at slot 1 and its
        // binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {9},
            new int[] { R.layout.include_base_toolbar});
        // Views with ids but no expressions, mapped to slots 10 to 16 so mapBindings can hand them
        // to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pressure_layout, 10);
        sViewsWithIds.put(R.id.systolic_prefix, 11);
        sViewsWithIds.put(R.id.diastolic_prefix, 12);
        sViewsWithIds.put(R.id.hr_prefix, 13);
        sViewsWithIds.put(R.id.systolic_unit, 14);
        sViewsWithIds.put(R.id.diastolic_unit, 15);
        sViewsWithIds.put(R.id.hr_unit, 16);
    }
    /**
     * Bits of pending work: 0x1 toolbar, 0x2 systolic, 0x4 state, 0x8 running, 0x10 the blood
     * pressure LiveData, 0x20 the view model and 0x40 a full invalidate. It starts at -1, with
     * every bit set, and the constructor's invalidateAll replaces that with 0x40.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public BloodPressureCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BloodPressureCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: slot 0 is the toolbar, 1 systolic, 2 state, 3 running, 4 the blood
        // pressure LiveData; onFieldChange uses the same numbers.
        super(bindingComponent, root, 5
            , (AppBarLayout) bindings[1]
            , (Button) bindings[8]
            , (BloodPressureDegreeView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (IncludeBaseToolbarBinding) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (BloodPressureScaleView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find the bound views, now that each view is held in
        // a field.
        this.appBar.setTag(null);
        this.retryButton.setTag(null);
        this.degreeView.setTag(null);
        this.diastolicText.setTag(null);
        this.hrText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.scaleView.setTag(null);
        this.stateText.setTag(null);
        this.systolicText.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask executeBindings tests, so this one bit refreshes every
                // view. The toolbar is invalidated separately because its flags are its own.
                mDirtyFlags = 0x40L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit is set here or the included toolbar still has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the id setViewModel passes to notifyPropertyChanged; any other id returns false so
        // the caller can tell the variable was not taken.
        if (33 == variableId) {
            setViewModel((BloodPressureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar's LiveData follows the same lifecycle; without an owner,
        // LiveData expressions are not observed.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setViewModel(@Nullable BloodPressureViewModel ViewModel) {
        // Sets 0x20, which every executeBindings mask includes. A new view model therefore
        // refreshes all bound views and moves every registration to its observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true marks the binding dirty and schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeBaseToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSystolic((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelState((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelRunning((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBloodPressure((MutableLiveData<BloodPressureData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(IncludeBaseToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 means the whole observable changed. Any other field id is ignored and returns
        // false, and the other four handlers follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSystolic(ObservableInt ViewModelSystolic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(ObservableInt ViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRunning(ObservableBoolean ViewModelRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBloodPressure(MutableLiveData<BloodPressureData> ViewModelBloodPressure, int fieldId) {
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
        // Flags are read and cleared under the lock, so a change arriving mid-pass sets fresh bits
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSystolicGet = 0;
        BloodPressureViewModel viewModel = mViewModel;
        String viewModelRunningText = null;
        ObservableBoolean viewModelRunning = null;
        boolean viewModelRunningGet = false;
        int viewModelSystolicSafeUnbox = 0;
        ObservableInt viewModelSystolic = null;
        CheckClickListener viewModelCheckClick = null;
        String bloodPressureHrString = null;
        String bloodPressureDiastolicString = null;
        String bloodPressureSystolicString = null;
        CharSequence viewModelStateString = null;
        ObservableInt viewModelState = null;
        int viewModelStateGet = 0;
        int bloodPressureHr = 0;
        int bloodPressureDiastolic = 0;
        int bloodPressureSystolic = 0;
        BloodPressureData bloodPressureData = null;
        LiveData<BloodPressureData> viewModelBloodPressure = null;

        // 0x7e covers every bit but the toolbar's 0x1, so a toolbar-only change skips all reads
        // and only runs the toolbar bindings at the end. For example, a systolic change sets 0x2,
        // so only the 0x62 block runs and only the scale view is updated.
        if ((dirtyFlags & 0x7eL) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                    // With no view model the listener stays null, and the button's click listener
                    // is removed.
                    if (viewModel != null) {
                        // read viewModel::checkClick
                        viewModelCheckClick = ((mViewModelCheckClickCheckClickListener == null) ? (mViewModelCheckClickCheckClickListener = new CheckClickListener()) : mViewModelCheckClickCheckClickListener).setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.systolic
                        viewModelSystolic = viewModel.getSystolic();
                    }
                    // Moves slot 1 to the current ObservableInt, or drops it when null, so later
                    // changes reach onChangeViewModelSystolic.
                    updateRegistration(1, viewModelSystolic);

                    // With no observable the value stays 0 and the scale view is set to 0.
                    // Otherwise a reading such as 120 passes through unboxing unchanged into
                    // BloodPressureScaleView.setValue.
                    if (viewModelSystolic != null) {
                        // read viewModel.systolic.get()
                        viewModelSystolicGet = viewModelSystolic.get();
                    }
                // read safeUnbox(Integer.valueOf(viewModel.systolic.get()))
                viewModelSystolicSafeUnbox = ViewDataBinding.safeUnbox(Integer.valueOf(viewModelSystolicGet));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.state
                        viewModelState = viewModel.getState();
                    }
                    updateRegistration(2, viewModelState);

                    if (viewModelState != null) {
                        // read viewModel.state.get()
                        viewModelStateGet = viewModelState.get();
                    }
            // Derived from the raw state int and the root's Context. It stays null, clearing
            // stateText, when there is no view model.
            if (viewModel != null) {
                // read viewModel.getStateText(viewModel.state.get())
                viewModelStateString = viewModel.getStateText(getRoot().getContext(), viewModelStateGet);
            }
            }
            // Running picks the retry button text: true gives check_blood_pressure_end, and false
            // gives check_blood_pressure_start. false is also the value when the observable or the
            // view model is null.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.running
                    viewModelRunning = viewModel.getRunning();
                }
                updateRegistration(3, viewModelRunning);

                if (viewModelRunning != null) {
                    // read viewModel.running.get()
                    viewModelRunningGet = viewModelRunning.get();
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelRunningGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read viewModel.running.get() ? @string/check_blood_pressure_end : @string/check_blood_pressure_start
                viewModelRunningText = retryButton.getResources().getString((viewModelRunningGet) ? (R.string.check_blood_pressure_end) : (R.string.check_blood_pressure_start));
            }
            // The reading comes from getResult. Observing it needs a lifecycle owner set on this
            // binding.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bloodPressure
                    viewModelBloodPressure = viewModel.getResult();
                }
                // Points slot 4 at the current LiveData, replacing any earlier one, so new
                // readings reach onChangeViewModelBloodPressure.
                updateLiveDataRegistration(4, viewModelBloodPressure);

                if (viewModelBloodPressure != null) {
                    // read viewModel.bloodPressure.getValue()
                    bloodPressureData = viewModelBloodPressure.getValue();
                }

            // With no reading yet, all three numbers stay 0. The texts then show "0" and the
            // degree view receives null.
            if (bloodPressureData != null) {
                bloodPressureHr = bloodPressureData.getHr();
                bloodPressureDiastolic = bloodPressureData.getDiastolic();
                bloodPressureSystolic = bloodPressureData.getSystolic();
            }

                bloodPressureHrString = String.valueOf(bloodPressureHr);
                bloodPressureDiastolicString = String.valueOf(bloodPressureDiastolic);
                bloodPressureSystolicString = String.valueOf(bloodPressureSystolic);
            }
        }
        // Each view is written only when its own bits are set, using the values computed above.
        if ((dirtyFlags & 0x60L) != 0) {
            this.retryButton.setOnClickListener(viewModelCheckClick);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.retryButton, viewModelRunningText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.degreeView.setBloodPressureData(bloodPressureData);
            TextViewBindingAdapter.setText(this.diastolicText, bloodPressureDiastolicString);
            TextViewBindingAdapter.setText(this.hrText, bloodPressureHrString);
            TextViewBindingAdapter.setText(this.systolicText, bloodPressureSystolicString);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BloodPressureScaleView.setValue(this.scaleView, viewModelSystolicSafeUnbox);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.stateText, viewModelStateString);
        }
        // Runs the included toolbar's pending bindings in the same pass, after this layout's
        // views.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    /**
     * Created on first need and reused; later passes only swap its target view model.
     */
    private CheckClickListener mViewModelCheckClickCheckClickListener;

    public static class CheckClickListener implements View.OnClickListener{
        private BloodPressureViewModel value;
        /**
         * Returns null for a null model, so setOnClickListener clears the button's listener
         * instead of installing this one.
         */
        public CheckClickListener setValue(BloodPressureViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to toggleMeasure; it is only installed while value is
            // non-null.
            this.value.toggleMeasure(arg0);
        }
    }
}
