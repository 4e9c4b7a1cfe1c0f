/*
 * Fills a local-record detail screen from one LocalRecord plus the app's ECG-filter setting, and
 * owns two included layouts, a toolbar and a mark section, as child bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to both children, and executeBindings runs
 * both children at its end. The dirty bits are 0x1 (toolbar changed), 0x2 (mark changed), 0x4
 * (record set) and 0x8 (invalidate all). When 0x4 or 0x8 is set, every patient text is formatted
 * from the record. The switch state and the mark title are set only on 0x8.
 */
package app.databinding2;

import android.text.format.DateFormat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.torvovik.widget.ECGView;
import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.utils.AppSettings;
import com.jalsanor.utils.NameUtils;
import com.jalsanor.utils.PatientUtils;

public class ReportInfoBinding extends ActivityLocalRecordNativeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // The table is sized to the 19 binding slots. The view in slot 1, passed up as the app
        // bar, includes the toolbar layout in slot 12, and the view in slot 2, kept as
        // bottomLayout, includes the mark layout in slot 13.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(1, new String[]{"include_base_toolbar"},
                new int[]{12}, new int[]{R.layout.include_base_toolbar});
        INCLUDES.setIncludes(2, new String[]{"mark"},
                new int[]{13}, new int[]{R.layout.mark});

        VIEW_IDS = new SparseIntArray();
        // Slots 14 to 18 are views located by id only, with no expressions bound to them.
        VIEW_IDS.put(R.id.patient_container, 14);
        VIEW_IDS.put(R.id.guideline, 15);
        VIEW_IDS.put(R.id.strip_mark, 16);
        VIEW_IDS.put(R.id.mark_drawable, 17);
        VIEW_IDS.put(R.id.ecg_view, 18);
    }

    @NonNull
    private final ConstraintLayout contentLayout;
    @NonNull
    private final ConstraintLayout bottomLayout;

    private long dirtyFlags = -1L;

    public ReportInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }

    private ReportInfoBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two child bindings that
        // onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root,2, (TextView) bindings[7], (TextView) bindings[5], (AppBarLayout) bindings[1], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[8],
                (ECGView) bindings[18], (SwitchCompat) bindings[11], (Guideline) bindings[15], (IncludeBaseToolbarBinding) bindings[12],
                (MarkBinding) bindings[13], (View) bindings[17], (TextView) bindings[3], (MaterialCardView) bindings[14],
                (TextView) bindings[4], (ConstraintLayout) bindings[16]);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        this.appBar.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        this.detailText.setTag(null);
        this.switchView.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.bottomLayout = (ConstraintLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies in both the 0xc and 0x8 masks of executeBindings, so this single bit reruns
            // every block there.
            dirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so their views are rebuilt on the same pass.
        toolbarBinding.invalidateAll();
        containedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each child, so pending work in either included layout
        // keeps the whole binding pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (containedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding and 1 the mark binding. For field id 0 each handler
        // sets its own bit and returns true so a rebind is scheduled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
            case 1 :
                return onMarkChanged((MarkBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(IncludeBaseToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onMarkChanged(MarkBinding containedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so that the children bind under the same lifecycle as this
        // binding.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        containedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted. A value that is not a LocalRecord throws
        // ClassCastException on the cast.
        if (11 == variableId) {
            setRecord((LocalRecord) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecord(@Nullable LocalRecord record) {
        this.record = record;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask, so a new record reformats every patient text on
            // the next pass.
            dirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and reset together under the lock, so a change arriving mid-pass
            // sets a new bit and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String detailsTextJavaLangStringPdfPatientDevice = null;
        String titleTextJavaLangStringPdfPatientAddress = null;
        String statusTextJavaLangStringPdfPatientAge = null;
        String rCreatedTimeJavaLangStringCheckFinishSymptoms = null;
        String rSexTextView = null;
        String rContactInfoTextView = null;
        LocalRecord rRecord = this.record;
        String rContactInfo = null;
        String rCreatedTimeJavaLangStringPdfTestTime = null;
        String rCondition = null;
        int rSex = 0;
        String valueTextJavaLangStringPdfPatientName = null;
        String rFirstName = null;
        String rSecondName = null;
        String rDeviceName = null;
        String rAddress = null;
        long rBirthDay = 0;
        long rCreatedTime = 0;

        boolean ecgFilterEnabled = false;

        // 0xc is the record bit 0x4 or the invalidate-all bit 0x8. With a null record each value
        // keeps its default: null strings, sex 0, birthday 0 and created time 0. The texts are
        // still formatted from those defaults, so, for example, the test time is formatted from
        // epoch millisecond 0.
        if ((dirtyFlags & 0xcL) != 0) {
            if (rRecord != null) {
                rSex = rRecord.getSex();
                rFirstName = rRecord.getFirstName();
                rDeviceName = rRecord.getDeviceName();
                rAddress = rRecord.getAddress();
                rBirthDay = rRecord.getBirthDay();
                rCreatedTime = rRecord.getCreatedTime();
                rCondition = rRecord.getCondition();
                rSecondName = rRecord.getSecondName();
                rContactInfo = rRecord.getContactInfo();
            }

            // Each label is a resource format string that takes the raw record value as its
            // argument; a null value is passed through unchanged as that argument.
            rContactInfoTextView = this.contentText.getResources().getString(R.string.pdf_patient_phone, rContactInfo);
            // The date pattern comes from a resource, and DateFormat.format applies it to
            // rCreatedTime as epoch milliseconds.
            CharSequence pdfTimeFormatDateFormatToString = DateFormat.format(this.dateText.getResources().getString(R.string.pdf_time_format), rCreatedTime);
            String sex = PatientUtils.getSexText(this.getRoot().getContext(), rSex);
            String patientNamePatientName = NameUtils.getFullName(this.getRoot().getContext(), rFirstName, rSecondName);
            detailsTextJavaLangStringPdfPatientDevice = this.detailText.getResources().getString(R.string.pdf_patient_device, rDeviceName);
            titleTextJavaLangStringPdfPatientAddress = this.titleText.getResources().getString(R.string.pdf_patient_address, rAddress);
            int rAge = PatientUtils.getAge(rBirthDay);
            // Condition entries are stored separated by '|'
            String conditionReplaceAll;
            if (rCondition != null) {
                // The pipe is escaped because replaceAll takes a regular expression. For example,
                // "a|b" becomes "a", then the localized semicolon string, then "b".
                conditionReplaceAll = rCondition.replaceAll("\\|", this.timeText.getResources().getString(R.string.semicolon));
            } else {
                conditionReplaceAll = null;
            }

            rCreatedTimeJavaLangStringPdfTestTime = this.dateText.getResources().getString(R.string.pdf_test_time, pdfTimeFormatDateFormatToString);
            rSexTextView = this.unitText.getResources().getString(R.string.pdf_patient_sex, sex);
            valueTextJavaLangStringPdfPatientName = this.valueText.getResources().getString(R.string.pdf_patient_name, patientNamePatientName);
            // The age goes in as an int format argument, computed from the birthday value above.
            statusTextJavaLangStringPdfPatientAge = this.statusText.getResources().getString(R.string.pdf_patient_age, rAge);
            rCreatedTimeJavaLangStringCheckFinishSymptoms = this.timeText.getResources().getString(R.string.check_finish_symptoms, conditionReplaceAll);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The setting is read here rather than observed, so a later change in AppSettings
            // reaches the switch only after another invalidateAll. When getInstance returns null,
            // the switch stays unchecked.
            AppSettings settings = AppSettings.getInstance();
            if (settings != null) {
                ecgFilterEnabled = settings.isEcgFilter();
            }
        }
        // The views are written only after every string has been built, and under the same 0xc
        // mask, so the texts change together.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextJavaLangStringPdfPatientAddress);
            TextViewBindingAdapter.setText(this.statusText, statusTextJavaLangStringPdfPatientAge);
            TextViewBindingAdapter.setText(this.dateText, rCreatedTimeJavaLangStringPdfTestTime);
            TextViewBindingAdapter.setText(this.timeText, rCreatedTimeJavaLangStringCheckFinishSymptoms);
            TextViewBindingAdapter.setText(this.contentText, rContactInfoTextView);
            TextViewBindingAdapter.setText(this.detailText, detailsTextJavaLangStringPdfPatientDevice);
            TextViewBindingAdapter.setText(this.valueText, valueTextJavaLangStringPdfPatientName);
            TextViewBindingAdapter.setText(this.unitText, rSexTextView);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, ecgFilterEnabled);
            // The mark section's title is pushed into the child binding only on a full invalidate.
            containedBinding.setText(getRoot().getResources().getString(R.string.pdf_patient_info));
        }
        // Both children are run at the end of every pass, after this binding's own views are set.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(containedBinding);
    }
}
