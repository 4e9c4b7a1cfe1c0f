/*
 * Declares the base binding for the bought-service-package screen. It holds public references to
 * the app bar, the toolbar include, the list and the refresh container. The static inflate and
 * bind methods route to the framework's helpers for activity_bought_service_package, and a
 * subclass supplies the binding logic.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for the list of bought service packages: app bar with the included toolbar and a list
 * inside a pull-to-refresh container. It has no bound variables.
 */
public abstract class ActivityBoughtServicePackageBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    /**
     * The toolbar is exposed as its own binding object, not as a view.
     */
    @NonNull
    public final IncludeBaseToolbarBinding toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * _localFieldCount is the number of observed slots the concrete subclass needs.
     */
    protected ActivityBoughtServicePackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar,
            IncludeBaseToolbarBinding toolbar,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        // Registers the toolbar as a contained binding, so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityBoughtServicePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBoughtServicePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed to the inflater. When it is false, root only supplies layout
        // params.
        return ViewDataBinding.<ActivityBoughtServicePackageBinding>inflateInternal(inflater, R.layout.activity_bought_service_package, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBoughtServicePackageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBoughtServicePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller places the root.
        return ViewDataBinding.<ActivityBoughtServicePackageBinding>inflateInternal(inflater, R.layout.activity_bought_service_package, null, false, component);
    }

    public static ActivityBoughtServicePackageBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_bought_service_package.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBoughtServicePackageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_bought_service_package.
        return (ActivityBoughtServicePackageBinding) bind(component, view, R.layout.activity_bought_service_package);
    }
}
