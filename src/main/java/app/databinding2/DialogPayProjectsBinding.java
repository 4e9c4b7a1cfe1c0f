/*
 * Holds the five views of the dialog_pay_projects layout and offers static factories that inflate
 * that layout or bind to an existing view of it. It declares no bindable variables and no included
 * layouts, so the constructor only keeps view references.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;

public abstract class DialogPayProjectsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.jalsanor.widget.ProgressButton submitButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final com.jalsanor.widget.AnimatorNumberTextView totalPrice;
    @NonNull
    public final RecyclerView projectsRecycler;
    @NonNull
    public final TextView emptyText;

    /**
     * The two TextViews share a type, so the caller's argument order must match these parameters
     * or each reference would point at the other view.
     */
    protected DialogPayProjectsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.jalsanor.widget.ProgressButton submitButton
        , TextView titleText
        , com.jalsanor.widget.AnimatorNumberTextView totalPrice
        , RecyclerView projectsRecycler
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.totalPrice = totalPrice;
        this.projectsRecycler = projectsRecycler;
        this.emptyText = emptyText;
    }

    @NonNull
    public static DialogPayProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. A non-null root supplies layout params for the
        // inflated view even when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPayProjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.dialog_pay_projects and returns its binding as this
        // type.
        return ViewDataBinding.<DialogPayProjectsBinding>inflateInternal(inflater, R.layout.dialog_pay_projects, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogPayProjectsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPayProjectsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With no parent, the layout params on the XML root element are not applied.
        return ViewDataBinding.<DialogPayProjectsBinding>inflateInternal(inflater, R.layout.dialog_pay_projects, null, false, bindingComponent);
    }

    public static DialogPayProjectsBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPayProjectsBinding bind(@NonNull View root,
        @Nullable Object bindingComponent) {
        // Binds a view already inflated from dialog_pay_projects instead of inflating a new one.
        return (DialogPayProjectsBinding)bind(bindingComponent, root, R.layout.dialog_pay_projects);
    }
}
