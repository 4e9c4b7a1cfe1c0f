/*
 * Binds a form layout to a ModifyPatientViewModel. The view model's birthday text goes into
 * genderLabel, and its sex value sets the selected state of two icon-and-label pairs. Changes are
 * recorded as bits in mDirtyFlags by invalidateAll, by setViewModel and by onFieldChange when the
 * observed birthday or sex field fires. executeBindings then reads and clears those bits in one
 * locked step and updates only the views whose bits are set. Three click listeners all route into
 * onItemClicked, which calls the view model. The included toolbar binding is invalidated, checked,
 * given the lifecycle owner and executed along with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.ui.check.finish.ModifyPatientViewModel;

import app.databinding.listeners.ClickListener;

/**
 * Implements ClickListener.ClickCallback so that the three listeners built in the constructor can
 * share the single onItemClicked method below.
 */
public class CheckFinishBinding2 extends ActivityModifyPatientBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 32 slots. The toolbar binding inflated from include_base_toolbar
        // sits inside the view in slot 1, the app bar, and its binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(1, 
            new String[] {"include_base_toolbar"},
            new int[] {9},
            new int[] {R.layout.include_base_toolbar});
        // These views are located by id rather than by an include entry, and land in slots 10 to
        // 31 of the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 10);
        sViewsWithIds.put(R.id.profile, 11);
        sViewsWithIds.put(R.id.firstname_et, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.lastname_et, 14);
        sViewsWithIds.put(R.id.divider3, 15);
        sViewsWithIds.put(R.id.divider4, 16);
        sViewsWithIds.put(R.id.divider5, 17);
        sViewsWithIds.put(R.id.barrier, 18);
        sViewsWithIds.put(R.id.birthday_prefix, 19);
        sViewsWithIds.put(R.id.divider6, 20);
        sViewsWithIds.put(R.id.divider7, 21);
        sViewsWithIds.put(R.id.idcard_prefix, 22);
        sViewsWithIds.put(R.id.divider8, 23);
        sViewsWithIds.put(R.id.contact_prefix, 24);
        sViewsWithIds.put(R.id.divider9, 25);
        sViewsWithIds.put(R.id.address_prefix, 26);
        sViewsWithIds.put(R.id.divider10, 27);
        sViewsWithIds.put(R.id.idcard_et, 28);
        sViewsWithIds.put(R.id.contact_et, 29);
        sViewsWithIds.put(R.id.address_et, 30);
        sViewsWithIds.put(R.id.commit, 31);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatImageView firstIcon;
    @NonNull
    private final TextView firstLabel;
    @NonNull
    private final AppCompatImageView secondIcon;
    @NonNull
    private final TextView secondLabel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CheckFinishBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull
    View root) {
        // mapBindings walks the inflated tree once, using sIncludes and sViewsWithIds, and returns
        // the 32-slot array that the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private CheckFinishBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: 0 is the toolbar, 1 is the birthday field
        // and 2 is the sex field. It must match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (EditText) bindings[30]
            , (TextView) bindings[26]
            , (AppBarLayout) bindings[1]
            , (Barrier) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[19]
            , (Button) bindings[31]
            , (EditText) bindings[29]
            , (TextView) bindings[24]
            , (View) bindings[10]
            , (View) bindings[27]
            , (View) bindings[13]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[20]
            , (View) bindings[21]
            , (View) bindings[23]
            , (View) bindings[25]
            , (LinearLayout) bindings[5]
            , (EditText) bindings[12]
            , (EditText) bindings[28]
            , (TextView) bindings[22]
            , (IncludeBaseToolbarBinding) bindings[9]
            , (EditText) bindings[14]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[11]
            );
        // Clears the tags that mapBindings used to find these views, so the views carry no binding
        // marker after construction.
        this.appBar.setTag(null);
        this.genderLabel.setTag(null);
        this.phoneContainer.setTag(null);
        this.emailContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstIcon = (AppCompatImageView) bindings[3];
        this.firstIcon.setTag(null);
        this.firstLabel = (TextView) bindings[4];
        this.firstLabel.setTag(null);
        this.secondIcon = (AppCompatImageView) bindings[6];
        this.secondIcon.setTag(null);
        this.secondLabel = (TextView) bindings[7];
        this.secondLabel.setTag(null);
        // setRootTag stores this binding on the root view so that the binding can be looked up
        // from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Schedules the first rebind, so the views reflect the view model's state as soon as one
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set here, the bit that attaches the click listeners. The
                // birthday and sex branches of executeBindings still run, because their masks 0x1a
                // and 0x1c include 0x10. With no view model, this leaves null text and all four
                // sex views unselected.
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags is read under the same lock its writers use, and the toolbar is checked
            // next, so pending work in either binding counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 33 is the only variable accepted, and setViewModel announces changes with that
            // same id. Any other id returns false so the caller knows it was not handled.
            if (33 == variableId) {
                setViewModel((ModifyPatientViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ModifyPatientViewModel ViewModel) {
        // Bit 0x8 makes the next executeBindings re-read birthday and sex from the new view model
        // and re-register their observers. It does not re-attach the listeners; that needs bit
        // 0x10.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so its own observable bindings follow the
        // same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: executeBindings uses 1 for the
        // birthday field and 2 for the sex field. Returning true marks this binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((IncludeBaseToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelBirthday((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSex((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(IncludeBaseToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 is acted on. Any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 appears in none of the masks that executeBindings tests. A toolbar
                    // change is therefore applied only by executeBindingsOn(toolbar).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthday(ObservableField<java.lang.String> ObservableString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls in mask 0x1a but not in 0x1c, so only the birthday text is
                    // re-read and set on genderLabel.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSex(ObservableInt viewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls in mask 0x1c but not in 0x1a, so only the sex-driven selected
                    // states are recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. Changes that arrive while the views are
        // being updated set fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBirthday = null;
        ModifyPatientViewModel viewModel = mViewModel;
        ObservableInt viewModelSex = null;
        boolean sexIsOne = false;
        boolean sexIsTwo = false;

        // Mask 0x1e combines the birthday (0x2), sex (0x4), view model (0x8) and full-invalidate
        // (0x10) bits. For example, after setViewModel the flags are 0x8; both 0x8 & 0x1a and 0x8
        // & 0x1c are non-zero, so both inner branches run.
        if ((dirtyFlags & 0x1eL) != 0) {
                if ((dirtyFlags & 0x1aL) != 0) {
                        ObservableField<java.lang.String> viewModelBirthdayField = null;
                        if (viewModel != null) {
                            // read viewModel.birthday
                            viewModelBirthdayField = viewModel.getBirthday();
                        }
                        // Registering the field as local field 1 routes its later set() calls to
                        // onChangeViewModelBirthday. With a null view model the field is null and
                        // the text stays null.
                        updateRegistration(1, viewModelBirthdayField);

                        if (viewModelBirthdayField != null) {
                            // read viewModel.birthday.get()
                            viewModelBirthday = viewModelBirthdayField.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.sex
                            viewModelSex = viewModel.getSex();
                        }
                        // Registering the field as local field 2 routes its set() calls to
                        // onChangeViewModelSex. A null field reads as 0 below, which leaves both
                        // sexIsOne and sexIsTwo false.
                        updateRegistration(2, viewModelSex);


                        // read viewModel.sex.get()
                        int viewModelSexGet = viewModelSex != null ? viewModelSex.get() : 0;
                        // read viewModel.sex.get() == 1
                        sexIsOne = viewModelSexGet == 1;
                        // read viewModel.sex.get() == 2
                        sexIsTwo = viewModelSexGet == 2;
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(sexIsOne) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(sexIsTwo) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
            }
        }
        // Listeners are attached only when bit 0x10 is set. The callbacks read mViewModel at click
        // time, so a later setViewModel needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.genderLabel.setOnClickListener(mCallback3);
            this.phoneContainer.setOnClickListener(mCallback2);
            this.emailContainer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // genderLabel shows the birthday string. A null view model or null field sets null
            // text.
            TextViewBindingAdapter.setText(this.genderLabel, viewModelBirthday);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A sex of 2 selects firstIcon and firstLabel, and a sex of 1 selects secondIcon and
            // secondLabel. Any other value, such as 0, clears all four.
            this.firstIcon.setSelected(sexIsTwo);
            this.firstLabel.setSelected(sexIsTwo);
            this.secondIcon.setSelected(sexIsOne);
            this.secondLabel.setSelected(sexIsOne);
        }
        // The toolbar's pending bindings run after this binding's own views have been updated.
        executeBindingsOn(toolbar);
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ModifyPatientViewModel viewModel = mViewModel;



        // Each sourceId matches a listener from the constructor: 2 is mCallback2 on
        // phoneContainer, 3 is mCallback3 on genderLabel and 1 is mCallback1 on emailContainer.
        // Every case does nothing while no view model is set.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectMale();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The date picker receives the Context of the root view.
                    viewModel.showDatePicker(getRoot().getContext());
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.selectFemale();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.birthday
        flag 2 (0x4L): viewModel.sex
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.sex.get() != 2
        flag 6 (0x40L): viewModel.sex.get() == 2
        flag 7 (0x80L): viewModel.sex.get() != 1
        flag 8 (0x100L): viewModel.sex.get() == 1
    flag mapping end*/
}
