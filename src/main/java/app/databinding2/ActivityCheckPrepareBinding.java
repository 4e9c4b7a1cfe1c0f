/*
 * Binds the check_prepare layout, holding its app bar, an included toolbar binding and a
 * RecyclerView, with static factories that inflate the layout or wrap an existing view. Each
 * factory passes R.layout.activity_check_prepare to ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default. The protected constructor serves subclasses such as
 * ActivityRecyclerToolbarBinding, which locate the views and hand them in.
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

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityCheckPrepareBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    
    @NonNull
    public final IncludeBaseToolbarBinding toolbar;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    protected ActivityCheckPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , IncludeBaseToolbarBinding toolbar
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        // Registering the toolbar as a contained binding ties its pending state and lifecycle to
        // this binding; the app bar and list are plain views and need no registration.
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
    }
    
    @NonNull
    public static ActivityCheckPrepareBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates with the default component, so callers need not use the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityCheckPrepareBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root
        , final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (ActivityCheckPrepareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_prepare, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivityCheckPrepareBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivityCheckPrepareBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final Object bindingComponent) {
        // root is null and attachToRoot is false, so the inflated tree has no parent and the
        // caller must attach it.
        return (ActivityCheckPrepareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_check_prepare, null, false, bindingComponent);
    }
    
    public static ActivityCheckPrepareBinding bind(@NonNull final View view) {
        // Use on a view tree already inflated from activity_check_prepare.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivityCheckPrepareBinding bind(@NonNull final View view,
        @Nullable final Object bindingComponent) {
        return (ActivityCheckPrepareBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_check_prepare);
    }
}
