/*
 * Binds the add-event screen to an AddEventViewModel: a formatted date in timeText, a selected
 * state on four type views, click listeners that forward to the view model, and an included
 * toolbar binding. Setters and observer callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, then refreshes only
 * the view groups whose bits are set. Slot 1 observes the view model's selected-date LiveData and
 * slot 2 its selected-type LiveData, both re-registered on each pass. A lifecycle owner must be
 * given through setLifecycleOwner for that LiveData to be observed.
 */
package app.databinding2;

import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.en.jalsanor.R;
import com.jalsanor.ui.activity.AddEventViewModel;

import java.util.Calendar;

public class AddEventBinding extends ActivityAddEventBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES; // 包含子控件
    private static final SparseIntArray VIEWS_BY_ID;
    static {
        // Sized to the 20 slots that mapBindings fills for this layout.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        // The view at slot 1 hosts an include of include_base_toolbar, whose binding is placed in
        // slot 7 of the array.
        INCLUDES.setIncludes(1, new String[] { "include_base_toolbar" }, new int[] { 7 }, new int[] { R.layout.include_base_toolbar });
        // Views reached by resource id fill slots 8–19. Slots 0–6 are not listed here and come
        // from the layout's binding tags, and slot 7 is the included toolbar binding.
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.time_prefix, 8);
        VIEWS_BY_ID.put(R.id.select_type, 9);
        VIEWS_BY_ID.put(R.id.divider1, 10);
        VIEWS_BY_ID.put(R.id.editText, 11);
        VIEWS_BY_ID.put(R.id.divider2, 12);
        VIEWS_BY_ID.put(R.id.bottom_bar, 13);
        VIEWS_BY_ID.put(R.id.voice, 14);
        VIEWS_BY_ID.put(R.id.photo, 15);
        VIEWS_BY_ID.put(R.id.history, 16);
        VIEWS_BY_ID.put(R.id.fab, 17);
        VIEWS_BY_ID.put(R.id.keyboardLayout, 18);
        VIEWS_BY_ID.put(R.id.recyclerView, 19);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private HistoryClickListener cachedTimeClickListener;
    /**
     * Both listener objects are created once and reused on later passes; only the view model they
     * point at is swapped through setValue.
     */
    private BottomBarClickListener cachedTypeClickListener;
    // 设置绑定状态值
    private long mDirtyFlags = -1L;

    public AddEventBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 20-element array with the views and the toolbar binding, then hands it to the
        // private constructor, which casts each slot to the type the parent class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEWS_BY_ID));
    }

    private AddEventBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots, matching onFieldChange: 0 is the toolbar
        // binding, 1 the selected date and 2 the selected type. A slot holding a view of another
        // type fails here with ClassCastException.
        super(bindingComponent, root, 3, (com.google.android.material.appbar.AppBarLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.view.View) bindings[10], (android.view.View) bindings[12], (android.widget.EditText) bindings[11], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17], (android.widget.ImageButton) bindings[16], (app.databinding2.IncludeBaseToolbarBinding) bindings[7], (com.jalsanor.widget.KeyboardLayout) bindings[18], (android.widget.TextView) bindings[4], (android.widget.ImageButton) bindings[15], (androidx.recyclerview.widget.RecyclerView) bindings[19], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[8], (android.widget.ImageButton) bindings[14]);
        // The views taken from slots 0–6 have their tags cleared once they are mapped.
        this.appBar.setTag(null);
        this.typeThreeText.setTag(null);
        this.typeOneText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeFourText.setTag(null);
        this.typeTwoText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Starts with every section dirty, so the first pass writes all views even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only mDirtyFlags; the included toolbar keeps its own flags and is asked
        // separately, outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddEventViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks a new view model and is in every mask tested in executeBindings, so
            // the listeners, time and type are all recomputed.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id, 33, that setVariable accepts for the view model.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses no work, because bit 0x10 is in every mask
                // executeBindings tests. The toolbar is invalidated too, so both bindings refresh
                // on the next pass.
                mDirtyFlags = 0x10L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        // Dispatches by registration slot; an unknown slot reports no change.
        switch (index) {
            case 0 :
                return onToolbarChanged((IncludeBaseToolbarBinding) observable, fieldId);
            case 1 :
                return onTimeChanged((MutableLiveData<Calendar>) observable, fieldId);
            case 2 :
                return onTypeChanged((MutableLiveData<Integer>) observable, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(IncludeBaseToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 counts as a change. Bit 0x1 is not tested in executeBindings, but setting
        // it keeps hasPendingBindings true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeChanged(MutableLiveData<Calendar> time, int fieldId) {
        // A LiveData value change arrives with fieldId 0 and sets bit 0x2, which reruns only the
        // time formatting.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTypeChanged(MutableLiveData<Integer> type, int fieldId) {
        // Bit 0x4 reruns only the type-selection section.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included toolbar binding gets the same owner, so both bindings observe against one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 33 is accepted; any other id returns false and leaves the view model as
        // it was. A different object type under id 33 fails the cast.
        boolean variableSet = true;
        if (33 == variableId) {
            setViewModel((AddEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {

        // Bits: 0x1 toolbar, 0x2 date LiveData, 0x4 type LiveData, 0x8 view model, 0x10
        // invalidateAll. Each view group tests its own mask, e.g. 0x1a = 0x2|0x8|0x10 for the time
        // text, 0x18 for the listeners and 0x1c for the type selection.
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against one view model.
        AddEventViewModel viewModel = this.viewModel;
        java.lang.CharSequence formattedTime = null;
        BottomBarClickListener typeClickListener = null;
        HistoryClickListener timeClickListener = null;
        boolean selectedTypeEqualsOne = false;
        boolean selectedTypeEqualsThree = false;
        boolean selectedTypeEqualsTwo = false;
        boolean selectedTypeEqualsFour = false;

        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Calendar> selectedDate = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedDate()
                    selectedDate = viewModel.getSelectedDate();
                }
                // Re-registering on each pass moves the observer to whatever LiveData the view
                // model returns now; a null LiveData leaves slot 1 with nothing observed.
                updateLiveDataRegistration(1, selectedDate);
                Calendar selectedDateValue = null;
                if (selectedDate != null) {
                    selectedDateValue = selectedDate.getValue();
                }
                // With no view model, no LiveData or a null value, the time is 0, so the text
                // shows the epoch start in the device's time zone instead of failing.
                long timeInMillis = selectedDateValue != null ? selectedDateValue.getTimeInMillis() : 0L;
                // The pattern is read from a string resource, so the displayed format follows the
                // app's resources.
                formattedTime = DateFormat.format(this.timeText.getResources().getString(R.string.activity_add_event_time_format), timeInMillis);
            }

            // With a null view model both listener locals stay null, and the views below are then
            // given a null click listener, which clears any earlier one.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                cachedTypeClickListener = (cachedTypeClickListener == null) ? new BottomBarClickListener() : cachedTypeClickListener;
                // setValue returns the same listener object after pointing it at the current view
                // model.
                typeClickListener = cachedTypeClickListener.setValue(viewModel);
                cachedTimeClickListener = (cachedTimeClickListener == null) ? new HistoryClickListener() : cachedTimeClickListener;
                timeClickListener = cachedTimeClickListener.setValue(viewModel);
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<Integer> selectedType = null;
                if (viewModel != null) {
                    // read viewModel.getSelectedType()
                    selectedType = viewModel.getSelectedType();
                }
                updateLiveDataRegistration(2, selectedType);
                // safeUnbox turns a missing view model, LiveData or value into 0, which matches
                // none of 1–4, so no type view is selected. For a value of 3, only typeThreeText
                // is selected.
                int selectedTypeValue = ViewDataBinding.safeUnbox(selectedType != null ? selectedType.getValue() : null);
                selectedTypeEqualsOne = (((int) 1) == selectedTypeValue);
                selectedTypeEqualsThree = (((int) 3) == selectedTypeValue);
                selectedTypeEqualsTwo = (((int) 2) == selectedTypeValue);
                selectedTypeEqualsFour = (((int) 4) == selectedTypeValue);
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= selectedTypeEqualsOne ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= selectedTypeEqualsThree ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= selectedTypeEqualsTwo ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= selectedTypeEqualsFour ? 0x1000L : 0x800L;
                }
            }
        }
        // One listener instance serves all four type views; each click passes the clicked view on
        // to onTypeClick.
        if ((dirtyFlags & 0x18L) != 0) {
            this.typeThreeText.setOnClickListener(typeClickListener);
            this.typeOneText.setOnClickListener(typeClickListener);
            this.typeFourText.setOnClickListener(typeClickListener);
            this.typeTwoText.setOnClickListener(typeClickListener);
            this.timeText.setOnClickListener(timeClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.typeThreeText.setSelected(selectedTypeEqualsThree);
            this.typeOneText.setSelected(selectedTypeEqualsOne);
            this.typeFourText.setSelected(selectedTypeEqualsFour);
            this.typeTwoText.setSelected(selectedTypeEqualsTwo);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.timeText, formattedTime);
        }
        // Runs the included toolbar's pending bindings last, on every pass, even when none of this
        // binding's own bits were set.
        executeBindingsOn(this.includedBinding);
    }
    // Listener Stub Implementations
    public static class BottomBarClickListener implements android.view.View.OnClickListener{
        /**
         * The view model that receives the clicks of the four type views through onTypeClick.
         */
        private AddEventViewModel value;
        public BottomBarClickListener setValue(AddEventViewModel value) {
            this.value = value;
            // Returns null when given null, so the caller sets a null listener on the views
            // instead of one whose view model is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onTypeClick(view);
        }
    }
    /**
     * Same pattern for timeText: its clicks call the view model's showDatePicker with the clicked
     * view.
     */
    public static class HistoryClickListener implements android.view.View.OnClickListener{
        private AddEventViewModel value;
        public HistoryClickListener setValue(AddEventViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.showDatePicker(view);
        }
    }
}
