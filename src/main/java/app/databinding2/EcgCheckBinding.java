/*
 * Binds an ECG checking layout to a CheckingViewModel. It fills in a connection icon, countdown,
 * battery, seconds and duration texts, and the ECG view's parameters. Setting the view model, or a
 * change in any registered observable, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits, recomputes only the values whose bits are
 * set, and writes them into the views. The included toolbar binding is invalidated, given the
 * lifecycle owner, checked for pending work and executed together with this one.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EcgCheckBinding extends NLeadCheckingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots cover every index the constructor reads: 0 is the root LinearLayout, 8 is
        // the included toolbar, 9 to 15 are the id-only views registered below, and 1 to 7 are the
        // other views passed to the superclass.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // The include sits inside the view in slot 1, and its binding lands in slot 8, which the
        // constructor casts to IncludeBaseToolbarBinding.
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {8},
            new int[] {com.en.jalsanor.R.layout.include_base_toolbar});
        // Views that have an id but no binding expression; each id maps to the slot the
        // constructor reads it from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.en.jalsanor.R.id.content, 9);
        sViewsWithIds.put(com.en.jalsanor.R.id.contentHor, 10);
        sViewsWithIds.put(com.en.jalsanor.R.id.imageTime, 11);
        sViewsWithIds.put(com.en.jalsanor.R.id.split, 12);
        sViewsWithIds.put(com.en.jalsanor.R.id.imageHR, 13);
        sViewsWithIds.put(com.en.jalsanor.R.id.line, 14);
        sViewsWithIds.put(com.en.jalsanor.R.id.imgPower, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Pending-work bits are 0x1 toolbar, 0x2 connect status, 0x4 countdown, 0x8 battery, 0x10
     * seconds, 0x20 duration, 0x40 view model and 0x80 full refresh. The constructor's
     * invalidateAll replaces the starting -1 with 0x80. Every mask in executeBindings includes
     * 0x40 and 0x80, so a new view model or a full refresh recomputes every value.
     */
    private long mDirtyFlags = -1L;

    public EcgCheckBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private EcgCheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable indices, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.torvovik.widget.ECGView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (IncludeBaseToolbarBinding) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        // mapBindings needed the bound views' tags only to find them, so they are cleared once the
        // fields hold the views.
        this.appBar.setTag(null);
        this.backIcon.setTag(null);
        this.titleText.setTag(null);
        this.ecgView.setTag(null);
        this.heartRateText.setTag(null);
        this.timeText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing replaces any partial bits with the full-refresh
                // bit, which is enough because 0x80 is in every mask.
                mDirtyFlags = 0x80L;
        }
        // The included toolbar keeps its own flags, so it is invalidated separately before the
        // rebind is requested.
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the viewModel variable id, the same id passed to notifyPropertyChanged. A value of
        // another type fails the cast with ClassCastException, and any other id returns false to
        // show the variable was not taken.
        if (33 == variableId) {
            setViewModel((com.jalsanor.ui.check.ing.CheckingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsanor.ui.check.ing.CheckingViewModel ViewModel) {
        // The field is written before the bit is set and the rebind requested, so the next
        // executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData registered in executeBindings is observed through this owner; the toolbar gets
        // the same owner so its own observers follow the same lifecycle.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration or updateLiveDataRegistration: 1
        // connect status, 2 countdown, 3 battery, 4 seconds, 5 duration, and 0 the toolbar.
        // Returning true asks for a rebind, and unknown indices return false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
            case 1 :
                return onConnectStatusChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onBatteryChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onSecondsChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onDurationChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(IncludeBaseToolbarBinding Toolbar, int fieldId) {
        // Only field id 0 sets the bit; any other field id is left unhandled and returns false,
        // here and in the five handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onConnectStatusChanged(androidx.databinding.ObservableInt ConnectStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onBatteryChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Battery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onSecondsChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> Seconds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    private boolean onDurationChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Duration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step. A change that arrives while views are
        // being written sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at 0 or null, which is what the views receive when viewModel is null.
        int viewModelConnectIcon = 0;
        java.lang.String viewModelBatteryFormatPercent = null;
        androidx.databinding.ObservableInt viewModelConnectStatus = null;
        com.jalsanor.ui.check.ing.CheckingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDuration = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBattery = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSeconds = null;
        int viewModelBatteryGetValue = 0;
        int viewModelSecondsGetValue = 0;
        java.lang.String viewModelDurationValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelCount = null;
        int viewModelConnectStatusGet = 0;
        java.lang.String viewModelSecondsValueFormatTime = null;
        java.lang.String viewModelCountValueText = null;
        com.torvovik.device.TorvovikDevice viewModelDevice = null;

        // 0xfe is every bit except the toolbar's 0x1, and no view mask below includes 0x1. A
        // toolbar-only change therefore skips all reads and writes, and only executeBindingsOn
        // runs.
        if ((dirtyFlags & 0xfeL) != 0) {

            // The device is not registered as an observable, so only a new view model or a full
            // refresh reads it again.
            if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getDevice()
                        viewModelDevice = viewModel.getDevice();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getConnectStatus()
                        viewModelConnectStatus = viewModel.getConnectStatus();
                    }
                // Registering again at index 1 moves the listener to the current model's
                // ObservableInt; with no view model, null is passed and the earlier listener is
                // dropped.
                updateRegistration(1, viewModelConnectStatus);

                // read viewModel.getConnectStatus().get()
                viewModelConnectStatusGet = (viewModelConnectStatus != null) ? viewModelConnectStatus.get() : 0;
                // A missing observable reads as status 0, which is still passed on. For example,
                // status 2 gives getConnectIcon(2), whose result goes to backIcon below, while no
                // view model leaves icon 0.
                if (viewModel != null) {
                    // read viewModel.getConnectIcon(viewModel.getConnectStatus().get())
                    viewModelConnectIcon = viewModel.getConnectIcon(viewModelConnectStatusGet);
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCountdownLiveData()
                        viewModelCount = viewModel.getCountdownLiveData();
                    }
                // Unboxing turns a null value into 0, so an empty countdown shows "0" in
                // heartRateText and a value of 12 shows "12".
                updateLiveDataRegistration(2, viewModelCount);

                // read String.valueOf(viewModel.getCountdownLiveData().getValue())
                viewModelCountValueText = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox((viewModelCount != null) ? viewModelCount.getValue() : null));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBatteryLiveData()
                        viewModelBattery = viewModel.getBatteryLiveData();
                    }
                updateLiveDataRegistration(3, viewModelBattery);

                // read viewModel.getBatteryLiveData().getValue()
                viewModelBatteryGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelBattery != null) ? viewModelBattery.getValue() : null);
                // A null battery value is formatted as 0; with no view model the text for
                // valueText stays null.
                if (viewModel != null) {
                    // read viewModel.formatPercent(viewModel.getBatteryLiveData().getValue())
                    viewModelBatteryFormatPercent = viewModel.formatPercent(viewModelBatteryGetValue);
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSecondsLiveData()
                        viewModelSeconds = viewModel.getSecondsLiveData();
                    }
                updateLiveDataRegistration(4, viewModelSeconds);

                // read viewModel.getSecondsLiveData().getValue()
                viewModelSecondsGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelSeconds != null) ? viewModelSeconds.getValue() : null);
                // formatTime also gets 0 for a null value, and its result is written to titleText.
                if (viewModel != null) {
                    // read viewModel.formatTime(viewModel.getSecondsLiveData().getValue())
                    viewModelSecondsValueFormatTime = viewModel.formatTime(viewModelSecondsGetValue);
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDurationLiveData()
                        viewModelDuration = viewModel.getDurationLiveData();
                    }
                updateLiveDataRegistration(5, viewModelDuration);

                // Duration is already a String and goes to timeText unchanged, or null when the
                // LiveData or its value is missing.
                if (viewModelDuration != null) {
                    // read viewModel.getDurationLiveData().getValue()
                    viewModelDurationValue = viewModelDuration.getValue();
                }
            }
        }
        // Views are written only after all values are computed, each under the same mask that
        // computed its value, so one changed bit touches only the views that depend on it.
        if ((dirtyFlags & 0xc2L) != 0) {
            com.jalsanor.adapter.databinding.BindingAdapters.ImageViewAdapter.setImageResource(this.backIcon, viewModelConnectIcon);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSecondsValueFormatTime);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.ecgView.setECGParams(viewModelDevice);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heartRateText, viewModelCountValueText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelDurationValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelBatteryFormatPercent);
        }
        // The toolbar's pending bindings run on every pass, including passes triggered only by the
        // toolbar bit.
        executeBindingsOn(toolbarBinding);
    }
}
