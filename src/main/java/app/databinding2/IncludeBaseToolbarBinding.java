package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

/**
 * Base binding for include_base_toolbar, the toolbar that screens include inside their app bar.
 * The layout is the toolbar alone, with no bound variables.
 */
public abstract class IncludeBaseToolbarBinding extends ViewDataBinding {
    /**
     * All three fields are assigned the one Toolbar passed in, so a title or listener set through
     * any of the names shows on the same view.
     */
    @NonNull
    public final Toolbar toolbar;
    /**
     * The same toolbar, under the names some screens read it by.
     */
    @NonNull
    public final Toolbar appBar;
    @NonNull
    public final Toolbar toolbarMain;

    /**
     * Subclasses pass the root toolbar here. Each field gets the same instance, so swapping one
     * for another changes nothing.
     */
    protected IncludeBaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.appBar = toolbar;
        this.toolbarMain = toolbar;
    }

    /**
     * Uses the default binding component. With attachToRoot true the toolbar is added to root; the
     * binding is returned either way.
     */
    @NonNull
    public static IncludeBaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component. The other inflate overloads end here or at the overload
     * without a parent.
     */
    @Deprecated
    @NonNull
    public static IncludeBaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<IncludeBaseToolbarBinding>inflateInternal(inflater, R.layout.include_base_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeBaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeBaseToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller places the root.
        return ViewDataBinding.<IncludeBaseToolbarBinding>inflateInternal(inflater, R.layout.include_base_toolbar, null, false, component);
    }

    /**
     * Binds a toolbar that is already inflated instead of inflating a new one.
     */
    public static IncludeBaseToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeBaseToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from include_base_toolbar.
        return (IncludeBaseToolbarBinding) bind(component, view, R.layout.include_base_toolbar);
    }
}
