/*
 * Keeps the body fat screen in step with a BodyFatViewModel through a dirty-bit scheme.
 * setViewModel, invalidateAll and the observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, re-reads the state, height,
 * weight and bmi observables, and re-registers listeners on them. It then builds the texts, writes
 * them into the views and finally rebinds the toolbar include. The bit numbers used by the
 * callbacks, the masks in executeBindings and the local field ids passed to the superclass must
 * stay in agreement.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.en.jalsanor.R;

/**
 * Binds the body fat scale screen to a BodyFatViewModel: the BMI text and gauge, the state
 * text, the height and weight texts, and the shared toolbar.
 */
public class ActivityBodyFatScaleBinding extends BodyFatScaleBinding  {

    /**
     * Slot 1 of the 20-slot bindings array, the app bar, holds the include_base_toolbar layout,
     * and its binding is placed in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expression are found by id and put in slots 8 to 19, so the
     * super call can cast each slot to its exact type.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {7},
            new int[] {R.layout.include_base_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.device_status_layout, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.divider3, 11);
        sViewsWithIds.put(R.id.height_layout, 12);
        sViewsWithIds.put(R.id.divider4, 13);
        sViewsWithIds.put(R.id.weight_layout, 14);
        sViewsWithIds.put(R.id.divider5, 15);
        sViewsWithIds.put(R.id.bmi_layout, 16);
        sViewsWithIds.put(R.id.divider6, 17);
        sViewsWithIds.put(R.id.divider7, 18);
        sViewsWithIds.put(R.id.confirm, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bits 0-4: toolbar and observed fields, bit 5: view model, bit 6: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree once and fills a 20-slot array; slot 0 is the root and the
     * private constructor reads every other view from its slot.
     */
    public ActivityBodyFatScaleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityBodyFatScaleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are observed: 0 toolbar, 1 state, 2 height, 3 weight, 4 bmi. These
        // indices must match the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.Button) bindings[19]
            , (com.jalsanor.ui.check.bodyfat.BodyFatDegreeView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (app.databinding2.IncludeBaseToolbarBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            );
        // Clearing the tags that mapBindings used to locate the expression views keeps a later
        // walk from matching them again.
        this.appBar.setTag(null);
        this.degreeView.setTag(null);
        this.infoText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipText.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        // Tags the root with this binding so a later bind of the same view returns this instance.
        setRootTag(root);
        // Forces a first full bind, since no view holds a value yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 6 is set, and it is part of every field mask in executeBindings (0x62, 0x64,
        // 0x68, 0x70), so the next pass recomputes all texts; any older bits are discarded.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own flags, so it has to be invalidated separately.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bit set or the toolbar include still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 is handled, the same id setViewModel announces; any other id leaves the view
        // model alone and returns false.
        if (33 == variableId) {
            setViewModel((com.jalsanor.ui.check.bodyfat.BodyFatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsanor.ui.check.bodyfat.BodyFatViewModel BodyFat) {
        // The field is assigned before bit 5 is set, so the pass triggered below reads the new
        // view model.
        this.bodyFat = BodyFat;
        synchronized(this) {
            // Bit 5 is in every field mask, so a new view model, or null, rebinds state, height,
            // weight and bmi together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The include gets the same owner so that its own observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration; an id with no case reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onToolbarChange(((app.databinding2.IncludeBaseToolbarBinding) object), fieldId);
            case 1 :
                return onStateChange(((androidx.databinding.ObservableInt) object), fieldId);
            case 2 :
                return onHeightChange(((androidx.databinding.ObservableFloat) object), fieldId);
            case 3 :
                return onWeightChange(((androidx.databinding.ObservableFloat) object), fieldId);
            case 4 :
                return onBmiChange(((androidx.databinding.ObservableFloat) object), fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole object, marks bit 0. Bit 0 is outside every mask in
     * executeBindings, so a toolbar change only leads to executeBindingsOn at the end.
     */
    private boolean onToolbarChange(app.databinding2.IncludeBaseToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Each observable callback below sets one bit and returns true only for fieldId 0: state is
     * bit 1, height bit 2, weight bit 3 and bmi bit 4.
     */
    private boolean onStateChange(androidx.databinding.ObservableInt State, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHeightChange(androidx.databinding.ObservableFloat Height, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onWeightChange(androidx.databinding.ObservableFloat Weight, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBmiChange(androidx.databinding.ObservableFloat Bmi, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalsanor.ui.check.bodyfat.BodyFatViewModel bodyFat = this.bodyFat;
        int bodyFatStateGet = 0;
        boolean height0 = false;
        float heightGet = 0f;
        androidx.databinding.ObservableInt bodyFatState = null;
        java.lang.String stringValueOfBodyFatBmiGet0 = null;
        java.lang.String bodyFatBmi = null;
        java.lang.String weightText = null;
        float bodyFatBmiGet = 0f;
        java.lang.String bodyFatHeight = null;
        float bodyFatWeightGet = 0f;
        androidx.databinding.ObservableFloat bodyFatBmi1 = null;
        androidx.databinding.ObservableFloat bodyFatWeight = null;
        androidx.databinding.ObservableFloat bodyFatHeight1 = null;
        java.lang.String heightText = null;
        java.lang.CharSequence statusText = null;

        // 0x7e covers bits 1 to 6, so a pass with only the toolbar bit skips all view model reads.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x62 is state (bit 1) plus the view model (bit 5) plus full rebind (bit 6).
            if ((dirtyFlags & 0x62L) != 0) {

                    if (bodyFat != null) {
                        // read bodyFat.state
                        bodyFatState = bodyFat.getState();
                    }
                    // The listener in slot 1 is moved to the current state observable, so its
                    // later changes reach onStateChange; when no observable is available it is
                    // passed null.
                    updateRegistration(1, bodyFatState);


                    // With no view model or no state observable, bodyFatStateGet stays 0, but
                    // getStatusText is still called only when the view model exists.
                    if (bodyFatState != null) {
                        // read bodyFat.state.get()
                        bodyFatStateGet = bodyFatState.get();
                    }
                // read bodyFat.getStatusText(context, bodyFat.state.get())
                if (bodyFat != null) {
                    // state defaults to 0 when its observable is null. With no view model the
                    // info text is set to null.
                    statusText = bodyFat.getStatusText(getRoot().getContext(), bodyFatStateGet);
                }
            }
            // Height is read on bit 2, 5 or 6; without a view model heightGet stays 0f.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (bodyFat != null) {
                        // read bodyFat.height
                        bodyFatHeight1 = bodyFat.getHeight();
                    }
                    // Re-registers slot 2 so later height changes reach onHeightChange.
                    updateRegistration(2, bodyFatHeight1);


                    if (bodyFatHeight1 != null) {
                        // read bodyFat.height.get()
                        heightGet = bodyFatHeight1.get();
                    }
                // read bodyFat.height.get() == 0
                height0 = heightGet == 0f;
                // Picks which height text to build: 0x100 for the hint when height is 0f, 0x80 for
                // a number. For example 170.5f sets 0x80, and 0f or a missing view model sets
                // 0x100.
                if((dirtyFlags & 0x64L) != 0) {
                    if(height0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // Weight text is the float's string form followed by R.string.kg, so 65f gives "65.0"
            // and then that text; with no view model it shows "0.0" and the unit.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (bodyFat != null) {
                        // read bodyFat.weight
                        bodyFatWeight = bodyFat.getWeight();
                    }
                    updateRegistration(3, bodyFatWeight);


                    if (bodyFatWeight != null) {
                        // read bodyFat.weight.get()
                        bodyFatWeightGet = bodyFatWeight.get();
                    }
                // read bodyFat.weight.get()+Resources.getString(R.string.kg)
                weightText = String.valueOf(bodyFatWeightGet) + tipText.getResources().getString(R.string.kg);
            }
            // Bmi is read on bit 4, 5 or 6; the same float feeds both the title text and the
            // gauge, so with no view model both show 0.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (bodyFat != null) {
                        // read bodyFat.bmi
                        bodyFatBmi1 = bodyFat.getBmi();
                    }
                    updateRegistration(4, bodyFatBmi1);


                    if (bodyFatBmi1 != null) {
                        // read bodyFat.bmi.get()
                        bodyFatBmiGet = bodyFatBmi1.get();
                    }
                // read String.valueOf(bodyFat.bmi.get())
                bodyFatBmi = String.valueOf(bodyFatBmiGet);
                stringValueOfBodyFatBmiGet0 = bodyFatBmi;
            }
        }
        // Bit 8 is never tested again; it only marks that bit 7 was left clear, so this
        // concatenation is skipped when the hint will be shown.
        if ((dirtyFlags & 0x80L) != 0) {
                // read bodyFat.height.get()+Resources.getString(R.string.cm)
                bodyFatHeight = heightGet + valueText.getResources().getString(R.string.cm);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // A height of exactly 0f means no measurement yet and shows the hint; 170.5f shows
            // "170.5" followed by the R.string.cm text.
            if (height0) {
                    // read Resources.getString(R.string.check_bfs_height_hint)
                    heightText = valueText.getResources().getString(R.string.check_bfs_height_hint);
            }
            else {
                    heightText = bodyFatHeight;
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Title text and gauge change together so the number and the dial always show the same
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValueOfBodyFatBmiGet0);
            this.degreeView.setBMI(bodyFatBmiGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null statusText, from a missing view model, clears the info text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, statusText);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, heightText);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, weightText);
        }
        // Runs last so that any pending toolbar work is done even when only bit 0 was set.
        executeBindingsOn(includeToolbar);
    }
}
