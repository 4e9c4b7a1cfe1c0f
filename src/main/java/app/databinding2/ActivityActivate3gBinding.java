/*
 * Binds the activate_3g layout by holding typed references to its button, app bar, text input and
 * list and to two included layouts, and offers static factories that inflate the layout or bind an
 * existing view tree. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_activate_3g, and the shorter overloads only fill in
 * the default binding component. Subclasses call the protected constructor with views already
 * located, after which the final fields never change.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityActivate3gBinding extends ViewDataBinding {
    
    @NonNull
    public final Button activateButton;
    
    @NonNull
    public final AppBarLayout appBar;
    
    @NonNull
    public final IncludeBaseToolbarBinding toolbarLayout;
    
    @NonNull
    public final EditText imeInput;
    
    @NonNull
    public final MarkBinding markInclude;
    
    @NonNull
    public final RecyclerView deviceList;
    
    protected ActivityActivate3gBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button activateButton, AppBarLayout appBar, IncludeBaseToolbarBinding toolbarLayout, EditText imeInput,
            MarkBinding markInclude, RecyclerView deviceList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activateButton = activateButton;
        this.appBar = appBar;
        this.toolbarLayout = toolbarLayout;
        // The toolbarLayout include is registered so it rebinds with this parent.
        setContainedBinding(this.toolbarLayout);
        // imeInput and deviceList are plain views rather than bindings, so they are stored but not
        // registered.
        this.imeInput = imeInput;
        this.markInclude = markInclude;
        // markInclude is registered the same way as the toolbar, so both included bindings take
        // part in this binding's pending-binding state and lifecycle.
        setContainedBinding(this.markInclude);
        this.deviceList = deviceList;
    }
    
    @NonNull
    public static ActivityActivate3gBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Fills in the default component and defers to the deprecated overload; with attachToRoot
        // true the inflated view is added to root, while with false root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityActivate3gBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (ActivityActivate3gBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_activate_3g, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityActivate3gBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached and the caller must add
        // it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityActivate3gBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object bindingComponent) {
        return (ActivityActivate3gBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_activate_3g, null, false, bindingComponent);
    }
    
    public static ActivityActivate3gBinding bind(@NonNull final View view) {
        // Wraps a view tree already inflated from activity_activate_3g instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityActivate3gBinding bind(@NonNull final View view,
            @Nullable final Object bindingComponent) {
        return (ActivityActivate3gBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_activate_3g);
    }
}
