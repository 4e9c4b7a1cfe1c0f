/*
 * Binds a DeviceCheckViewModel to the checking layout: a step time, a connection status text, a
 * temperature and its unit text, a progress flag and the device parameters for the ECG view, plus
 * the included toolbar. Setters and change callbacks OR their bit into mDirtyFlags under the
 * object lock and then request a rebind. executeBindings takes a snapshot of the flags and clears
 * them, recomputes only the values whose masks match, re-points the observers at the view model's
 * current observables, and then writes each affected view. Observer slots 0 to 5 in onFieldChange
 * map to dirty bits 0x1 to 0x20.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torvovik.device.TorvovikDevice;
import com.torvovik.widget.ECGView;
import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalsanor.adapter.databinding.adapters.ViewAdapter;
import com.jalsanor.ui.check.ing.DeviceCheckViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binds a DeviceCheckViewModel to the checking screen. Dirty bits: 0x1 toolbar, 0x2 stepIndex, 0x4
 * connectStatus, 0x8 temperature, 0x10 connectProgress, 0x20 temperatureText, 0x40 checkingState and
 * 0x80 invalidate-all.
 */
public class EcgCheckingBindingImpl extends ActivityCheckingSeatCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80 before
     * the first bind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Marks the include_base_toolbar layout, inside the view at slot 1 (the app bar), to be
        // mapped into slot 8 as a nested binding.
        sIncludes.setIncludes(1, new String[]{"include_base_toolbar"}, new int[]{8}, new int[]{R.layout.include_base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 9);
        sViewsWithIds.put(R.id.centerLine, 10);
        sViewsWithIds.put(R.id.image, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.done, 13);
    }

    public EcgCheckingBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings walks the inflated tree once and fills a 14-element array that the private
        // constructor unpacks by index.
        this(component, view, mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }
    @Override
    public void setCheckingState(@Nullable DeviceCheckViewModel checkingState) {

        this.mCheckingState = checkingState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DeviceCheckViewModel checkingState = mCheckingState;
        boolean connectProgress = false;
        String temperatureText = null;
        TorvovikDevice device;
        CharSequence statusText;
        String temperature;
        String stepTime;

        // 0xfe is every bit except the toolbar bit 0x1, so a toolbar-only change skips all
        // recomputation and falls to the defaults below.
        if ((dirtyFlags & 0xfeL) != 0L) {
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableInt stepIndex;
                if (checkingState != null) {
                    stepIndex = checkingState.getStepIndex();
                } else {
                    stepIndex = null;
                }
                // Moves observer slot 1 onto the current step index, so later changes to it come
                // back through onFieldChange as bit 0x2.
                updateRegistration(1, stepIndex);
                // A missing view model or observable counts as step 0, but formatTime is only
                // called when a view model exists.
                int stepIndexValue = stepIndex != null ? stepIndex.get() : 0;
                if (checkingState != null) {
                    stepTime = checkingState.formatTime(stepIndexValue);
                } else {
                    stepTime = null;
                }
            } else {
                stepTime = null;
            }
            // The device is only read when the view model itself changed or everything was
            // invalidated, because no observer covers it.
            device = (dirtyFlags & 0xc0L) != 0L && checkingState != null ? checkingState.getDevice() : null;
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableInt connectStatus;
                if (checkingState != null) {
                    connectStatus = checkingState.getConnectStatus();
                } else {
                    connectStatus = null;
                }
                updateRegistration(2, connectStatus);
                // An absent connect status is treated as 0 before the status text is built.
                int connectStatusValue = ViewDataBinding.safeUnbox(Integer.valueOf(connectStatus != null ? connectStatus.get() : 0));
                if (checkingState != null) {
                    statusText = checkingState.getStatusText(getRoot().getContext(), connectStatusValue);
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData<Integer> temperatureLive;
                if (checkingState != null) {
                    temperatureLive = checkingState.getTemperature();
                } else {
                    temperatureLive = null;
                }
                // LiveData is observed through slot 3, which needs a lifecycle owner set through
                // setLifecycleOwner for updates to arrive.
                updateLiveDataRegistration(3, temperatureLive);
                // safeUnbox turns a null Integer into 0, so an unset temperature shows as "0".
                temperature = String.valueOf(ViewDataBinding.safeUnbox(temperatureLive != null ? temperatureLive.getValue() : null));
            } else {
                temperature = null;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                LiveData<Boolean> connectProgressLive;
                if (checkingState != null) {
                    connectProgressLive = checkingState.getConnectProgress();
                } else {
                    connectProgressLive = null;
                }
                updateLiveDataRegistration(4, connectProgressLive);
                // A null Boolean unboxes to false, so the progress bar is passed false until the
                // LiveData has a value.
                connectProgress = ViewDataBinding.safeUnbox(connectProgressLive != null ? connectProgressLive.getValue() : null);
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData<String> temperatureTextLive;
                if (checkingState != null) {
                    temperatureTextLive = checkingState.getTemperatureText();
                } else {
                    temperatureTextLive = null;
                }
                updateLiveDataRegistration(5, temperatureTextLive);
                if (temperatureTextLive != null) {
                    temperatureText = temperatureTextLive.getValue();
                }
                temperatureText = String.valueOf(temperatureText);
            }
        } else {
            temperatureText = null;
            device = null;
            statusText = null;
            temperature = null;
            stepTime = null;
            connectProgress = false;
        }
        // Views are written in a separate pass, each guarded by the same mask that computed its
        // value, so unchanged views are not touched.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.ecgView.setECGParams(device);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, temperature);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            ViewAdapter.setVisibility(this.progressBar, connectProgress);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.promptText, statusText);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.unitText, temperatureText);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, stepTime);
        }
        // Runs the toolbar include's pending bindings in the same pass, after this layout's views.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
            case 1 :
                return onIndexChanged((ObservableInt) object, fieldId);
            case 2 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 3 :
                return onEnabledChanged((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onPositionChanged((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each slot handler reacts only to fieldId 0 (a whole-object change) and sets its own bit:
     * slot 0 sets 0x1, and the following handlers set 0x2, 0x4, 0x8, 0x10 and 0x20 in order.
     */
    private boolean onToolbarChanged(IncludeBaseToolbarBinding ToolbarInclude, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onIndexChanged(ObservableInt CheckingStateStepIndex, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt CheckingStateConnectStatus, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onEnabledChanged(MutableLiveData<Integer> CheckingStateTemperature, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onPositionChanged(MutableLiveData<Boolean> CheckingStateConnectProgress, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onTextChanged(MutableLiveData<String> CheckingStateTemperatureText, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (33 == variableId) {
            setCheckingState((DeviceCheckViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The 6 is the number of observer slots used above, 0 to 5. Each cast picks a fixed index from
     * the array built by mapBindings.
     */
    private EcgCheckingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (AppBarLayout) bindings[1]
            , (Guideline) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[12]
            , (FloatingActionButton) bindings[13]
            , (ECGView) bindings[7]
            , (TextView) bindings[3]
            , (ImageView) bindings[11]
            , (IncludeBaseToolbarBinding) bindings[8]
            , (MaterialProgressBar) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to locate these views, leaving the tags
        // free for other use.
        this.appBar.setTag(null);
        this.ecgView.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.promptText.setTag(null);
        this.unitText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind by setting the invalidate-all bit.
        invalidateAll();
    }

}
