/*
 * Connects a profile-editing layout to a ModifyAccountInfoViewModel. It reads the birthday
 * ObservableLong, the sex ObservableInt and the account LiveData from it and writes them into text
 * fields and selection states. Each source is registered in a local field slot, and its change
 * callback sets one dirty bit. executeBindings then recomputes only the groups whose own bit, the
 * view-model bit or the full-rebind bit is set. Three click listeners go through onItemClicked to
 * view model actions, and the included toolbar binding is invalidated, checked and rebound along
 * with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.en.jalsanor.R;
import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.AccountInfo;
import com.jalsanor.ui.me.ModifyAccountInfoViewModel;
import app.databinding.listeners.ClickListener;

public class AccountInfoBinding extends ModifyAccountInfoBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // 29 binding slots: the toolbar include inside the slot 1 view is stored at slot 13, and
        // the views found by id take slots 14 to 28.
        includedLayouts = new IncludedLayouts(29);

        includedLayouts.setIncludes(1,
                new String[]{"include_base_toolbar"}, new int[]{13}, new int[]{R.layout.include_base_toolbar});

        viewsWithIds = new SparseIntArray();

        viewsWithIds.put(R.id.divider1, 14);
        viewsWithIds.put(R.id.profile, 15);
        viewsWithIds.put(R.id.divider2, 16);
        viewsWithIds.put(R.id.divider3, 17);
        viewsWithIds.put(R.id.divider4, 18);
        viewsWithIds.put(R.id.divider5, 19);
        viewsWithIds.put(R.id.barrier, 20);
        viewsWithIds.put(R.id.birthday_prefix, 21);
        viewsWithIds.put(R.id.divider6, 22);
        viewsWithIds.put(R.id.divider7, 23);
        viewsWithIds.put(R.id.phone_prefix, 24);
        viewsWithIds.put(R.id.divider8, 25);
        viewsWithIds.put(R.id.email_prefix, 26);
        viewsWithIds.put(R.id.divider9, 27);
        viewsWithIds.put(R.id.commit, 28);
    }

    private final ConstraintLayout rootLayout;

    // 0x1 birthday, 0x2 sex, 0x4 toolbar, 0x8 account, 0x10 view model, 0x20 full rebind
    private long dirtyFlags = -1;

    private final AppCompatImageView firstArrow;

    private final TextView firstValue;

    private final AppCompatImageView secondArrow;

    private final TextView secondValue;

    private final View.OnClickListener firstClickListener;

    private final View.OnClickListener secondClickListener;

    private final View.OnClickListener thirdClickListener;

    public AccountInfoBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 29, includedLayouts, viewsWithIds));
    }

    /**
     * Callback for local field 0, the birthday; only fieldId 0 marks it dirty, and other ids
     * return false.
     */
    private boolean onObservableLongChanged(ObservableLong observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Callback for local field 1, the sex value, with the same fieldId 0 rule.
     */
    private boolean onObservableIntChanged(ObservableInt observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Callback for local field 2, the included toolbar.
     */
    private boolean onToolbarChanged(IncludeBaseToolbarBinding observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Callback for local field 3, the account LiveData.
     */
    private boolean onLiveDataChanged(MediatorLiveData<Account> observable, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings, or the toolbar slot; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onObservableLongChanged((ObservableLong) object, fieldId);
            case 1:
                return onObservableIntChanged((ObservableInt) object, fieldId);
            case 2:
                return onToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
            case 3:
                return onLiveDataChanged((MediatorLiveData<Account>) object, fieldId);
        }
        return false;
    }

    /**
     * Setting 0x10 makes every value group reload from the new view model on the next pass,
     * because each group mask includes that bit. Listeners are not rewired, since onItemClicked
     * reads this.viewModel at click time.
     */
    @Override
    public void setViewModel(@Nullable ModifyAccountInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        // 33 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean femaleSelected = false;
        boolean maleSelected = false;
        long observableLongGet = 0;
        ModifyAccountInfoViewModel viewModel = this.viewModel;
        int observableIntGet = 0;
        java.lang.String account_email = null;
        java.lang.String account_mobile = null;
        Account account = null;
        ObservableInt sex = null;
        java.lang.String account_first_name = null;
        ObservableLong birthday = null;
        java.lang.String birthdayText = null;
        AccountInfo user = null;
        java.lang.String account_second_name = null;
        LiveData<Account> observable = null;
        // 59 means any of birthday, sex, account, view model or full rebind; the toolbar bit 0x4
        // alone never enters this block.
        if ((dirtyFlags & 59) != 0) {
            // 49 combines birthday, view model and full rebind, the three causes that can change
            // the birthday text.
            if ((dirtyFlags & 49) != 0) {
                if (viewModel != null) {
                    birthday = viewModel.getBirthday();
                }
                // Registering even a null birthday drops any earlier observable in slot 0, so an
                // old view model stops feeding changes.
                updateRegistration(0, birthday);
                if (birthday != null) {
                    observableLongGet = birthday.get();
                }
                // With a null birthday the formatter still receives 0; with a null view model
                // birthdayText stays null and the field is cleared.
                if (viewModel != null) {
                    birthdayText = viewModel.formatBirthday(
                            getRoot().getContext(),
                            observableLongGet);
                }
            }
            // 50 combines sex, view model and full rebind.
            if ((dirtyFlags & 50) != 0) {
                if (viewModel != null) {
                    sex = viewModel.getSex();
                }
                updateRegistration(1, sex);
                if (sex != null) {
                    observableIntGet = sex.get();
                }
                // Value 1 selects the male views and 2 the female ones; any other value, including
                // 0 when sex is null, leaves both pairs unselected.
                boolean sexIsSelectMale = observableIntGet == 1;
                boolean sexIsSelectFemale = observableIntGet == 2;
                if ((dirtyFlags & 50) != 0) {
                    dirtyFlags |= sexIsSelectMale ? 128 : 64;
                }
                if ((dirtyFlags & 50) != 0) {
                    dirtyFlags |= sexIsSelectFemale ? 512 : 256;
                }
                femaleSelected = sexIsSelectFemale;
                maleSelected = sexIsSelectMale;
            }
            // 56 combines account, view model and full rebind.
            if ((dirtyFlags & 56) != 0) {
                if (viewModel != null) {
                    observable = viewModel.getAccount();
                }
                // The LiveData in slot 3 is observed only while a LifecycleOwner is set through
                // setLifecycleOwner; its current value is read directly either way.
                updateLiveDataRegistration(3, observable);
                // A null view model, LiveData value, account or user leaves all four strings null,
                // so the fields are cleared rather than left as they were.
                account = observable != null ? observable.getValue() : null;
                if (account != null) {
                    user = account.getUser();
                }
                if (user != null) {
                    account_mobile = user.getMobile();
                    account_email = user.getEmail();
                    account_first_name = user.getFirst_name();
                    account_second_name = user.getSecond_name();
                }
            }
        }
        // Only a full rebind wires the listeners: titleView opens the date picker, phoneLayout
        // picks male and emailLayout picks female.
        if ((dirtyFlags & 32) != 0) {
            this.titleView.setOnClickListener(this.thirdClickListener);
            this.phoneLayout.setOnClickListener(this.secondClickListener);
            this.emailLayout.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(titleView, birthdayText);
        }
        // Field mapping as coded: email to emailInput, first name to nameInput, second name to
        // phoneInput and mobile to heightInput.
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(emailInput, account_email);
            TextViewBindingAdapter.setText(nameInput, account_first_name);
            TextViewBindingAdapter.setText(phoneInput, account_second_name);
            TextViewBindingAdapter.setText(heightInput, account_mobile);
        }
        // Example: sex 2 makes femaleSelected true, so the first arrow and value are selected and
        // the second pair is cleared.
        if ((dirtyFlags & 50) != 0) {
            this.firstArrow.setSelected(femaleSelected);
            this.firstValue.setSelected(femaleSelected);
            this.secondArrow.setSelected(maleSelected);
            this.secondValue.setSelected(maleSelected);
        }
        // Rebinds the toolbar include on every pass, including a toolbar-only change where the
        // flags are 0x4.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces pending bits with the full-rebind bit; 0x20 is in every group
            // mask, so the next pass recomputes everything.
            this.dirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when this binding or the included toolbar has any.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 33 is accepted; any other id returns false and changes nothing.
        if (33 == variableId) {
            setViewModel((ModifyAccountInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar shares the owner; the same owner decides whether the account
        // LiveData is observed.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    private AccountInfoBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The four local field slots match the four onFieldChange cases.
        super(bindingComponent, root, 4, (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (androidx.constraintlayout.widget.Barrier) bindings[20]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[21]
                , (com.jalsanor.widget.ProgressButton) bindings[28]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[23]
                , (android.view.View) bindings[25]
                , (android.view.View) bindings[27]
                , (android.widget.EditText) bindings[12]
                , (android.widget.TextView) bindings[26]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.EditText) bindings[2]
                , (IncludeBaseToolbarBinding) bindings[13]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.EditText) bindings[11]
                , (android.widget.TextView) bindings[24]
                , (android.widget.ImageView) bindings[15]);
        // Tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.appBar.setTag(null);
        this.titleView.setTag(null);
        this.emailInput.setTag(null);
        this.phoneLayout.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.emailLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstArrow = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.firstArrow.setTag(null);
        this.firstValue = (android.widget.TextView) bindings[6];
        this.firstValue.setTag(null);
        this.secondArrow = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.secondArrow.setTag(null);
        this.secondValue = (android.widget.TextView) bindings[9];
        this.secondValue.setTag(null);
        this.heightInput.setTag(null);
        setRootTag(root);
        // listeners
        firstClickListener = new ClickListener(this, 1);
        // Listener ids 1, 2 and 3 are the sourceId values onItemClicked switches on.
        secondClickListener = new ClickListener(this, 2);
        thirdClickListener = new ClickListener(this, 3);
        // Sets the full-rebind bit so the first pass wires the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Each case reads the view model once and does nothing when it is null, so clicks made
        // before setViewModel are ignored.
        switch (sourceId) {
            case 1: {
                ModifyAccountInfoViewModel viewModel = this.viewModel;
                boolean viewModelNonNull = viewModel != null;
                if (viewModelNonNull) {
                    viewModel.setFemale();
                }
                break;
            }
            case 2: {
                ModifyAccountInfoViewModel viewModel1 = this.viewModel;
                boolean viewModelNonNull1 = viewModel1 != null;
                if (viewModelNonNull1) {
                    viewModel1.setMale();
                }
                break;
            }
            case 3: {
                ModifyAccountInfoViewModel viewModel2 = this.viewModel;
                boolean viewModelNonNull2 = viewModel2 != null;
                if (viewModelNonNull2) {
                    viewModel2.showDatePicker(
                            getRoot().getContext());
                }
            }
        }
    }
}
