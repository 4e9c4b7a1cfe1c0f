/*
 * Gives typed access to the error image, the error text and a ProgressButton in the
 * fragment_error_not_found layout, and provides the inflate and bind factories for that layout. It
 * declares no variables, so a concrete subclass only has to locate these three views and pass them
 * to the protected constructor. Every factory ends in inflateInternal or the base bind with this
 * one layout id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.widget.ProgressButton;

public abstract class ReloadPlaceholderBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ProgressButton reloadPlaceholder;

    protected ReloadPlaceholderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView errorImage, TextView errorText, ProgressButton reloadPlaceholder) {
        // The caller has already located the three views; _localFieldCount is the number of
        // observable slots the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorImage = errorImage;
        this.errorText = errorText;
        this.reloadPlaceholder = reloadPlaceholder;
    }

    @NonNull
    public static ReloadPlaceholderBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReloadPlaceholderBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only provides layout params and the inflated view is
        // left detached.
        return ViewDataBinding.<ReloadPlaceholderBaseBinding>inflateInternal(inflater, R.layout.fragment_error_not_found, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReloadPlaceholderBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReloadPlaceholderBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable
        Object bindingComponent) {
        // Inflates with no parent, so the root has no container layout params until the caller
        // adds it somewhere.
        return ViewDataBinding.<ReloadPlaceholderBaseBinding>inflateInternal(inflater, R.layout.fragment_error_not_found, null, false, bindingComponent);
    }

    public static ReloadPlaceholderBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReloadPlaceholderBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of a fragment_error_not_found inflation, since the layout id
        // chooses the binding class the cast expects.
        return (ReloadPlaceholderBaseBinding)bind(bindingComponent, view, R.layout.fragment_error_not_found);
    }
}
