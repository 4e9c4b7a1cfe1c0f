/*
 * Binds three ObservableInt filter values to three groups of CheckedTextViews: a stoplight group,
 * a consultation group and a record group, each with an "all" option. Replacing an observable, or
 * a change inside one, ORs that value's bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags and rechecks only the groups whose bits are set.
 * The consultation value also sets whether the record options are enabled: they are enabled only
 * while consultation equals 1.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

public class StoplightStatusBinding extends StoplightStatusBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES; // 获取绑定子控件工具类
    @Nullable
    private static final android.util.SparseIntArray VIEWS_BY_ID; // 获取绑定ID工具类
    static {
        // No includes. VIEWS_BY_ID covers slots 11–18, the views that get no bound value; slots
        // 1–10 are the ten CheckedTextViews written in executeBindings.
        INCLUDES = null;
        VIEWS_BY_ID = new android.util.SparseIntArray();
        VIEWS_BY_ID.put(com.en.jalsanor.R.id.consultation_status, 11);
        VIEWS_BY_ID.put(com.en.jalsanor.R.id.consultation_status_layout, 12);
        VIEWS_BY_ID.put(com.en.jalsanor.R.id.record_status, 13);
        VIEWS_BY_ID.put(com.en.jalsanor.R.id.record_status_layout, 14);
        VIEWS_BY_ID.put(com.en.jalsanor.R.id.stoplight, 15);
        VIEWS_BY_ID.put(com.en.jalsanor.R.id.stoplight_layout, 16);
        VIEWS_BY_ID.put(com.en.jalsanor.R.id.reset, 17);
        VIEWS_BY_ID.put(com.en.jalsanor.R.id.confirm, 18);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables  需要去绑定的数据状态标志
    private long mDirtyFlags = -1L;
    public StoplightStatusBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 19 slots: the root at 0, ten bound CheckedTextViews at 1–10 and the eight
        // id-mapped views at 11–18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_BY_ID));
    }

    /**
    * 3 指的是绑定了3个状态值
     **/
    private StoplightStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[18]
                , (android.widget.TextView) bindings[11]
                , (android.widget.CheckedTextView) bindings[1]
                , (android.widget.CheckedTextView) bindings[3]
                , (com.google.android.flexbox.FlexboxLayout) bindings[12]
                , (android.widget.CheckedTextView) bindings[2]
                , (android.widget.TextView) bindings[13]
                , (android.widget.CheckedTextView) bindings[4]
                , (android.widget.CheckedTextView) bindings[6]
                , (com.google.android.flexbox.FlexboxLayout) bindings[14]
                , (android.widget.CheckedTextView) bindings[5]
                , (android.widget.Button) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.CheckedTextView) bindings[7]
                , (android.widget.CheckedTextView) bindings[8]
                , (com.google.android.flexbox.FlexboxLayout) bindings[16]
                , (android.widget.CheckedTextView) bindings[9]
                , (android.widget.CheckedTextView) bindings[10]
        );
        // Clears the tags on the ten bound views and on the root once they are mapped.
        this.consultationStatusAll.setTag(null);
        this.consultationStatusHad.setTag(null);
        this.consultationStatusNot.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recordStatusAll.setTag(null);
        this.recordStatusHad.setTag(null);
        this.recordStatusNot.setTag(null);
        this.stoplightAll.setTag(null);
        this.stoplightGreen.setTag(null);
        this.stoplightRed.setTag(null);
        this.stoplightYellow.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets every group from the current values,
        // which are all 0 while no observable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until a pass has run, and again after any setter, observed change
        // or invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registration slot 1 and dirty bit 0x2 belong to consultationStatus; a null value clears the old
     * listener and reads as 0.
     */
    @Override
    public void setConsultationStatus(@Nullable ObservableInt ConsultationStatus) {
        updateRegistration(1, ConsultationStatus);
        this.mConsultationStatus = ConsultationStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setRecordStatus(@Nullable ObservableInt RecordStatus) {
        // Slot 2 and bit 0x4 belong to recordStatus; its id 18 is also used in setVariable.
        updateRegistration(2, RecordStatus);
        this.mRecordStatus = RecordStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setStoplightStatus(@Nullable ObservableInt StoplightStatus) {
        // Slot 0 and bit 0x1 belong to stoplightStatus; its id 19 is also used in setVariable.
        updateRegistration(0, StoplightStatus);
        this.mStoplightStatus = StoplightStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of each group's mask (0x9, 0xa, 0xc), so all three groups are
                // refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        // Dispatches by registration slot; an unknown slot reports no change.
        switch (index) {
            case 0 :
                return onStoplightStatusChanged((ObservableInt) observable, fieldId);
            case 1 :
                return onConsultationStatusChanged((ObservableInt) observable, fieldId);
            case 2 :
                return onRecordStatusChanged((ObservableInt) observable, fieldId);
        }
        return false;
    }
    private boolean onStoplightStatusChanged(ObservableInt StoplightStatus, int fieldId) {
        // Only fieldId 0 counts. It sets the same bit as setStoplightStatus, so calling set() on
        // the ObservableInt and replacing the object refresh the same group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onConsultationStatusChanged(ObservableInt ConsultationStatus, int fieldId) {
        // Same rule for consultation: fieldId 0 sets bit 0x2, which also refreshes the record
        // options' enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecordStatusChanged(ObservableInt RecordStatus, int fieldId) {
        // Same rule for record: fieldId 0 sets bit 0x4, which touches only the record options'
        // checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 19, 13 and 18 route to the three setters; any other id returns false. A value that
        // is not an ObservableInt under these ids fails the cast.
        boolean variableSet = true;
        if (19 == variableId) {
            setStoplightStatus((ObservableInt) variable);
        }
        else if (13 == variableId) {
            setConsultationStatus((ObservableInt) variable);
        }
        else if (18 == variableId) {
            setRecordStatus((ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {

        // The flags are swapped out under the lock, so a change during the pass schedules another
        // one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass uses the same three observables.
        androidx.databinding.ObservableInt stoplightStatus = this.mStoplightStatus;
        androidx.databinding.ObservableInt consultationStatus = this.mConsultationStatus;
        androidx.databinding.ObservableInt recordStatus = this.mRecordStatus;
        
        boolean recordStatusEqualsMinusOne = false, stoplightStatusEqualsTwo = false, consultationStatusEqualsZero = false , stoplightStatusEqualsZero = false,
        		 consultationStatusEqualsOne = false, recordStatusEqualsOne = false, stoplightStatusEqualsOne = false, stoplightStatusEqualsMinusOne = false, recordStatusEqualsTwo = false, consultationStatusEqualsMinusOne = false;
        // These 0 defaults stand for a null observable. Stoplight then checks green, consultation
        // checks its "not" option and disables the record options, and record checks nothing,
        // since 0 is not one of its values.
        int stoplightStatusGetValue = 0;
        int consultationStatusGetValue = 0;
        int recordStatusGetValue = 0;

        // Mask 0x9 is stoplight bit 0x1 plus invalidateAll bit 0x8. Values map -1 to all, 0 to
        // green, 1 to red and 2 to yellow; any other value leaves all four unchecked.
        if ((dirtyFlags & 0x9L) != 0) {
            // 如果是需要对状态值绑定到页面中
            if (stoplightStatus != null) {
                // read stoplightStatus.get()
                stoplightStatusGetValue = stoplightStatus.get();
            }
            // 根据状态值设置checkbox中的checked参数
            stoplightStatusEqualsTwo = (((int) 2) == stoplightStatusGetValue);
            stoplightStatusEqualsZero = (((int) 0) == stoplightStatusGetValue);
            stoplightStatusEqualsOne = (((int) 1) == stoplightStatusGetValue);
            stoplightStatusEqualsMinusOne = (((int) -1) == stoplightStatusGetValue);
        }
        // Mask 0xa is 0x2|0x8. Values map -1 to all, 1 to had and 0 to not.
        if ((dirtyFlags & 0xaL) != 0) {
            if (consultationStatus != null) {
                // read consultationStatus.get()
                consultationStatusGetValue = consultationStatus.get();
            }
            consultationStatusEqualsMinusOne = (((int) -1) == consultationStatusGetValue);
            consultationStatusEqualsZero = (((int) 0) == consultationStatusGetValue);
            consultationStatusEqualsOne = (((int) 1) == consultationStatusGetValue);
        }
        // Mask 0xc is 0x4|0x8. Record uses a different scale: -1 is all, 2 is had and 1 is not, so
        // 0 checks no record option.
        if ((dirtyFlags & 0xcL) != 0) {
            if (recordStatus != null) {
                // read recordStatus.get()
                recordStatusGetValue = recordStatus.get();
            }
            recordStatusEqualsMinusOne = (((int) -1) == recordStatusGetValue);
            recordStatusEqualsTwo = (((int) 2) == recordStatusGetValue);
            recordStatusEqualsOne = (((int) 1) == recordStatusGetValue);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.consultationStatusAll.setChecked(consultationStatusEqualsMinusOne);
            this.consultationStatusHad.setChecked(consultationStatusEqualsOne);
            this.consultationStatusNot.setChecked(consultationStatusEqualsZero);

            // This runs only when the consultation or invalidateAll bit is set, so a record change
            // alone never touches the enabled state. Example: consultation 0 with record 2 leaves
            // recordStatusHad checked but disabled.
            this.recordStatusAll.setEnabled(consultationStatusEqualsOne);
            this.recordStatusHad.setEnabled(consultationStatusEqualsOne);
            this.recordStatusNot.setEnabled(consultationStatusEqualsOne);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The checked state is written independently of the enabled state set above, so a
            // disabled option can still show as checked.
            this.recordStatusAll.setChecked(recordStatusEqualsMinusOne);
            this.recordStatusHad.setChecked(recordStatusEqualsTwo);
            this.recordStatusNot.setChecked(recordStatusEqualsOne);
        }
        // Each block uses only its own group's values, so the order of these blocks does not
        // change the result.
        if ((dirtyFlags & 0x9L) != 0) {

            this.stoplightAll.setChecked(stoplightStatusEqualsMinusOne);
            this.stoplightGreen.setChecked(stoplightStatusEqualsZero);
            this.stoplightRed.setChecked(stoplightStatusEqualsOne);
            this.stoplightYellow.setChecked(stoplightStatusEqualsTwo);
        }
    }
}
