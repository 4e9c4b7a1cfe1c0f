/*
 * Binds a login screen layout to a LoginViewModel and routes the screen's clicks. The constructor
 * casts the mapped views into the superclass fields and creates one ClickListener per clickable
 * view, each tagged with a source id. Setting the view model, a change in its password-visible
 * LiveData, or a full invalidation sets bits in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose mask matches. Clicks come back
 * through onItemClicked, which clears a field, toggles password visibility or starts another
 * activity.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.adapters.TransformationMethodAdapter;
import com.jalsanor.adapter.databinding.adapters.ViewAdapter;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.ui.login.reset.ResetPasswordActivity;
import com.jalsanor.ui.login.signin.LoginViewModel;
import com.jalsanor.ui.login.signup.RegisterActivity;
import com.jalsanor.utils.KeyboardUtils;

import app.databinding.listeners.ClickListener;

/**
 * Implements ClickCallback so that every ClickListener built with this instance reports its source
 * id to onItemClicked, keeping all click handling in one switch.
 */
public class LoginActivityBinding extends ActivityLoginBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        // Views that have ids but no bound expressions get slots 10 to 16 in the bindings array.
        // The bound views fill slots 1 to 9 and the root fills slot 0, so the array needs the 17
        // entries requested in the constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.en.jalsanor.R.id.logo, 10);
        VIEWS_WITH_IDS.put(com.en.jalsanor.R.id.account_prefix, 11);
        VIEWS_WITH_IDS.put(com.en.jalsanor.R.id.account_line, 12);
        VIEWS_WITH_IDS.put(com.en.jalsanor.R.id.password_prefix, 13);
        VIEWS_WITH_IDS.put(com.en.jalsanor.R.id.password_line, 14);
        VIEWS_WITH_IDS.put(com.en.jalsanor.R.id.barrier, 15);
        VIEWS_WITH_IDS.put(com.en.jalsanor.R.id.has_account, 16);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener signInTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener clearIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener hintTextClickListener;
    @Nullable
    private final android.view.View.OnClickListener clearPasswordIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener showPasswordIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener loginButtonClickListener;

    /**
     * Created lazily in executeBindings and reused on every later rebind, so each view-model
     * change only swaps the target of one listener object.
     */
    private SignInClickListener cachedClickListener;

    // Inverse Binding Event Handlers
    private InverseBindingListener accountInputandroidTextAttr = new InverseChangeListener(this);
    /**
     * Passed to setTextWatcher during a full rebind so that edits in the account and password
     * fields are reported back to this binding.
     */
    private InverseBindingListener passwordInputandroidTextAttr = new InputChangeListener(this);

    public LoginActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 must stay one above the highest slot index used, which is 16 for
        // has_account.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private LoginActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. It matches slot 0, the only slot used by
        // updateLiveDataRegistration and onFieldChange. The order of the casts must follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 1
                , (com.jalsanor.widget.AutoCompleteTextViewAllowEmpty) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.Barrier) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[5]
                , (com.jalsanor.widget.ProgressButton) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
        );
        // The tags these views carried are cleared once the views have been mapped into fields.
        this.accountInput.setTag(null);
        this.clearIcon.setTag(null);
        this.signInText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.clearPasswordIcon.setTag(null);
        this.showPasswordIcon.setTag(null);
        this.loginButton.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        signInTextClickListener = new ClickListener(this, 5);
        clearIconClickListener = new ClickListener(this, 1);
        hintTextClickListener = new ClickListener(this, 6);
        clearPasswordIconClickListener = new ClickListener(this, 2);
        showPasswordIconClickListener = new ClickListener(this, 3);
        loginButtonClickListener = new ClickListener(this, 4);
        // Sets the full-rebind bit so that the first executeBindings installs every listener and
        // computes every view state.
        invalidateAll();
    }

    // dirty flag
    long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void requestRebind() {
        // Declared here so that the two-way listeners beside this class, in the same package, can
        // schedule a rebind.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x10 alone is enough, because every branch mask in executeBindings contains
            // it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial all-ones value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 33 is the variable id this binding answers to; any other id returns false so the caller
        // knows the variable was not applied.
        if (33 == variableId) {
            setViewModel((com.jalsanor.ui.login.signin.LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalsanor.ui.login.signin.LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of variable 33 and then schedules the rebind that consumes bit 0x2.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 always holds the password-visible LiveData registered in executeBindings,
                // which is why the cast holds.
                return onViewModelChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModel, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true tells the base class that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change arriving during binding
            // sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        boolean hasAccountInputGetText = false;
        if ((dirtyFlags & 0x14L) != 0) {
            Editable accountInputGetText = this.accountInput.getText();
            // For example, an empty or null text gives length 0, so the flag is false and the
            // clear icon is hidden at the mask 0x14 step.
            hasAccountInputGetText = !((accountInputGetText != null ? accountInputGetText.length() : 0) == 0);
        }
        Drawable showPasswordIconDrawable = null;
        TransformationMethod passwordInputTransformationMethod = null;
        SignInClickListener viewModelEnterApp = null;
        if ((dirtyFlags & 0x13L) != 0) {
            LiveData<Boolean> showPasswordImageLiveData = null;
            if (viewModel != null) {
                showPasswordImageLiveData = viewModel.getPasswordVisible();
            }
            // Moves the slot 0 observation to the current view model's LiveData, or drops it when
            // there is no view model.
            updateLiveDataRegistration(0, showPasswordImageLiveData);
            // safeUnbox turns a null value into false, so a missing view model or an unset value
            // leaves the password masked.
            boolean viewModelGetPasswordVisible = safeUnbox(showPasswordImageLiveData != null ? showPasswordImageLiveData.getValue() : null);
            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModelGetPasswordVisible) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
            // When the password is visible, the icon shows the "gone" drawable and the text uses
            // HideReturnsTransformationMethod. Otherwise the icon shows the "visible" drawable and
            // the text uses PasswordTransformationMethod.
            showPasswordIconDrawable = getDrawableFromResource(this.showPasswordIcon, viewModelGetPasswordVisible
                    ? R.drawable.ic_login_password_gone : R.drawable.ic_login_password_visiable);
            passwordInputTransformationMethod = viewModelGetPasswordVisible ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance();
            if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
                SignInClickListener clickListener = this.cachedClickListener;
                if (clickListener == null) {
                    clickListener = new SignInClickListener();
                    this.cachedClickListener = clickListener;
                }
                viewModelEnterApp = clickListener.setViewModel(viewModel);
            }
        }
        View.OnKeyListener inputKeyListener = null;
        if ((dirtyFlags & 0x10L) != 0) {
            // The back-key listener is static and never changes, so it is only read on a full
            // rebind.
            inputKeyListener = KeyboardUtils.backKeyListener;
        }
        boolean hasPasswordInputGetText = false;
        if ((dirtyFlags & 0x18L) != 0) {
            Editable passwordInputGetText = this.passwordInput.getText();
            hasPasswordInputGetText = !((passwordInputGetText != null ? passwordInputGetText.length() : 0) == 0);
        }
        // These listeners are fixed for the binding's lifetime and are set only when the
        // full-rebind bit is present.
        if ((dirtyFlags & 0x10L) != 0) {
                this.accountInput.setOnKeyListener(inputKeyListener);
                TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, accountInputandroidTextAttr);
                this.clearIcon.setOnClickListener(clearIconClickListener);
                this.signInText.setOnClickListener(signInTextClickListener);
                this.passwordInput.setOnKeyListener(inputKeyListener);
                TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttr);
                this.clearPasswordIcon.setOnClickListener(clearPasswordIconClickListener);
                this.showPasswordIcon.setOnClickListener(showPasswordIconClickListener);
                this.loginButton.setOnClickListener(loginButtonClickListener);
                this.hintText.setOnClickListener(hintTextClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                // Mask 0x14 re-reads the account text on a full rebind or when bit 0x4 is set.
                ViewAdapter.setVisibility(this.clearIcon, hasAccountInputGetText);
        }
        if ((dirtyFlags & 0x13L) != 0) {
                TransformationMethodAdapter.setTransformationMethod(this.passwordInput, passwordInputTransformationMethod);
                ImageViewBindingAdapter.setImageDrawable(this.showPasswordIcon, showPasswordIconDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Mask 0x18 is the password-side counterpart, using bit 0x8.
                ViewAdapter.setVisibility(this.clearPasswordIcon, hasPasswordInputGetText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                this.subtitleText.setOnClickListener(viewModelEnterApp);
        }
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                AutoCompleteTextView accountInput = this.accountInput;
                if (accountInput != null) {
                    // Clearing the text goes through the text watcher installed in
                    // executeBindings, which reports the change to the account input listener.
                    accountInput.setText("");
                }
                break;
            }
            case 2: {
                EditText passwordInput = this.passwordInput;
                if (passwordInput != null) {
                    passwordInput.setText("");
                }
                break;
            }
            case 3: {
                LoginViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Passes the password EditText along so the view model can act on the field
                    // directly. When no view model is set, the click does nothing.
                    viewModel.onPasswordVisibleClicked(this.passwordInput);
                }
                break;
            }
            case 4:
                // Ids 4 to 6 start other activities using the root view's context.
                MainActivity.start(getRoot().getContext());
                break;
            case 5:
                ResetPasswordActivity.start(getRoot().getContext());
                break;
            case 6:
                RegisterActivity.start(getRoot().getContext());
                break;
            default:
                break;
        }
    }

    /**
     * Forwards a click to the view model's enterApp. setViewModel returns null for a null view
     * model, so no listener is installed without a target.
     */
    public static class SignInClickListener implements android.view.View.OnClickListener {
        private com.jalsanor.ui.login.signin.LoginViewModel viewModel;
        public SignInClickListener setViewModel(com.jalsanor.ui.login.signin.LoginViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view model is non-null here, because setViewModel only hands this listener out
            // after a non-null view model has been stored.
            viewModel.enterApp(arg0);
        }
    }

}
