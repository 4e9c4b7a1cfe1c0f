/*
 * Binds the activity_setup layout and provides static factories that either inflate
 * R.layout.activity_setup or bind an existing view tree. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding directly.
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

/**
 * Binding for the activity_setup layout, exposing the app bar, included toolbarLayout and a
 * RecyclerView.
 */
public abstract class ActivitySetupBinding extends ViewDataBinding {
    
    @NonNull
    public final AppBarLayout appBar;
    
    @NonNull
    public final IncludeBaseToolbarBinding toolbarLayout;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    /**
     * _localFieldCount is passed through unchanged; it tells the base class how many observed
     * fields the subclass tracks.
     */
    protected ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount
                                   , AppBarLayout appBar
                                   , IncludeBaseToolbarBinding toolbarLayout
                                   , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbarLayout = toolbarLayout;
        // Registers the toolbarLayout as a child binding so it rebinds and invalidates with this parent.
        setContainedBinding(this.toolbarLayout);
        // The list is a plain view and is stored without registration.
        this.recyclerView = recyclerView;
    }
    
    @NonNull
    public static ActivitySetupBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup root, final boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivitySetupBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (ActivitySetupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ActivitySetupBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent is used, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ActivitySetupBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final Object bindingComponent) {
        // Same inflation as the three-argument path, but with root null and attachToRoot false.
        return (ActivitySetupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setup, null, false, bindingComponent);
    }
    
    public static ActivitySetupBinding bind(@NonNull final View view) {
        // Use for a view already inflated from activity_setup, for example through setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ActivitySetupBinding bind(@NonNull final View view,
                                            @Nullable final Object bindingComponent) {
        return (ActivitySetupBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_setup);
    }
}
