/*
 * Abstract data binding for the activity_bill layout that exposes its app bar, an included toolbar
 * binding, a recycler list and its swipe-refresh wrapper as final fields. An instance comes either
 * from inflating the layout through one of the static inflate overloads or from wrapping an
 * already inflated view with bind. Each path passes the activity_bill layout id to
 * ViewDataBinding, which returns the concrete subclass that fills these fields through the
 * protected constructor.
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

public abstract class BillBinding extends ViewDataBinding {

    

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final IncludeBaseToolbarBinding headerBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected BillBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , IncludeBaseToolbarBinding headerBinding
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerBinding = headerBinding;
        // Registering the included toolbar binding as a contained binding links it to this parent,
        // so its pending bindings are handled together with this binding's own.
        setContainedBinding(this.headerBinding);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    
    
    
    @NonNull
    public static BillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates, so every inflating entry point
        // ends in the deprecated overload that names the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    

    @Deprecated
    @NonNull
    public static BillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the inflated tree is
        // not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bill, root, attachToRoot, component);
    }

    @NonNull
    public static BillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view gets no layout parameters from a container and is
        // never attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bill, null, false, component);
    }

    public static BillBinding bind(@NonNull View view) {
        // Resolves the default component so callers need not know about binding components.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BillBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated activity_bill layout, because
        // the layout id decides which binding class is created.
        return (BillBinding) bind(component, view, R.layout.activity_bill);
    }
}
