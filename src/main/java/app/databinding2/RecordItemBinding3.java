/*
 * Binds one RemoteRecordSubItem to a row. setItem stores the item, sets a dirty bit and asks for a
 * rebind. executeBindings then reads the item's findings text, empty hint, type and wrapped
 * RemoteRecord to fill the icon and four texts. The type alone chooses between two icon and label
 * resources, and the record's created value supplies the time text. The dirty flags are shared by
 * setItem, invalidateAll and executeBindings under the binding's lock.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.en.jalsanor.R;
import com.jalsanor.bean.RemoteRecord;
import com.jalsanor.ui.home.record.RemoteRecordSubItem;
import com.jalsanor.utils.TimeUtils;

/**
 * Binding for a sub-row of a network record: the record's own report or one consultation. Bit 0x1
 * marks a new record and 0x2 a full invalidate.
 */
public class RecordItemBinding3 extends RecordItemBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are the views with expressions; the avatar and the item layout are found
        // by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.itemLayout, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public RecordItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots, 0 to 7, and slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RecordItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon; slots 2 to 5 are the title, value, time and status texts in that
        // order; slots 6 and 7 are the avatar and the item layout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Tags are cleared on the six views mapBindings found by tag, not on the avatar or the
        // item layout.
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of the flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate replaces pending bits with 0x2 alone, which executeBindings
                // treats the same as 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 is the item; any other id is refused with false.
        if (11 == variableId) {
            setItem((RemoteRecordSubItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RemoteRecordSubItem Record) {
        this.mItem = Record;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so a scheduled full pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 11, the id setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing marks this binding dirty from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags under the lock, so a setItem arriving after the swap sets 0x1 again and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once, after the swap, and every value below comes from this one
        // reference.
        RemoteRecordSubItem record = mItem;
        String recordFindingsText = null;
        String recordEmptyHint = null;
        String recordCreatedText = null;
        String statusString = null;
        Drawable iconDrawable = null;

        // Either bit, a new item (0x1) or a full invalidate (0x2), recomputes every value, and 0x3
        // covers both.
        if ((dirtyFlags & 0x3L) != 0) {
            int recordType = 0;
            RemoteRecord recordRecord = null;
            // A null record leaves the texts null and shows the consultation row's icon and label.
            if (record != null) {
                // read record.getFindingsText()
                recordFindingsText = record.getFindingsText();
                // read record.getEmptyHint(context)
                recordEmptyHint = record.getEmptyHint(getRoot().getContext());
                // read record.getType()
                recordType = record.getType();
                // read record.getRecord()
                recordRecord = record.getRecord();
            }
            // The time text needs the wrapped record; an item without one leaves it null. The long
            // literal 1000L makes the product long, so a created value of 1,700,000,000 becomes
            // 1,700,000,000,000 without int overflow.
            if (recordRecord != null) {
                // created is in seconds, TimeUtils expects milliseconds
                recordCreatedText = TimeUtils.formatTime(getRoot().getContext(), recordRecord.getCreated() * 1000L);
            }
            // Any type other than TYPE_RECORD takes the consultation label and icon.
            boolean isRecord = recordType == RemoteRecordSubItem.TYPE_RECORD;
            // The label string is resolved through the status text view's resources.
            statusString = statusText.getResources().getString(isRecord ? R.string.record_network_report : R.string.record_consultation_report);
            // The drawable is resolved against the icon view.
            iconDrawable = ViewDataBinding.getDrawableFromResource(icon, isRecord ? R.drawable.ic_record_remote : R.drawable.ic_record_consultation);
        }
        // This uses the same mask as the block above, so every recomputing pass writes all five
        // views, null values included, which clears stale text.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            TextViewBindingAdapter.setText(this.titleText, recordFindingsText);
            TextViewBindingAdapter.setText(this.valueText, recordEmptyHint);
            TextViewBindingAdapter.setText(this.timeText, recordCreatedText);
            TextViewBindingAdapter.setText(this.statusText, statusString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): null
    flag mapping end*/
}
