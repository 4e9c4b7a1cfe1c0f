/*
 * Holds typed references to the views of the activity_password_setting layout. These are an app
 * bar with an included toolbar binding, a verification-code field and button, a new-password field
 * with its label, a tips text, four dividers and a commit ProgressButton. No bindable variable is
 * declared, so the class only gives access to views. Instances come from the inflate overloads or
 * from bind, each resolving the same layout id through the data binding library, and
 * PasswordSettingBindingImpl fills the fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.jalsanor.widget.ProgressButton;

public abstract class PasswordSettingBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ProgressButton commitButton;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    /**
     * The included toolbar is held as its own binding rather than as a view, so its views are
     * reached through this field.
     */
    @NonNull
    public final IncludeBaseToolbarBinding toolbarLayout;

    @NonNull
    public final EditText newPassword;

    @NonNull
    public final TextView newPasswordMark;

    @NonNull
    public final TextView tips;

    @NonNull
    public final Button verifyCodeButton;

    @NonNull
    public final EditText verifyCodeEdit;

    protected PasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, ProgressButton commitButton, View divider1, View divider2,
            View divider3, View divider4, IncludeBaseToolbarBinding toolbarLayout,
            EditText newPassword, TextView newPasswordMark, TextView tips, Button verifyCodeButton,
            EditText verifyCodeEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.commitButton = commitButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.toolbarLayout = toolbarLayout;
        // Registers the toolbar as a child binding so it is tied to this binding's rebinding and
        // lifecycle.
        setContainedBinding(this.toolbarLayout);
        this.newPassword = newPassword;
        this.newPasswordMark = newPasswordMark;
        this.tips = tips;
        this.verifyCodeButton = verifyCodeButton;
        this.verifyCodeEdit = verifyCodeEdit;
    }

    @NonNull
    public static PasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; supplying one explicitly goes through the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PasswordSettingBinding>inflateInternal(inflater, R.layout.activity_password_setting, root, attachToRoot, component);
    }

    @NonNull
    public static PasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the caller must place the returned root view.
        return ViewDataBinding.<PasswordSettingBinding>inflateInternal(inflater, R.layout.activity_password_setting, null, false, component);
    }

    public static PasswordSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PasswordSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_password_setting for the cast to hold.
        return (PasswordSettingBinding)bind(component, view, R.layout.activity_password_setting);
    }
}
