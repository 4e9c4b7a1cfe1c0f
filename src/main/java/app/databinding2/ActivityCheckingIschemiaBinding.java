/*
 * Connects the ischemia-check layout to a CheckingViewModel3 presenter. Each presenter property
 * that the layout shows owns one bit in mDirtyFlags, and change callbacks set those bits.
 * executeBindings then reads only the properties whose bits are set and pushes them into the ECG
 * progress view, the ECG view, the progress bar and the two text views. Observable fields and
 * LiveData from the presenter are registered under local ids 1 to 6, and the toolbar under 0, so
 * onFieldChange can map a change back to its bit. Invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to the included toolbar binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.en.jalsanor.R;

public class ActivityCheckingIschemiaBinding extends CheckingIschemiaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, indexed the same way as the bindings array that the private constructor
        // receives.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Index 1, the view cast to AppBarLayout below, hosts the include_base_toolbar include,
        // and its nested binding is placed in slot 7.
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {7},
            new int[] {com.en.jalsanor.R.layout.include_base_toolbar});
        // Views with an id but no expression: content takes slot 8 and divider takes slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.en.jalsanor.R.id.content, 8);
        sViewsWithIds.put(com.en.jalsanor.R.id.divider, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and collects tagged views, the include and the ids above into a
     * ten-element array, then hands it to the private constructor.
     */
    public ActivityCheckingIschemiaBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCheckingIschemiaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one for each onFieldChange case from 0 to 6 and each registration id
        // used in executeBindings.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (com.jalsanor.widget.ECGProgressView) bindings[3]
            , (com.torvovik.widget.ECGView) bindings[6]
            , (app.databinding2.IncludeBaseToolbarBinding) bindings[7]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.appBar.setTag(null);
        this.ecgProgressView.setTag(null);
        this.ecgView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        this.resultText.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass; the field initializer's all-ones value is replaced by
        // 0x100 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so the next pass re-reads
                // every presenter value even if nothing changed.
                mDirtyFlags = 0x100L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the id this binding treats as its presenter variable, the same id passed to
        // notifyPropertyChanged in setPresenter; any other id returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (33 == variableId) {
            setPresenter((com.jalsanor.ui.check.ing.CheckingViewModel3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.jalsanor.ui.check.ing.CheckingViewModel3 Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x80 is in every presenter mask (0x182, 0x184, 0x180, 0x188, 0x190, 0x1a0,
            // 0x1c0). A new presenter, null included, therefore causes every property to be
            // re-read and every observer to be re-registered against the new object.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData bindings observe with the same owner as this
        // binding's LiveData registrations under ids 4 to 6.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets bit 1 << localFieldId. For example, id 3 (statusCode) sets 0x8.
        // Unknown ids return false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding2.IncludeBaseToolbarBinding) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangePressureValue((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeStatusCode((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeCurrentStep((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeLoadingState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeDataReady((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding2.IncludeBaseToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the bit and returns true to request
        // a rebind. Bit 0x1 lies outside the 0x1fe test in executeBindings, so a toolbar change
        // reads nothing from the presenter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.databinding.ObservableFloat Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePressureValue(androidx.databinding.ObservableInt PressureValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatusCode(androidx.databinding.ObservableInt StatusCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentStep(androidx.lifecycle.MutableLiveData<java.lang.Integer> CurrentStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataReady(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DataReady, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // These defaults are what the views receive when the presenter or one of its properties is
        // null: 0, false, 0f or null text.
        long dirtyFlags = 0;
        int currentStep = 0;
        com.torvovik.device.TorvovikDevice presenterDevice = null;
        com.jalsanor.ui.check.ing.CheckingViewModel3 presenter = this.presenter;
        java.lang.Boolean loadingStateValue = null;
        androidx.databinding.ObservableFloat progressObservable = null;
        boolean dataReady = false;
        java.lang.Boolean dataReadyValue = null;
        androidx.databinding.ObservableInt presenterPressureValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presenterCurrentStep = null;
        java.lang.Integer currentStepValue = null;
        int presenterPressureValueGet = 0;
        int pressureValue = 0;
        int presenterRemainingSeconds = 0;
        boolean loading = false;
        java.lang.CharSequence resultTextAndroidStringCheckingRemainTimeValueVar = null;
        float progressObservableGet = 0f;
        float safeUnboxProgressObservableGet = 0f;
        java.lang.CharSequence statusCodeObservableGetResourcesStatusText = null;
        androidx.databinding.ObservableInt statusCodeObservable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterLoadingState = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterDataReady = null;
        int statusCodeObservableGet = 0;

        // The flags are snapshotted and cleared under the lock. A change that arrives while views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x1fe covers bits 0x2 through 0x100, which is every bit except the toolbar's.
        if ((dirtyFlags & 0x1feL) != 0) {

                // 0x182 is progressFraction (0x2) | presenter (0x80) | full invalidate (0x100);
                // each mask below has the same shape with its own property bit.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (presenter != null) {
                            // read presenter.progressFraction
                            progressObservable = presenter.getProgressFraction();
                        }
                        // Registering under id 1 routes later changes of this ObservableFloat to
                        // onChangeProgress.
                        updateRegistration(1, progressObservable);


                        if (progressObservable != null) {
                            // read presenter.progressFraction.get()
                            progressObservableGet = progressObservable.get();
                        }
                        // read safeUnbox(presenter.progressFraction.get())
                        safeUnboxProgressObservableGet = androidx.databinding.ViewDataBinding.safeUnbox(progressObservableGet);
                }
                // Worked case: only pressureValue changes, so dirtyFlags is 0x4. Both 0x4 & 0x1fe
                // and 0x4 & 0x184 are nonzero while every other mask gives zero, so only
                // resultText is rewritten.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (presenter != null) {
                            // read presenter.pressureValue
                            presenterPressureValue = presenter.getPressureValue();
                        }
                        updateRegistration(2, presenterPressureValue);


                        if (presenterPressureValue != null) {
                            // read presenter.pressureValue.get()
                            presenterPressureValueGet = presenterPressureValue.get();
                        }
                        // read safeUnbox(presenter.pressureValue.get())
                        pressureValue = androidx.databinding.ViewDataBinding.safeUnbox(presenterPressureValueGet);
                        // With no presenter, presenterRemainingSeconds stays 0 and the string
                        // below is still formatted, so resultText shows checking_remain_time with
                        // 0.
                        if(presenter != null) {
                            // read presenter.remainingSeconds(pressureValue)
                            presenterRemainingSeconds = presenter.remainingSeconds(pressureValue);
                        }

                        resultTextAndroidStringCheckingRemainTimeValueVar = resultText.getResources().getString(R.string.checking_remain_time, presenterRemainingSeconds);
                }
            // The device is not observed; it is re-read only when the presenter is replaced or
            // everything is invalidated.
            if((dirtyFlags & 0x180L) != 0) {

                if (presenter != null) {
                    // read presenter.getDevice()
                    presenterDevice = presenter.getDevice();
                }
            }
            if((dirtyFlags & 0x188L) != 0) {

                if (presenter != null) {
                    // read presenter.statusCode
                    statusCodeObservable = presenter.getStatusCode();
                }
                // Registering under id 3 routes later statusCode changes to onChangeStatusCode.
                updateRegistration(3, statusCodeObservable);


                if (statusCodeObservable != null) {
                    // read presenter.statusCode.get()
                    statusCodeObservableGet = statusCodeObservable.get();
                }


                // The text is built from the root view's context and the raw status code, and it
                // stays null when there is no presenter.
                if (presenter != null) {
                    // read presenter.getStatusText(context, safeUnbox(presenter.statusCode.get()))
                    statusCodeObservableGetResourcesStatusText = presenter.getStatusText(getRoot().getContext(), statusCodeObservableGet);
                }
            }
            if((dirtyFlags & 0x190L) != 0) {

                if (presenter != null) {
                    // read presenter.getCurrentStep()
                    presenterCurrentStep = presenter.getCurrentStep();
                }
                // LiveData registrations observe through the lifecycle owner set on this binding.
                updateLiveDataRegistration(4, presenterCurrentStep);


                // A null LiveData or a null value leaves currentStepValue null, and safeUnbox
                // turns that into 0.
                if (presenterCurrentStep != null) {
                    // read presenter.getCurrentStep().getValue()
                    currentStepValue = presenterCurrentStep.getValue();
                }
                // read safeUnbox(presenter.getCurrentStep().getValue())
                currentStep = androidx.databinding.ViewDataBinding.safeUnbox(currentStepValue);
            }
            if((dirtyFlags & 0x1a0L) != 0) {

                if (presenter != null) {
                    // read presenter.getLoadingState()
                    presenterLoadingState = presenter.getLoadingState();
                }
                updateLiveDataRegistration(5, presenterLoadingState);


                // A missing loading value becomes false after safeUnbox, and that false is what
                // the progress bar adapter receives.
                if (presenterLoadingState != null) {
                    // read presenter.getLoadingState().getValue()
                    loadingStateValue = presenterLoadingState.getValue();
                }
                // read safeUnbox(presenter.getLoadingState().getValue())
                loading = androidx.databinding.ViewDataBinding.safeUnbox(loadingStateValue);
            }
            if((dirtyFlags & 0x1c0L) != 0) {

                if (presenter != null) {
                    // read presenter.getDataReady()
                    presenterDataReady = presenter.getDataReady();
                }
                updateLiveDataRegistration(6, presenterDataReady);


                // Likewise, a missing dataReady value ends as false.
                if (presenterDataReady != null) {
                    // read presenter.getDataReady().getValue()
                    dataReadyValue = presenterDataReady.getValue();
                }
                // read safeUnbox(presenter.getDataReady().getValue())
                dataReady = androidx.databinding.ViewDataBinding.safeUnbox(dataReadyValue);
            }
        }
        // View updates come after all reads, and each view is touched only when its mask matches;
        // 0x1c0 means dataReady, presenter or full invalidate.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.ecgProgressView.setIconAnimShow(dataReady);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.ecgProgressView.setProgress(safeUnboxProgressObservableGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // currentStep is 0 when no step value is set.
            this.ecgProgressView.setValue(currentStep);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Receives null when there is no presenter.
            this.ecgView.setECGParams(presenterDevice);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            com.jalsanor.adapter.databinding.adapters.ViewAdapter.setVisibility(this.progressBar, loading);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusCodeObservableGetResourcesStatusText);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, resultTextAndroidStringCheckingRemainTimeValueVar);
        }
        // The included toolbar's pending bindings run on every pass, after this layout's own
        // views.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): presenter.progressFraction
        flag 2 (0x4L): presenter.pressureValue
        flag 3 (0x8L): presenter.statusCode
        flag 4 (0x10L): presenter.currentStep
        flag 5 (0x20L): presenter.loadingState
        flag 6 (0x40L): presenter.dataReady
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
    flag mapping end*/
}
