package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.ui.login.signup.RegisterViewModel;

/**
 * Base binding for the activity_register layout. It holds the form views, the included base
 * toolbar and a RegisterViewModel variable.
 */
public abstract class LoginBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final ImageView showPasswordIcon;
    @NonNull
    public final TextView loginLink;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final AppCompatCheckBox agreeCheckBox;
    @NonNull
    public final TextView protocolText;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final IncludeBaseToolbarBinding includedToolbar;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final ImageView pwdIcon;
    @NonNull
    public final TextView sendCodeText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final com.jalsanor.widget.ProgressButton registerButton;
    // variables
    @Bindable
    protected RegisterViewModel mViewModel;

    /**
     * The argument order must match the subclass's casts from the bindings array. Views of the
     * same type, such as the EditTexts, the ImageView icons or line1 to line3, would be swapped
     * without a compile error.
     */
    protected LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , EditText phoneEdit
        , ImageView showPasswordIcon
        , TextView loginLink
        , ConstraintLayout formLayout
        , AppCompatCheckBox agreeCheckBox
        , TextView protocolText
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.constraintlayout.widget.Barrier barrier
        , ImageView clearIcon
        , View line1
        , View line2
        , View line3
        , IncludeBaseToolbarBinding includedToolbar
        , EditText codeEdit
        , ImageView pwdIcon
        , TextView sendCodeText
        , ImageView closeIcon
        , com.jalsanor.widget.ProgressButton registerButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneEdit = phoneEdit;
        this.showPasswordIcon = showPasswordIcon;
        this.loginLink = loginLink;
        this.formLayout = formLayout;
        this.agreeCheckBox = agreeCheckBox;
        this.protocolText = protocolText;
        this.appBar = appBar;
        this.barrier = barrier;
        this.clearIcon = clearIcon;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.includedToolbar = includedToolbar;
        // The included toolbar is registered as a child binding so it follows this binding's
        // rebinds.
        setContainedBinding(this.includedToolbar);
        this.codeEdit = codeEdit;
        this.pwdIcon = pwdIcon;
        this.sendCodeText = sendCodeText;
        this.closeIcon = closeIcon;
        this.registerButton = registerButton;
    }
    /**
     * null is allowed and clears the model.
     */
    public abstract void setViewModel(@Nullable com.jalsanor.ui.login.signup.RegisterViewModel ViewModel);
    @Nullable
    public RegisterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LoginBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The deprecated overload takes one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.<LoginBindingBase>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent, the root view's XML layout params are not resolved against one, so the
        // caller must attach the view.
        return ViewDataBinding.<LoginBindingBase>inflateInternal(inflater, R.layout.activity_register, null, false, bindingComponent);
    }

    public static LoginBindingBase bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBindingBase bind(@NonNull View root,
        @Nullable Object bindingComponent) {
        // root must have been inflated from activity_register for this cast to hold.
        return (LoginBindingBase)bind(bindingComponent, root, R.layout.activity_register);
    }
}
