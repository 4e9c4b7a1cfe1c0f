/*
 * Pulls a report detail screen's data from a ReportDetailViewModel's six LiveData values and
 * writes them into the title, icon, indicator card and text views. Each LiveData sits in a
 * numbered observer slot. A change in slot n reaches onFieldChange, which sets dirty bit 1<<n;
 * setRecordPresenter and invalidateAll set bits 0x100 and 0x200, which force every slot to be read
 * again. executeBindings takes the bits under the lock, re-registers and reads only the marked
 * LiveData, and then updates each view whose mask matches.
 */
package app.databinding2;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.jalsanor.bean.ReportDetailBean;
import com.jalsanor.widget.IndicatorCard;
import com.jalsanor.widget.ProgressButton;

public class ReportDetailBindingImpl extends RecordIntroductionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id, and each value is the slot mapBindings
        // fills. Slots 0 to 6 come from the seven tagged views cleared in the constructor.
        sViewsWithIds.put(R.id.title_container, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.errorLayout, 9);
        sViewsWithIds.put(R.id.layout, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.patient_container, 12);
        sViewsWithIds.put(R.id.mainRecycleView, 13);
        sViewsWithIds.put(R.id.recyclerViewItem, 14);
        sViewsWithIds.put(R.id.professionReport, 15);
    }

    public ReportDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: seven tagged views plus the nine found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ReportDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 sizes the observer table for the six LiveData slots that executeBindings
        // registers.
        super(bindingComponent, root, 6
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[2]
            , (IndicatorCard) bindings[5]
            , (ConstraintLayout) bindings[10]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[12]
            , (ProgressButton) bindings[15]
            , (RecyclerView) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (ScrollView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[7]
            );
        this.title.setTag(null);
        this.reportIcon.setTag(null);
        this.indicatorCard.setTag(null);
        this.summary.setTag(null);
        this.headerLayout.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Queues the first pass with bit 0x200, so every LiveData is read and every bound view is
        // written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x200, so this bit alone makes all six
                // LiveData values be read again and all six views be written.
                mDirtyFlags = 0x200L;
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
        // Three variable ids are recognised; any other id returns false and changes nothing.
        if (23 == variableId) {
            setReportDetail((com.jalsanor.bean.ReportDetailBean) variable);
        }
        else if (12 == variableId) {
            setContext((Context) variable);
        }
        else if (33 == variableId) {
            setRecordPresenter((com.jalsanor.ui.record.ReportDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slots 0 to 5 are loading,
        // report, tips, date, info title and name, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onReportChanged((androidx.lifecycle.MutableLiveData<com.jalsanor.bean.ReportDetailBean>) object, fieldId);
            case 2 :
                return onTipsChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onDateChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onInfoTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that a LiveData update delivers. It sets bit 0x1 and
     * returns true so a rebind follows; any other field id is ignored.
     */
    private boolean onLoadingChanged(MutableLiveData<Boolean> RecordPresenterIsLoading, int fieldId) {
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
     * Same pattern for the report slot, bit 0x2.
     */
    private boolean onReportChanged(MutableLiveData<ReportDetailBean> RecordPresenterReport, int fieldId) {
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
    /**
     * Same pattern for the tips slot, bit 0x4.
     */
    private boolean onTipsChanged(MutableLiveData<String> RecordPresenterTips, int fieldId) {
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
    /**
     * Same pattern for the date slot, bit 0x8.
     */
    private boolean onDateChanged(MutableLiveData<String> RecordPresenterDate, int fieldId) {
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
    /**
     * Same pattern for the info title slot, bit 0x10.
     */
    private boolean onInfoTitleChanged(MutableLiveData<String> RecordPresenterInfoTitle, int fieldId) {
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
    /**
     * Same pattern for the name slot, bit 0x20.
     */
    private boolean onNameChanged(MutableLiveData<String> RecordPresenterName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setReportDetail(@Nullable com.jalsanor.bean.ReportDetailBean ReportDetail) {
        this.reportDetail = ReportDetail;
    }

    @Override
    public void setContext(@Nullable Context Context) {
        this.context = Context;
    }

    @Override
    public void setRecordPresenter(@Nullable com.jalsanor.ui.record.ReportDetailViewModel RecordPresenter) {
        // A new presenter sets 0x100, which every mask includes. All six LiveData getters are then
        // called again, and their slots are re-registered against the new object.
        this.recordPresenter = RecordPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and reset in one locked step, so an update arriving during the pass
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.jalsanor.bean.ReportDetailBean> recordPresenterReport = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> recordPresenterTips = null;
        java.lang.String stringValueOf = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> recordPresenterDate = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> recordPresenterIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxRecordPresenterIsLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> recordPresenterName = null;
        java.lang.String recordPresenterDateGetValue = null;
        java.lang.Boolean recordPresenterIsLoadingGetValue1 = null;
        java.lang.String recordPresenterTipsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> recordPresenterInfoTitle = null;
        android.graphics.drawable.Drawable recordPresenterIsLoadingGetValueReportIconAndroidDrawableDrawableIntroductionFemaleReportIconAndroidDrawableDrawableIntroductionMale = null;
        java.lang.String recordPresenterInfoTitleGetValue = null;
        com.jalsanor.ui.record.ReportDetailViewModel recordPresenter = this.recordPresenter;
        com.jalsanor.bean.ReportDetailBean recordPresenterReportGetValue = null;
        java.lang.String recordPresenterNameGetValue = null;

        // 0x33f combines the six slot bits with 0x100 and 0x200. When none of them is set, no
        // LiveData is read and the writes below all skip.
        if ((dirtyFlags & 0x33fL) != 0) {


            // 0x301 is the loading slot plus both forcing bits. Worked case: the loading LiveData
            // changes, bit 0x1 is set, 0x1 & 0x301 is nonzero, and only this block and the icon
            // write run, because 0x1 misses every other mask.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (recordPresenter != null) {
                        // read RecordPresenter.getIsLoading()
                        recordPresenterIsLoading = recordPresenter.getIsLoading();
                    }
                    // Re-registering on each pass keeps slot 0 on whatever LiveData the presenter
                    // returns now. With no presenter the argument is null, which drops the earlier
                    // observer. Observation takes effect once a lifecycle owner is set on the
                    // binding.
                    updateLiveDataRegistration(0, recordPresenterIsLoading);


                    if (recordPresenterIsLoading != null) {
                        // read RecordPresenter.getIsLoading().getValue()
                        recordPresenterIsLoadingGetValue1 = recordPresenterIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(RecordPresenter.getIsLoading().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxRecordPresenterIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(recordPresenterIsLoadingGetValue1);
                if((dirtyFlags & 0x301L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxRecordPresenterIsLoadingGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // true selects ic_introduction_female and false selects ic_introduction_male; both
                // drawables are loaded through reportIcon's context.
                if (androidxDatabindingViewDataBindingSafeUnboxRecordPresenterIsLoadingGetValue) {
                    recordPresenterIsLoadingGetValueReportIconAndroidDrawableDrawableIntroductionFemaleReportIconAndroidDrawableDrawableIntroductionMale = ViewDataBinding.getDrawableFromResource(reportIcon, R.drawable.ic_introduction_female);
                }
                else {
                    recordPresenterIsLoadingGetValueReportIconAndroidDrawableDrawableIntroductionFemaleReportIconAndroidDrawableDrawableIntroductionMale = ViewDataBinding.getDrawableFromResource(reportIcon, R.drawable.ic_introduction_male);
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (recordPresenter != null) {
                        // read RecordPresenter.getReport()
                        recordPresenterReport = recordPresenter.getReport();
                    }
                    // Slot 1 follows the report LiveData, and its value is later handed to
                    // indicatorCard as is, null included.
                    updateLiveDataRegistration(1, recordPresenterReport);


                    if (recordPresenterReport != null) {
                        // read RecordPresenter.getReport().getValue()
                        recordPresenterReportGetValue = recordPresenterReport.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (recordPresenter != null) {
                        // read RecordPresenter.getTips()
                        recordPresenterTips = recordPresenter.getTips();
                    }
                    // Slot 2 follows the tips LiveData, whose value feeds dateText below.
                    updateLiveDataRegistration(2, recordPresenterTips);


                    if (recordPresenterTips != null) {
                        // read RecordPresenter.getTips().getValue()
                        recordPresenterTipsGetValue = recordPresenterTips.getValue();
                    }


                    // read (@string/record_detail_tips) + RecordPresenter.getTips().getValue()
                    stringValueOf = dateText.getResources().getString(R.string.record_detail_tips) + recordPresenterTipsGetValue;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (recordPresenter != null) {
                        // read RecordPresenter.getDate()
                        recordPresenterDate = recordPresenter.getDate();
                    }
                    // Slot 3 follows the date LiveData, whose value is written to title.
                    updateLiveDataRegistration(3, recordPresenterDate);


                    if (recordPresenterDate != null) {
                        // read RecordPresenter.getDate().getValue()
                        recordPresenterDateGetValue = recordPresenterDate.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (recordPresenter != null) {
                        // read RecordPresenter.getInfoTitle()
                        recordPresenterInfoTitle = recordPresenter.getInfoTitle();
                    }
                    // Slot 4 follows the info title LiveData, whose value is written to nameText.
                    updateLiveDataRegistration(4, recordPresenterInfoTitle);


                    if (recordPresenterInfoTitle != null) {
                        // read RecordPresenter.getInfoTitle().getValue()
                        recordPresenterInfoTitleGetValue = recordPresenterInfoTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (recordPresenter != null) {
                        // read RecordPresenter.getName()
                        recordPresenterName = recordPresenter.getName();
                    }
                    // Slot 5 follows the name LiveData, whose value is written to summary.
                    updateLiveDataRegistration(5, recordPresenterName);


                    if (recordPresenterName != null) {
                        // read RecordPresenter.getName().getValue()
                        recordPresenterNameGetValue = recordPresenterName.getValue();
                    }
            }
        }
        // The writes run after all reads, and each repeats its read block's mask. A view is
        // therefore touched only when its own slot or a forcing bit is set, and then it gets the
        // value read in this same pass.
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, recordPresenterDateGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Applies the drawable chosen from the loading value; this runs only when bit 0x1,
            // 0x100 or 0x200 is set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.reportIcon, recordPresenterIsLoadingGetValueReportIconAndroidDrawableDrawableIntroductionFemaleReportIconAndroidDrawableDrawableIntroductionMale);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // setReportParams receives the report value exactly as the LiveData held it.
            this.indicatorCard.setReportParams(recordPresenterReportGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, recordPresenterNameGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // dateText shows the combined tips string built above, not the date value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, stringValueOf);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, recordPresenterInfoTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RecordPresenter.getIsLoading()
        flag 1 (0x2L): RecordPresenter.getReport()
        flag 2 (0x4L): RecordPresenter.getTips()
        flag 3 (0x8L): RecordPresenter.getDate()
        flag 4 (0x10L): RecordPresenter.getInfoTitle()
        flag 5 (0x20L): RecordPresenter.getName()
        flag 8 (0x100L): recordPresenter
        flag 9 (0x200L): null
        flag 10 (0x400L): safeUnbox(RecordPresenter.getIsLoading().getValue()) ? ic_introduction_female : ic_introduction_male
        flag 11 (0x800L): safeUnbox(RecordPresenter.getIsLoading().getValue()) ? ic_introduction_female : ic_introduction_male
    flag mapping end*/
}
