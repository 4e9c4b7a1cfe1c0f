/*
 * Binds one patient row: a circular avatar, a full name and a sex-and-age line, all taken from a
 * PatientInfo. setPatientInfo, or setVariable with id 16, stores the entity, sets dirty bit 0x1
 * and requests a rebind. executeBindings copies and clears the dirty word under the lock. When bit
 * 0x1 or the invalidate-all bit 0x2 is set, it reads the patient's fields, derives the texts
 * through PatientUtils and string resources, and writes all three views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.utils.PatientUtils;

public class PatientInfoBinding extends PatientListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // No includes and no id map; all three views are located by mapBindings without an id
        // table.
        includedLayouts = null;
        viewIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags: 0x1 patientInfo, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public PatientInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the avatarImage, 2 the ageText and 3 the nameText. The
        // private constructor casts them in this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    private PatientInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 0, no field of the patient is observed; edits to a
        // PatientInfo show up only after setPatientInfo or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags on every mapped view and the root once they have been captured.
        this.nameText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ageText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first pass fills the views even with no patient set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 16 is the id that setPatientInfo also notifies. Any other id returns false and changes
        // nothing.
        if (16 == variableId) {
            setPatientInfo((com.jalsanor.db.entity.PatientInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPatientInfo(@Nullable com.jalsanor.db.entity.PatientInfo patientInfo) {
        this.patientInfo = patientInfo;
        synchronized(this) {
            // Bit 0x1 is cleared only when executeBindings copies and zeroes the dirty word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
        com.jalsanor.db.entity.PatientInfo patientInfo = this.patientInfo;
        java.lang.String sexAndAgeText = null;
        java.lang.String fullNameText = null;
        java.lang.String patientInfoProfilePath = null;

        // The mask 0x3 is patientInfo (0x1) or invalidate all (0x2); both lead to a full recompute
        // of all three outputs.
        if ((dirtyFlags & 0x3L) != 0) {
                int patientInfoSex = 0;
                long patientInfoBirthDay = 0L;
                java.lang.String patientInfoSecondName = null;
                java.lang.String patientInfoFirstName = null;

                // With a null patient, sex and birthDay stay 0 and the strings stay null, and
                // these defaults still flow through PatientUtils below.
                if (patientInfo != null) {
                    // read patientInfo.sex
                    patientInfoSex = patientInfo.getSex();
                    // read patientInfo.birthDay
                    patientInfoBirthDay = patientInfo.getBirthDay();
                    // read patientInfo.secondName
                    patientInfoSecondName = patientInfo.getSecondName();
                    // read patientInfo.profilePath
                    patientInfoProfilePath = patientInfo.getProfilePath();
                    // read patientInfo.firstName
                    patientInfoFirstName = patientInfo.getFirstName();
                }

                // Sex text comes from PatientUtils.getSexText using the root view's Context, and
                // the age in years from PatientUtils.getAge on the birthDay value.
                java.lang.String sexText = PatientUtils.getSexText(getRoot().getContext(), patientInfoSex);
                int age = PatientUtils.getAge(patientInfoBirthDay);
                java.lang.String firstNameWithSplit = patientInfoFirstName + ageText.getResources().getString(R.string.account_name_split);
                java.lang.String sexTextWithSpace = sexText + " ";
                nameText.getResources().getQuantityString(R.plurals.account_age_format, age, age);
                // The plural form is chosen by age, and age is also the format argument. For an
                // age of 42, the account_age_format quantity string for 42 is filled with 42.
                java.lang.String ageQuantityText = nameText.getResources().getQuantityString(R.plurals.account_age_format, age, age);
                // The full name is the first name, then the account_name_split string, then the
                // second name. The age line is the sex text, a space, then the age text.
                fullNameText = firstNameWithSplit + patientInfoSecondName;
                sexAndAgeText = sexTextWithSpace + ageQuantityText;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, fullNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, sexAndAgeText);
            // Loads the profile path into the avatar as a circular image, and passes
            // ic_profile_placeholder as the drawable argument.
            com.jalsanor.adapter.databinding.adapters.ImageViewAdapter.loadCircleImageWithDrawable(this.avatarImage, patientInfoProfilePath, ViewDataBinding.getDrawableFromResource(avatarImage, R.drawable.ic_profile_placeholder), true);
        }
    }
}
