/*
 * Abstract binding for the activity_topup layout. It covers an amount input with its label and
 * title, two dividers, a confirm button, the app bar and an included toolbar binding. The
 * constructor stores each view in its final field and links the toolbar binding to this one. The
 * static inflate and bind overloads pass the activity_topup layout id to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class TopupBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final EditText amountInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider1;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final View divider2;

    @NonNull
    public final IncludeBaseToolbarBinding toolbarLayout;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ConstraintLayout rootLayout;


    /**
     * Parameter order differs from field order, and several parameters share a type. A subclass
     * that swaps divider1 and divider2, or titleText and amountText, still compiles but fills the
     * wrong fields.
     */
    protected TopupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText amountInput
            , TextView titleText
            , AppBarLayout appBar
            , View divider1
            , View divider2
            , IncludeBaseToolbarBinding toolbarLayout
            , Button confirmButton
            , TextView amountText
            , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.titleText = titleText;
        this.appBar = appBar;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.toolbarLayout = toolbarLayout;
        // Without this call the included toolbarLayout would not take part in this binding's rebinds or
        // lifecycle.
        setContainedBinding(this.toolbarLayout);
        this.confirmButton = confirmButton;
        this.amountText = amountText;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static TopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the resulting root view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TopupBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_topup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through to inflateInternal unchanged, as an untyped Object.
        return ViewDataBinding
                .<TopupBinding>inflateInternal(inflater, R.layout.activity_topup, root, attachToRoot,
                        component);
    }

    @Deprecated
    @NonNull
    public static TopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as above, with no parent and attachToRoot set to false.
        return ViewDataBinding
                .<TopupBinding>inflateInternal(inflater, R.layout.activity_topup, null, false,
                        component);
    }

    @Deprecated
    public static TopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a general binding, which is cast to this type here.
        return (TopupBinding) bind(component, view, R.layout.activity_topup);
    }
}
