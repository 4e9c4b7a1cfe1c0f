/*
 * Concrete binding for the sign-in layout, backed by a LoginViewModel. The initial pass attaches
 * back-key listeners, six click listeners and two text watchers. Later passes react to dirty bits:
 * 0x1 when the password-visible LiveData changed, 0x2 when a new view model was set, 0x4 and 0x8
 * for the account and password text checks, and 0x10 for the initial pass. From these bits it
 * toggles the two clear icons, switches the password's masking and eye icon, and points the
 * subtitle's click at the view model. All clicks land in onItemClicked, keyed by position.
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
import androidx.constraintlayout.widget.Barrier;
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
import app.databinding.listeners.ClickListener;
import com.jalsanor.ui.home.main.MainActivity;
import com.jalsanor.ui.login.reset.ResetPasswordActivity;
import com.jalsanor.ui.login.signin.LoginViewModel;
import com.jalsanor.ui.login.signup.RegisterActivity;
import com.jalsanor.utils.KeyboardUtils;
import com.jalsanor.widget.AutoCompleteTextViewAllowEmpty;
import com.jalsanor.widget.ProgressButton;

public class SignInBinding extends ActivityLoginBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final View.OnClickListener clearPasswordIconClickListener;
    private final View.OnClickListener loginButtonClickListener;
    private final View.OnClickListener showPasswordIconClickListener;
    private final View.OnClickListener signInTextClickListener;
    private final View.OnClickListener clearIconClickListener;
    private final View.OnClickListener hintTextClickListener;
    /**
     * Text-change listeners for the two inputs, created in the constructor and attached in the
     * initial pass.
     */
    private InverseBindingListener accountWatcher;
    private InverseBindingListener passwordWatcher;
    /**
     * Package-private, so other classes in this package can set bits. It starts at -1, meaning
     * everything is dirty until the first invalidateAll.
     */
    long dirtyFlags = -1;
    /**
     * Created lazily on the first pass that has a view model, then reused and rebound on later
     * passes.
     */
    private SignInClickListener clickListener;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slots 0 to 9 hold the root and the tagged views. These ids fill slots 10 to 16, giving
        // the 17 slots passed to mapBindings.
        VIEW_IDS.put(R.id.logo, 10);
        VIEW_IDS.put(R.id.account_prefix, 11);
        VIEW_IDS.put(R.id.account_line, 12);
        VIEW_IDS.put(R.id.password_prefix, 13);
        VIEW_IDS.put(R.id.password_line, 14);
        VIEW_IDS.put(R.id.barrier, 15);
        VIEW_IDS.put(R.id.has_account, 16);
    }

    public SignInBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LoginViewModel viewModel = this.viewModel;
        boolean accountHasText;
        // Mask 0x14 is the account-text bit 0x4 or the initial pass. For example, text "a" has
        // length 1, so accountHasText is true.
        if ((dirtyFlags & 0x14L) != 0) {
            Editable accountInputText = accountInput.getText();
            accountHasText = !((accountInputText != null ? accountInputText.length() : 0) == 0);
        } else {
            accountHasText = false;
        }
        // Mask 0x13 is a password-visible change (0x1), a new view model (0x2), or the initial
        // pass (0x10).
        long passwordVisibleFlags = dirtyFlags & 0x13L;
        Drawable showPasswordIconDrawable;
        TransformationMethod passwordTransformationMethod;
        SignInClickListener presenterEnterApplication;
        if (passwordVisibleFlags != 0) {
            LiveData viewModelPasswordVisibleData;
            if (viewModel != null) {
                viewModelPasswordVisibleData = viewModel.getPasswordVisible();
            } else {
                viewModelPasswordVisibleData = null;
            }
            // Registers the LiveData as observed field 0, replacing any earlier one or clearing it
            // when the view model is null, so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, viewModelPasswordVisibleData);

            // safeUnbox turns a null value into false, so a missing view model or an unset
            // LiveData leaves the password masked.
            boolean viewModelPasswordVisible = ViewDataBinding.safeUnbox(viewModelPasswordVisibleData != null ? (Boolean) viewModelPasswordVisibleData.getValue() : null);
            if (passwordVisibleFlags != 0) {
                if (viewModelPasswordVisible) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // the eye icon shows the state the password can be switched to
            if (viewModelPasswordVisible) {
                showPasswordIconDrawable = ViewDataBinding.getDrawableFromResource(this.showPasswordIcon, R.drawable.ic_login_password_gone);
            } else {
                showPasswordIconDrawable = ViewDataBinding.getDrawableFromResource(this.showPasswordIcon, R.drawable.ic_login_password_visiable);
            }
            // When visible, HideReturnsTransformationMethod shows the characters; otherwise the
            // password mask is applied.
            passwordTransformationMethod = viewModelPasswordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
            // Mask 0x12 is a new view model or the initial pass. Both bits are also in 0x13, so
            // nesting this check inside that branch loses no case.
            if ((dirtyFlags & 0x12L) != 0 && viewModel != null) {
                if (clickListener == null) {
                    clickListener = new SignInClickListener();
                }
                // The view model is non-null here, so bindPresenter returns the listener itself.
                presenterEnterApplication = clickListener.bindPresenter(viewModel);
            } else {
                presenterEnterApplication = null;
            }
        } else {
            presenterEnterApplication = null;
            passwordTransformationMethod = null;
            showPasswordIconDrawable = null;
        }
        // Back-key listeners are only supplied during the initial pass.
        long initialFlags = dirtyFlags & 0x10L;
        View.OnKeyListener keyboardUtilsBackKeyListener;
        if (initialFlags != 0) {
            keyboardUtilsBackKeyListener = KeyboardUtils.backKeyListener;
        } else {
            keyboardUtilsBackKeyListener = null;
        }
        long passwordTextFlags = dirtyFlags & 0x18L;
        boolean passwordInputTextLength0;
        if (passwordTextFlags != 0) {
            Editable passwordInputText = passwordInput.getText();
            // True when the password has text. For example, empty text gives length 0, so the
            // clear-password icon receives false.
            passwordInputTextLength0 = !((passwordInputText != null ? passwordInputText.length() : 0) == 0);
        } else {
            passwordInputTextLength0 = false;
        }
        if (initialFlags != 0) {
            accountInput.setOnKeyListener(keyboardUtilsBackKeyListener);
            // Only the text-attribute-changed callback is supplied, so each edit just notifies the
            // matching listener.
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, accountWatcher);
            clearIcon.setOnClickListener(clearIconClickListener);
            signInText.setOnClickListener(signInTextClickListener);
            passwordInput.setOnKeyListener(keyboardUtilsBackKeyListener);
            TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordWatcher);
            clearPasswordIcon.setOnClickListener(clearPasswordIconClickListener);
            this.showPasswordIcon.setOnClickListener(showPasswordIconClickListener);
            loginButton.setOnClickListener(loginButtonClickListener);
            hintText.setOnClickListener(hintTextClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewAdapter.setVisibility(clearIcon, accountHasText);
        }
        // The input's masking and the eye icon are updated in the same step, so the icon matches
        // the current masking state.
        if ((dirtyFlags & 0x13L) != 0) {
            TransformationMethodAdapter.setTransformationMethod(this.passwordInput, passwordTransformationMethod);
            ImageViewBindingAdapter.setImageDrawable(this.showPasswordIcon, showPasswordIconDrawable);
        }
        if (passwordTextFlags != 0) {
            ViewAdapter.setVisibility(clearPasswordIcon, passwordInputTextLength0);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // With a null view model, presenterEnterApplication is null and the subtitle's click
            // listener is removed.
            subtitleText.setOnClickListener(presenterEnterApplication);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks only this binding's own bits; there are no included bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void requestRebind() {
        // Declared here so that the two-way listeners beside this class, in the same package, can
        // schedule a rebind.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask used in executeBindings (0x10, 0x12, 0x13, 0x14, 0x18),
            // so the next pass runs every section.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 is the password-visible LiveData registered in executeBindings, which is
                // what makes this cast hold.
                return onChangeViewModelPasswordVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPasswordVisible(MutableLiveData<Boolean> ViewModelPasswordVisible, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true, so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 33 is the view model's variable id, also passed to notifyPropertyChanged; any other id
        // is reported as not set.
        if (33 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read the LiveData, redo the masking and eye icon, and
            // rebind the subtitle's click.
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    /**
     * Positions match the ClickListener ids given in the constructor: 1 clear account, 2
     * clear password, 3 show password, 4 home, 5 reset, 6 register.
     */
    @Override
    public final void onItemClicked(int position, View v) {
        switch (position) {
            case 1: {
                if (accountInput != null) {
                    accountInput.setText("");
                }
                break;
            }
            case 2: {
                if (passwordInput != null) {
                    passwordInput.setText("");
                }
                break;
            }
            case 3: {
                LoginViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = (viewModel != null) ? true : false;

                if (viewModelNotNull) {
                    // The eye icon: passes the password field, whose masking the model switches.
                    viewModel.onPasswordVisibleClicked(passwordInput);
                }
                break;
            }
            case 4: {
                MainActivity.start(getRoot().getContext());
                break;
            }
            case 5: {
                ResetPasswordActivity.start(getRoot().getContext());
                break;
            }
            case 6: {
                RegisterActivity.start(getRoot().getContext());
                break;
            }
        }
    }

    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed field 0 for the password-visible LiveData.
        super(bindingComponent, root, 1
                , (AutoCompleteTextViewAllowEmpty) bindings[1]
                , (ImageView) bindings[2]
                , (View) bindings[12]
                , (TextView) bindings[11]
                , (Barrier) bindings[15]
                , (TextView) bindings[7]
                , (TextView) bindings[16]
                , (ImageView) bindings[10]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (View) bindings[14]
                , (TextView) bindings[13]
                , (ImageView) bindings[5]
                , (ProgressButton) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[8]);
        // The watchers are created before invalidateAll so the initial pass can attach them.
        this.accountWatcher = new ViewModelListener(this);
        this.passwordWatcher = new ViewModelListenerB(this);
        this.accountInput.setTag(null);
        this.clearIcon.setTag(null);
        this.signInText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordInput.setTag(null);
        this.clearPasswordIcon.setTag(null);
        this.showPasswordIcon.setTag(null);
        this.loginButton.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        this.clearPasswordIconClickListener = new ClickListener(this, 2);
        this.loginButtonClickListener = new ClickListener(this, 4);
        this.showPasswordIconClickListener = new ClickListener(this, 3);
        this.signInTextClickListener = new ClickListener(this, 5);
        this.clearIconClickListener = new ClickListener(this, 1);
        this.hintTextClickListener = new ClickListener(this, 6);
        // Schedules the first full pass that attaches listeners and applies the state.
        invalidateAll();
    }

    /**
     * Click listener holding the current view model; one instance is reused, and each pass rebinds
     * it.
     */
    public static class SignInClickListener implements android.view.View.OnClickListener {
        private LoginViewModel value;

        public SignInClickListener bindPresenter(LoginViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener instead of
            // attaching one without a model.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View v) {
            // value is non-null here, because the binding attaches this listener only after
            // binding a non-null view model.
            this.value.enterApp(v);
        }
    }
}
