/*
 * Binds one remote-record row in a list to a RemoteRecord. setRemoteRecord stores the record, sets
 * dirty bit 0x1 and asks for a rebind. invalidateAll sets bit 0x2 instead. executeBindings turns
 * either bit into a full refresh: it reads the record's fields and derives display values through
 * RecordUtils, TimeUtils and string resources. It then pushes text, icons, colors and visibility
 * to eight views. A null record binds default values: empty condition, zero counts and type 0.
 */
package app.databinding2;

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
import com.jalsanor.adapter.databinding.adapters.CircleBackgroundAdapter;
import com.jalsanor.adapter.databinding.adapters.ImageViewAdapter;
import com.jalsanor.adapter.databinding.adapters.TextViewAdapter;
import com.jalsanor.adapter.databinding.adapters.ViewAdapter;
import com.jalsanor.bean.RemoteRecord;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentRemoteRecordRvItemBinding extends RemoteRecordItemBinding { 

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only these three views are found by id. The other seven are located by tag and fill
        // slots 1–7.
        viewIds.put(R.id.item, 8);
        viewIds.put(R.id.unit, 9);
        viewIds.put(R.id.circle_bg, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout9;

    public FragmentRemoteRecordRvItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots in all: the root at 0, tagged views at 1–7 and the id-mapped views at 8–10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewIds));
    }
    private FragmentRemoteRecordRvItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (CircleImageView) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        // The views that executeBindings writes to have their tags reset to null once located.
        this.avatar.setTag(null);
        this.rootLayout9 = (ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        this.titleText.setTag(null);
        this.statusIcon.setTag(null);
        this.consultationText.setTag(null);
        this.conditionText.setTag(null);
        this.timeText.setTag(null);
        this.heartRateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "refresh everything". executeBindings treats it the same as a
                // record change because both fall inside mask 0x3.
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

    /**
     * Variable id 11 is the only one this row accepts. It goes through setRemoteRecord. Any other
     * id returns false and leaves state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setRemoteRecord((RemoteRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRemoteRecord(@Nullable RemoteRecord remoteRecord) {
        this.mRemoteRecord = remoteRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 11 before the rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so the whole pass uses one record, even if setRemoteRecord runs
        // again meanwhile.
        RemoteRecord remoteRecord = mRemoteRecord;
        // Defaults declared outside the branch are what the views receive when the record is null.
        int remoteRecordStopLightColor = 0;
        int remoteRecordValueRangePromptSrc = 0;
        boolean remoteRecordValueRangePromptVisible = false;
        String consultationTimesText = null;
        int recordIconRes = 0;
        String recordTypeName = null;
        boolean conditionVisible = false;
        String stringValueOfRemoteRecordHR = null;
        String conditionWithSemicolons = null;
        CharSequence createdTimeText = null;
        boolean hasConsultations = false;

        // Mask 0x3 covers both the record bit and the invalidate bit, so either one recomputes
        // every derived value.
        if ((dirtyFlags & 0x3L) != 0) {
            int remoteRecordCreated = 0;
            int remoteRecordHR = 0;
            String remoteRecordCondition = null;
            int remoteRecordConsultation_num = 0;
            int remoteRecordType = 0;

                if (remoteRecord != null) {
                    // read remoteRecord.stopLightColor
                    remoteRecordStopLightColor = remoteRecord.getStopLightColor();
                    // read remoteRecord.created
                    remoteRecordCreated = remoteRecord.getCreated();
                    // read remoteRecord.HR
                    remoteRecordHR = remoteRecord.getHR();
                    // read remoteRecord.valueRangePromptSrc
                    remoteRecordValueRangePromptSrc = remoteRecord.getValueRangePromptSrc();
                    // read remoteRecord.condition
                    remoteRecordCondition = remoteRecord.getCondition();
                    // read remoteRecord.consultation_num
                    remoteRecordConsultation_num = remoteRecord.getConsultation_num();
                    // read remoteRecord.valueRangePromptVisible
                    remoteRecordValueRangePromptVisible = remoteRecord.getValueRangePromptVisible();
                    // read remoteRecord.type
                    remoteRecordType = remoteRecord.getType();
                }

                // read String.valueOf(remoteRecord.HR)
                stringValueOfRemoteRecordHR = String.valueOf(remoteRecordHR);
                // read remoteRecord.consultation_num > 0
                hasConsultations = remoteRecordConsultation_num > 0;
                // Formats the count into a resource string even when it is 0. The view is hidden
                // in that case by hasConsultations.
                consultationTimesText = consultationText.getResources().getString(R.string.record_consultation_times_format, Integer.valueOf(remoteRecordConsultation_num));
                // The type is 0 when the record is null, so the icon and the type name come from
                // whatever RecordUtils returns for type 0.
                recordIconRes = RecordUtils.getRecordIconRes(remoteRecordType);
                recordTypeName = RecordUtils.getRecordTypeName(getRoot().getContext(), remoteRecordType);
                // A null condition leaves conditionWithSemicolons null. The text is then cleared
                // and the view hidden.
                if (remoteRecordCondition != null) {
                    // conditions are separated by '|', shown with the localized separator
                    conditionWithSemicolons = remoteRecordCondition.replaceAll("\\|", conditionText.getResources().getString(R.string.semicolon));
                }
                // created is in seconds
                long remoteRecordCreatedMillis = ((long) remoteRecordCreated) * 1000L;
                // Both a null condition and an empty string give length 0. For example, condition
                // "" gives length 0 and the condition view is hidden.
                int conditionLength = conditionWithSemicolons != null ? conditionWithSemicolons.length() : 0;
                // Turns the seconds value into milliseconds before formatting. For example,
                // 3,000,000 seconds becomes 3,000,000,000 ms. That exceeds the int limit of
                // 2,147,483,647, which is why the widening to long comes before the multiply.
                createdTimeText = TimeUtils.formatRelativeTime(getRoot().getContext(), remoteRecordCreatedMillis);
                conditionVisible = conditionLength != 0;
        }
        // Views are written only when bit 0x1 or 0x2 was set. A pass with neither bit leaves every
        // view as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewAdapter.setSrcRes(this.avatar, recordIconRes);
            // The same stop-light value feeds the avatar's circle background and, below, the
            // heart-rate text color.
            CircleBackgroundAdapter.setCircleBackgroundColor(this.avatar, remoteRecordStopLightColor);
            TextViewBindingAdapter.setText(this.titleText, recordTypeName);
            ImageViewAdapter.setSrcRes(this.statusIcon, remoteRecordValueRangePromptSrc);
            ViewAdapter.setVisibility(this.statusIcon, remoteRecordValueRangePromptVisible);
            TextViewBindingAdapter.setText(this.consultationText, consultationTimesText);
            ViewAdapter.setVisibility(this.consultationText, hasConsultations);
            TextViewBindingAdapter.setText(this.conditionText, conditionWithSemicolons);
            ViewAdapter.setVisibility(this.conditionText, conditionVisible);
            TextViewBindingAdapter.setText(this.timeText, createdTimeText);
            TextViewBindingAdapter.setText(this.heartRateText, stringValueOfRemoteRecordHR);
            TextViewAdapter.setTextColorRes(this.heartRateText, remoteRecordStopLightColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remoteRecord
        flag 1 (0x2L): null
    flag mapping end*/
}
