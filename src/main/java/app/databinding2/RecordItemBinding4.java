/*
 * Binds one local record row from three plain variables: a CheckValueBean, a LocalRecord and a
 * LocalRecordParentItem. Each setter stores its value, sets its dirty bit and schedules a rebind,
 * and executeBindings recomputes only the views tied to the bits set. Nothing inside the variables
 * is observed, since the local field count is 0 and onFieldChange returns false. A change within a
 * variable therefore shows only after its setter is called again. The record drives icon, name,
 * time, condition, colors and visibility, the check value drives value, unit and arrow, and the
 * parent item supplies the status text.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BindingAdapters;
import com.jalsanor.bean.CheckValueBean;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.ui.home.record.LocalRecordParentItem;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.utils.TimeUtils;
import com.jalsanor.widget.ProgressButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecordItemBinding4 extends LocalRecordItemBinding {

    /**
     * The row includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions, placed in slots 10 and 11 of the 12 that mapBindings
        // fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 10);
        sViewsWithIds.put(R.id.circle_bg, 11);
    }
    /**
     * Bits: 0x1 check value, 0x2 record, 0x4 parent item and 0x8 full invalidate. 0x8 is in every
     * mask, so invalidateAll refreshes every view.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    public RecordItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecordItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered, which matches onFieldChange
        // below.
        super(bindingComponent, root, 0
            , (View) bindings[11]
            , (CircleImageView) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[1]
            , (ProgressButton) bindings[8]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            );
        this.avatarImage.setTag(null);
        // Slot 0 is the layout root, kept here because the base class receives no field for it.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nameText.setTag(null);
        this.actionButton.setTag(null);
        this.recordArrow.setTag(null);
        this.conditionText.setTag(null);
        this.recordTime.setTag(null);
        this.unitText.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 8, 11 and 6 match the notifyPropertyChanged calls in the three setters; any other id
        // returns false.
        if (8 == variableId) {
            setCheckValue((CheckValueBean) variable);
        }
        else if (11 == variableId) {
            setLocalRecord((LocalRecord) variable);
        }
        else if (6 == variableId) {
            setViewModel((LocalRecordParentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckValue(@Nullable CheckValueBean CheckValue) {
        // The value is stored before its bit is set, so the pass that follows reads the new value;
        // the other two setters use the same order.
        this.mCheckValue = CheckValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setLocalRecord(@Nullable LocalRecord LocalRecord) {
        this.mLocalRecord = LocalRecord;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LocalRecordParentItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with no registered observables there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are swapped out under the lock, so a setter called mid-pass schedules another pass
        // rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String checkValueUnit = null;
        boolean checkValueIsPromptVisible = false;
        int checkValueRangePromptSrc = 0;
        String checkValueValue = null;
        CheckValueBean checkValue = mCheckValue;
        String localRecordCondition = null;
        boolean localRecordErrorKey = false;
        int localRecordStopLight = 0;
        long localRecordCreatedTime = 0L;
        LocalRecord localRecord = mLocalRecord;
        int localRecordType = 0;
        boolean localRecordConditionNotEmpty = false;
        String localRecordConditionReplace = null;
        int localRecordTypeIconRes = 0;
        String localRecordTypeName = null;
        CharSequence localRecordCreatedTimeText = null;
        int localRecordErrorKeyViewGoneViewVisible = 0;
        int localRecordErrorKeyViewVisibleViewGone = 0;
        LocalRecordParentItem viewModel = mViewModel;
        String viewModelStatusText = null;
        boolean checkValueIsValueVisible = false;

        // Mask 0x9 means the check value changed or a full invalidate. A null bean leaves value
        // and unit null, the arrow resource 0 and both visibility flags false.
        if ((dirtyFlags & 0x9L) != 0) {
                if (checkValue != null) {
                    // read checkValue.unit
                    checkValueUnit = checkValue.getUnit();
                    // read checkValue.isPromptVisible()
                    checkValueIsPromptVisible = checkValue.isPromptVisible();
                    // read checkValue.rangePromptSrc
                    checkValueRangePromptSrc = checkValue.getRangePromptSrc();
                    // read checkValue.value
                    checkValueValue = checkValue.getValue();
                    // read checkValue.isValueVisible()
                    checkValueIsValueVisible = checkValue.isValueVisible();
                }
        }
        // Mask 0xa covers record changes. A null record gives errorKey false, time 0, type 0 and a
        // null condition.
        if ((dirtyFlags & 0xaL) != 0) {
                if (localRecord != null) {
                    // read localRecord.errorKey
                    localRecordErrorKey = localRecord.isErrorKey();
                    // read localRecord.stopLight
                    localRecordStopLight = localRecord.getStopLight();
                    // read localRecord.createdTime
                    localRecordCreatedTime = localRecord.getCreatedTime();
                    // read localRecord.condition
                    localRecordCondition = localRecord.getCondition();
                    // read localRecord.type
                    localRecordType = localRecord.getType();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(localRecordErrorKey) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read localRecord.errorKey ? View.GONE : View.VISIBLE
                localRecordErrorKeyViewGoneViewVisible = ((localRecordErrorKey) ? (View.GONE) : (View.VISIBLE));
                // read localRecord.errorKey ? View.VISIBLE : View.GONE
                localRecordErrorKeyViewVisibleViewGone = ((localRecordErrorKey) ? (View.VISIBLE) : (View.GONE));
                // Time, icon and type name are resolved even for a null record, using 0 for both
                // time and type.
                localRecordCreatedTimeText = TimeUtils.formatDateTime(getRoot().getContext(), localRecordCreatedTime);
                // A null or empty condition hides conditionText.
                localRecordConditionNotEmpty = !TextUtils.isEmpty(localRecordCondition);
                localRecordTypeIconRes = RecordUtils.getRecordIconRes(localRecordType);
                localRecordTypeName = RecordUtils.getRecordTypeName(getRoot().getContext(), localRecordType);
            // The pattern escapes the pipe, since a bare | is regex alternation and would match
            // the empty string everywhere. For example, "a|b|c" becomes a, b and c joined by the
            // semicolon string resource.
            if (localRecordCondition != null) {
                // read localRecord.condition.replaceAll("\\|", @string/semicolon)
                localRecordConditionReplace = localRecordCondition.replaceAll("\\|", conditionText.getResources().getString(R.string.semicolon));
            }
        }
        // Mask 0xc: status text from the parent item, or null to clear it.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdapters.ImageViewAdapter.setSrcRes(this.avatarImage, localRecordTypeIconRes);
            // The stop light value sets both the avatar's circle color here and valueText's color
            // further down.
            BindingAdapters.CircleBackgroundAdapter.setCircleBackgroundColor(this.avatarImage, localRecordStopLight);
            TextViewBindingAdapter.setText(this.nameText, localRecordTypeName);
            // errorKey true shows the action button and hides the status text; false does the
            // reverse.
            this.actionButton.setVisibility(localRecordErrorKeyViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.conditionText, localRecordConditionReplace);
            BindingAdapters.ViewAdapter.setVisibility(this.conditionText, localRecordConditionNotEmpty);
            TextViewBindingAdapter.setText(this.recordTime, localRecordCreatedTimeText);
            this.statusText.setVisibility(localRecordErrorKeyViewGoneViewVisible);
            BindingAdapters.TextViewAdapter.setTextColorRes(this.valueText, localRecordStopLight);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The arrow, unit and value text change only here, so a record-only change updates
            // valueText's color but not its text.
            BindingAdapters.ImageViewAdapter.setSrcRes(this.recordArrow, checkValueRangePromptSrc);
            BindingAdapters.ViewAdapter.setVisibility(this.recordArrow, checkValueIsPromptVisible);
            TextViewBindingAdapter.setText(this.unitText, checkValueUnit);
            BindingAdapters.ViewAdapter.setVisibility(this.unitText, checkValueIsValueVisible);
            TextViewBindingAdapter.setText(this.valueText, checkValueValue);
            BindingAdapters.ViewAdapter.setVisibility(this.valueText, checkValueIsValueVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Written only for a parent item change or a full invalidate.
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
        }
    }
}
