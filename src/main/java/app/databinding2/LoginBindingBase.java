/*
 * Declares the views of the activity_register layout and a RegisterViewModel variable for it, plus
 * static factories that inflate that layout or bind to an existing view of it. The concrete
 * subclass looks up the views and passes them to the constructor. The constructor also links the
 * included toolbar binding, so that binding's rebind requests go through this one. setViewModel is
 * left to the subclass, and getViewModel returns the protected viewModel field.
 */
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

public abstract class LoginBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final EditText accountEdit;
    @NonNull
    public final ImageView accountClear;
    @NonNull
    public final TextView accountPrefix;
    @NonNull
    public final ConstraintLayout agreementLayout;
    @NonNull
    public final AppCompatCheckBox agreementCheck;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final ImageView accountHint;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    /**
     * A nested binding for the included toolbar layout rather than a plain view. The toolbar's own
     * views are reached through it.
     */
    @NonNull
    public final IncludeBaseToolbarBinding toolbarLayout;
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final ImageView passwordClear;
    @NonNull
    public final TextView passwordPrefix;
    @NonNull
    public final ImageView passwordToggle;
    @NonNull
    public final com.jalsanor.widget.ProgressButton signUpButton;
    // variables
    @Bindable
    protected RegisterViewModel viewModel;

    /**
     * The argument order must match the subclass's casts from the bindings array. Views of the
     * same type, such as the EditTexts, the ImageView icons or divider1 to divider3, would be swapped
     * without a compile error.
     */
    protected LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , EditText accountEdit
        , ImageView accountClear
        , TextView accountPrefix
        , ConstraintLayout agreementLayout
        , AppCompatCheckBox agreementCheck
        , TextView agreementText
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.constraintlayout.widget.Barrier barrier
        , ImageView accountHint
        , View divider1
        , View divider2
        , View divider3
        , IncludeBaseToolbarBinding toolbarLayout
        , EditText passwordEdit
        , ImageView passwordClear
        , TextView passwordPrefix
        , ImageView passwordToggle
        , com.jalsanor.widget.ProgressButton signUpButton
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountEdit = accountEdit;
        this.accountClear = accountClear;
        this.accountPrefix = accountPrefix;
        this.agreementLayout = agreementLayout;
        this.agreementCheck = agreementCheck;
        this.agreementText = agreementText;
        this.appBar = appBar;
        this.barrier = barrier;
        this.accountHint = accountHint;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.toolbarLayout = toolbarLayout;
        // Must come after the assignment above, because it reads that field. Without it, the
        // toolbar's rebind requests would not reach this binding.
        setContainedBinding(this.toolbarLayout);
        this.passwordEdit = passwordEdit;
        this.passwordClear = passwordClear;
        this.passwordPrefix = passwordPrefix;
        this.passwordToggle = passwordToggle;
        this.signUpButton = signUpButton;
    }
    /**
     * Left to the concrete subclass. getViewModel only reads the field, so it returns null until a
     * value is stored there.
     */
    public abstract void setViewModel(@Nullable com.jalsanor.ui.login.signup.RegisterViewModel ViewModel);
    @Nullable
    public RegisterViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LoginBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use DataBindingUtil.getDefaultComponent(), which is
        // null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_register and returns its binding as this type.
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
        // With a null parent and no attaching, the layout params on the XML root element are not
        // applied.
        return ViewDataBinding.<LoginBindingBase>inflateInternal(inflater, R.layout.activity_register, null, false, bindingComponent);
    }

    public static LoginBindingBase bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBindingBase bind(@NonNull View root,
        @Nullable Object bindingComponent) {
        // Wraps a view already inflated from activity_register instead of inflating a new one.
        return (LoginBindingBase)bind(bindingComponent, root, R.layout.activity_register);
    }
}
