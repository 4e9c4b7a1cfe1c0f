/*
 * Shows a LocalRecord in an offline row: the type name from RecordUtils in titleText, and the
 * creation time formatted with check_offline_time_format in valueText. setRecord sets bit 0x1 and
 * invalidateAll sets bit 0x2. Either bit makes executeBindings recompute and write both texts, and
 * nothing is observed, so later changes inside the record appear only after setRecord or
 * invalidateAll.
 */
package app.databinding2;

import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.en.jalsanor.R;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.utils.RecordUtils;

public class LocalRecordTimeBindingImpl extends ActivityOfflineEcgRvItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public LocalRecordTimeBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }
    @Override
    public void setRecord(@Nullable LocalRecord record) {

        // Stores the record in the superclass's field and marks bit 0x1. The value 11 is the same
        // variable id that setVariable accepts.
        this.mRecord = record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LocalRecord record = mRecord;
        long recordDirty = dirtyFlags & 0x3L;
        CharSequence recordTimeFormat = null;
        String recordTypeName;

        if (recordDirty != 0L) {
            long recordCreatedTime;
            int recordType;
            if (record != null) {
                recordCreatedTime = record.getCreatedTime();
                recordType = record.getType();
            } else {
                // Without a record the time is 0 and the type is 0, so the row shows the format
                // applied to the epoch instant and whatever name RecordUtils gives type 0.
                recordCreatedTime = 0L;
                recordType = 0;
            }
            // The created time is passed straight to DateFormat.format, which takes epoch
            // milliseconds, so no seconds conversion is applied here.
            recordTimeFormat = DateFormat.format(this.valueText.getResources().getString(R.string.check_offline_time_format), recordCreatedTime);
            recordTypeName = RecordUtils.getRecordTypeName(getRoot().getContext(), recordType);
        } else {
            recordTypeName = null;
        }
        // Both texts depend only on the record, so the same 0x3 test guards both writes.
        if (recordDirty != 0L) {
            TextViewBindingAdapter.setText(this.titleText, recordTypeName);
            TextViewBindingAdapter.setText(this.valueText, recordTimeFormat);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone satisfies the 0x3 mask, forcing both texts to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setRecord((LocalRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LocalRecordTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observer slots; slots 1 and 2 hold the title and value text views.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
