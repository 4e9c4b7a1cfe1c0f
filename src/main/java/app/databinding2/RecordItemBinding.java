/*
 * Concrete binding that fills a record list row from a LocalRecord: colored avatar circle,
 * optional label, type name, status icon, formatted time, unit text and numeric value. setRecord
 * stores the record, sets dirty flag 0x1, notifies id 11 and requests a rebind; invalidateAll sets
 * 0x2. executeBindings snapshots and clears the flags, derives every value through RecordUtils and
 * TimeUtils, then writes all seven views. Either flag causes the full rewrite.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalsanor.adapter.databinding.adapters.CircleBackgroundAdapter;
import com.jalsanor.adapter.databinding.adapters.ImageViewAdapter;
import com.jalsanor.adapter.databinding.adapters.TextViewAdapter;
import com.jalsanor.adapter.databinding.adapters.ViewAdapter;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.utils.RecordUtils;
import com.jalsanor.utils.TimeUtils;

public class RecordItemBinding extends BloodSugarRvItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, every bound view at indexes 0 to 7 is found through the tags that the
    // constructor clears afterwards.
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public RecordItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index order does not follow parameter order: avatar 1, title 3, type 2, status icon 5, time
    // 4, info 7, value 6; index 0 is the root layout.
    super(bindingComponent, root, 0
      , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[6]
      );
    this.avatarView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.typeText.setTag(null);
    this.statusIcon.setTag(null);
    this.timeText.setTag(null);
    this.infoText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the 0x2 bit, which executeBindings treats the same as a record change.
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
        // 11 matches the id notified by setRecord; other ids return false without storing
        // anything.
        if (11 == variableId) {
            setRecord((com.jalsanor.db.entity.LocalRecord) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setRecord(@Nullable com.jalsanor.db.entity.LocalRecord Record) {
    this.mRecord = Record;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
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
      // Taking and clearing the flags under the lock lets a setRecord call made during binding
      // mark a new pass instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LocalRecord Record = mRecord;
    String textCount = null;
    int recordReferenceIcon = 0;
    int recordReferenceColor2Color40 = 0;
    float contextRecordUtilsGetRecordValue = 0.0f;
    String recordUtilsGetRecordUnitComJalsanorUtilsRecordUtilsGetRecordInstanceValue = null;
    long recordCreatedTime2 = 0;
    int recordGetType = 0;
    int textLength = 0;
    String recordCreatedTimeRecordValue = null;
    CharSequence recordCreatedTimeAppComJalsanorUtilsTimeUtilsFormatTimeGetContextRecordCreatedTime = null;
    String contextRecordUtilsGetRecordTypeName = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxTextCount10 = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // The RecordUtils helpers receive Record even when it is null; only the created time and
        // type reads are guarded, so a null record gives time 0 and type 0 to formatTime and
        // getRecordTypeName.
        recordReferenceIcon = RecordUtils.getReferenceIcon(Record);
        textCount = RecordUtils.getBloodSugarLabel(getRoot().getContext(), Record);
        recordReferenceColor2Color40 = RecordUtils.getReferenceColor(Record);
        contextRecordUtilsGetRecordValue = RecordUtils.getRecordValue(Record);
        recordUtilsGetRecordUnitComJalsanorUtilsRecordUtilsGetRecordInstanceValue = RecordUtils.getRecordUnit(getRoot().getContext(), Record);
        if (Record != null) {
            recordCreatedTime2 = Record.getCreatedTime();
            recordGetType = Record.getType();
        }
        // A null label keeps textLength at 0, so it is treated exactly like an empty one.
        if (textCount != null) {
            textLength = textCount.length();
        }
        // The float is formatted by String.valueOf, so 5.6f shows as "5.6" and a whole 6.0f still
        // shows as "6.0".
        recordCreatedTimeRecordValue = String.valueOf(contextRecordUtilsGetRecordValue);
        recordCreatedTimeAppComJalsanorUtilsTimeUtilsFormatTimeGetContextRecordCreatedTime = TimeUtils.formatTime(getRoot().getContext(), recordCreatedTime2);
        contextRecordUtilsGetRecordTypeName = RecordUtils.getRecordTypeName(getRoot().getContext(), recordGetType);
        // the label is only shown when it is not empty
        androidxDatabindingViewDataBindingSafeUnboxTextCount10 = textLength != 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The one value from getReferenceColor drives both the avatar circle background and,
        // below, the value text color, so the two always change together.
        CircleBackgroundAdapter.setCircleBackgroundColor(this.avatarView, recordReferenceColor2Color40);
        TextViewBindingAdapter.setText(this.titleText, textCount);
        ViewAdapter.setVisibility(this.titleText, androidxDatabindingViewDataBindingSafeUnboxTextCount10);
        TextViewBindingAdapter.setText(this.typeText, contextRecordUtilsGetRecordTypeName);
        ImageViewAdapter.setSrcRes(this.statusIcon, recordReferenceIcon);
        TextViewBindingAdapter.setText(this.timeText, recordCreatedTimeAppComJalsanorUtilsTimeUtilsFormatTimeGetContextRecordCreatedTime);
        // infoText shows only the unit string from getRecordUnit, while the number itself goes to
        // valueText.
        TextViewBindingAdapter.setText(this.infoText, recordUtilsGetRecordUnitComJalsanorUtilsRecordUtilsGetRecordInstanceValue);
        TextViewBindingAdapter.setText(this.valueText, recordCreatedTimeRecordValue);
        TextViewAdapter.setTextColorRes(this.valueText, recordReferenceColor2Color40);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): record
      flag 1 (0x2L): null
    flag mapping end*/
}
