/*
 * Binds a sign-up form with account and password fields to a RegisterViewModel and an included
 * toolbar. Dirty bits are 0x1 (password-visible LiveData changed), 0x2 (toolbar changed), 0x4
 * (view model set) and 0x20 (invalidate all). executeBindings also tests 0x8 and 0x10 for the
 * account and password clear buttons. It recomputes only the blocks whose mask matches:
 * clear-button visibility from field text, the password transformation and toggle icon from the
 * visible flag, and the toggle's click listener from the view model. Both clear buttons route to
 * onItemClicked, told apart by the id given to each ClickListener.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.adapter.databinding.adapters.TransformationMethodAdapter;
import com.jalsanor.adapter.databinding.adapters.ViewAdapter;
import com.jalsanor.ui.login.signup.RegisterViewModel;
import com.jalsanor.widget.ProgressButton;
import app.databinding.listeners.ClickListener;

public class SignupBinding extends LoginBindingBase implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Sized to the 19 binding slots. The view in slot 1, passed up as the app bar, includes
        // the toolbar layout in slot 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(1, new String[]{"include_base_toolbar"},
                new int[]{6}, new int[]{R.layout.include_base_toolbar});
        VIEW_IDS = new SparseIntArray();
        // Slots 7 to 18 are views found by id only.
        VIEW_IDS.put(R.id.divider1, 7);
        VIEW_IDS.put(R.id.account_prefix, 8);
        VIEW_IDS.put(R.id.divider2, 9);
        VIEW_IDS.put(R.id.password_prefix, 10);
        VIEW_IDS.put(R.id.divider3, 11);
        VIEW_IDS.put(R.id.barrier, 12);
        VIEW_IDS.put(R.id.account, 13);
        VIEW_IDS.put(R.id.can_register, 14);
        VIEW_IDS.put(R.id.agreement, 15);
        VIEW_IDS.put(R.id.agreement_checkbox, 16);
        VIEW_IDS.put(R.id.agreement_text, 17);
        VIEW_IDS.put(R.id.register, 18);
    }

    /**
     * Created on first need and reused on later passes; only its view model is swapped.
     */
    private ViewModelClickListener clickListener;
    /**
     * These listeners are installed as the inverse side of the two text watchers in
     * executeBindings.
     */
    private InverseBindingListener accountTextListener = new SignupFlag8ChangeListener(this);
    private InverseBindingListener passwordTextListener = new SignupFlag16ChangeListener(this);

    /**
     * Starts at -1 and is replaced with 0x20 by the invalidateAll call at the end of the
     * constructor.
     */
    long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clearAccountCallback;
    @Nullable
    private final View.OnClickListener clearPasswordCallback;

    public SignupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }

    private SignupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the password-visible LiveData as 0 and the
        // toolbar binding as 1.
        super(bindingComponent, root,2, (EditText) bindings[13],
                (ImageView) bindings[2], (TextView) bindings[8], (ConstraintLayout) bindings[15], (AppCompatCheckBox) bindings[16],
                (TextView) bindings[17], (AppBarLayout) bindings[1], (Barrier) bindings[12], (ImageView) bindings[14], (View) bindings[7],
                (View) bindings[9], (View) bindings[11], (IncludeBaseToolbarBinding) bindings[6], (EditText) bindings[3], (ImageView) bindings[4],
                (TextView) bindings[10], (ImageView) bindings[5], (ProgressButton) bindings[18]);
        this.accountClear.setTag(null);
        this.appBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordEdit.setTag(null);
        this.passwordClear.setTag(null);
        this.passwordToggle.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 pick the account or password branch in onItemClicked.
        clearAccountCallback = new ClickListener(this, 1);
        clearPasswordCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    protected void requestRebind() {
        // Declared here so that the two-way listeners beside this class, in the same package, can
        // schedule a rebind.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is inside every mask used in executeBindings (0x28, 0x25, 0x30, 0x24, 0x20). A
            // full invalidate therefore reruns every block, and it is the only path that installs
            // the text watchers and clear-button listeners.
            dirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onToolbarChanged((IncludeBaseToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onVisibleChanged(MutableLiveData<Boolean> vMPasswordVisible, int fieldId) {
        // Field id 0 sets 0x1, which lies inside 0x25, so the next pass recomputes the password
        // transformation and toggle icon.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(IncludeBaseToolbarBinding toolbarLayout, int fieldId) {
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
        // The owner is forwarded so the toolbar binds under the same lifecycle. The LiveData
        // registered in local field 0 depends on the owner set through the superclass.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 33 is accepted. A value that is not a RegisterViewModel throws
        // ClassCastException.
        if (33 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 lies inside both 0x25 and 0x24. A new view model therefore re-registers the
            // visibility LiveData and rebuilds the toggle's click listener.
            dirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RegisterViewModel viewModel = this.viewModel;

        boolean accountTextNotEmpty;
        if ((dirtyFlags & 0x28L) != 0) {
            Editable accountTextGetText = this.accountEdit.getText();
            // A null Editable counts as length 0, so the clear button's state is true only when
            // the field holds at least one character.
            accountTextNotEmpty = !((accountTextGetText != null ? accountTextGetText.length() : 0) == 0);
        } else {
            accountTextNotEmpty = false;
        }

        Drawable passwordToggleDrawable;
        TransformationMethod passwordTransformation;
        ViewModelClickListener viewModelClickListenerNullViewModel;
        if ((dirtyFlags & 0x25L) != 0) {
            LiveData passwordVisibleData;
            if (viewModel != null) {
                passwordVisibleData = viewModel.getPasswordVisible();
            } else {
                passwordVisibleData = null;
            }
            // Registers the current view model's LiveData as local field 0, replacing any earlier
            // one. With no view model, null is registered instead.
            updateLiveDataRegistration(0, passwordVisibleData);

            // safeUnbox turns a null into false, so a missing view model or unset value leaves the
            // password hidden.
            boolean passwordVisible = ViewDataBinding.safeUnbox(passwordVisibleData != null ? (Boolean) passwordVisibleData.getValue() : null);
            if ((dirtyFlags & 0x25L) != 0) {
                if (passwordVisible) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }

            int toggleIcon;
            if (passwordVisible) {
                toggleIcon = R.drawable.ic_login_password_gone;
            } else {
                toggleIcon = R.drawable.ic_login_password_visiable;
            }
            // When the password is visible the "gone" icon is shown, and when it is hidden the
            // "visible" icon is shown.
            passwordToggleDrawable = ViewDataBinding.getDrawableFromResource(this.passwordToggle, toggleIcon);
            passwordTransformation = passwordVisible ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance();

            // The listener is only rebuilt when the view model or full-invalidate bit is set. When
            // only 0x1 fired, it is left null here, and the 0x24 check below also skips applying
            // it, so the existing listener stays.
            if ((dirtyFlags & 0x24L) != 0 && viewModel != null) {
                ViewModelClickListener listener = this.clickListener;
                if (listener == null) {
                    listener = new ViewModelClickListener();
                    this.clickListener = listener;
                }
                // viewModel is non-null here, so setValue returns the cached listener itself.
                viewModelClickListenerNullViewModel = listener.setValue(viewModel);
            } else {
                viewModelClickListenerNullViewModel = null;
            }
        } else {
            viewModelClickListenerNullViewModel = null;
            passwordTransformation = null;
            passwordToggleDrawable = null;
        }

        // Kept in a local so the same 0x30 test gates both computing and applying the password
        // clear button's state.
        long passwordTextFlags = dirtyFlags & 0x30L;
        boolean passwordTextNotEmpty;
        if (passwordTextFlags != 0) {
            Editable passwordTextGetText = this.passwordEdit.getText();
            passwordTextNotEmpty = !((passwordTextGetText != null ? passwordTextGetText.length() : 0) == 0);
        } else {
            passwordTextNotEmpty = false;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // All three plain callbacks are null; only the inverse listener receives text changes.
            TextViewBindingAdapter.setTextWatcher(this.accountEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountTextListener);
            this.accountClear.setOnClickListener(clearAccountCallback);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordTextListener);
            this.passwordClear.setOnClickListener(clearPasswordCallback);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewAdapter.setVisibility(this.accountClear, accountTextNotEmpty);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TransformationMethodAdapter.setTransformationMethod(this.passwordEdit, passwordTransformation);
            ImageViewBindingAdapter.setImageDrawable(this.passwordToggle, passwordToggleDrawable);
        }
        if (passwordTextFlags != 0) {
            ViewAdapter.setVisibility(this.passwordClear, passwordTextNotEmpty);
        }
        // Reached with a null listener only when the view model is null, which clears the toggle's
        // click handler.
        if ((dirtyFlags & 0x24L) != 0) {
            this.passwordToggle.setOnClickListener(viewModelClickListenerNullViewModel);
        }
        // The toolbar binding runs at the end of every pass.
        executeBindingsOn(toolbarLayout);
    }

    // Clears the accountEdit (1) or passwordEdit (2) field when its clear button is clicked.
    @Override
    public final void onItemClicked(int position, View view) {
        switch(position) {
            case 1: {
                // Each branch checks for a null field before clearing it; clearing sets the text
                // to an empty string.
                EditText accountEdit = SignupBinding.this.accountEdit;
                boolean accountJavaLangObjectNull = accountEdit != null;
                if (accountJavaLangObjectNull) {
                    accountEdit.setText("");
                }
                break;
            }
            case 2: {
                EditText passwordEdit = SignupBinding.this.passwordEdit;
                boolean passwordJavaLangObjectNull = passwordEdit != null;
                if (passwordJavaLangObjectNull) {
                    passwordEdit.setText("");
                }
                break;
            }
        }
    }

    public static class ViewModelClickListener implements View.OnClickListener {
        private RegisterViewModel value;
        public ViewModelClickListener setValue(RegisterViewModel viewModel) {
            this.value = viewModel;
            // Returning null for a null view model makes executeBindings clear the toggle's
            // listener, so onClick is attached only while a view model is set.
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View view) {
            // value is non-null here, because this listener is attached only when setValue
            // returned it.
            this.value.togglePasswordVisible(view);
        }
    }
}
