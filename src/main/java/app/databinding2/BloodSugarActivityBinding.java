/*
 * Abstract data binding for the blood sugar activity layout, holding the app bar, the included
 * toolbar binding, the list and the swipe-refresh container as fields. The static inflate and bind
 * factories all resolve against R.layout.activity_blood_sugar, and the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the
 * views through the protected constructor.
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

public abstract class BloodSugarActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final IncludeBaseToolbarBinding toolbar;

    protected BloodSugarActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppBarLayout appBar, IncludeBaseToolbarBinding toolbar, RecyclerView list, SwipeRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        // Registers the toolbar's own binding as contained by this one, so the included layout is
        // treated as a child of this binding rather than a separate, unrelated binding.
        setContainedBinding(this.toolbar);
        this.list = list;
        this.refresh = refresh;
    }

    @NonNull
    public static BloodSugarActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience form that uses the default binding component; this is the non-deprecated
        // entry point for inflating with a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BloodSugarActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used for layout parameters, and attachToRoot decides whether the inflated
        // tree is also added to it, as with LayoutInflater.
        return ViewDataBinding.<BloodSugarActivityBinding>inflateInternal(inflater, R.layout.activity_blood_sugar, root, attachToRoot, component);
    }

    @NonNull
    public static BloodSugarActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BloodSugarActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a view
        // hierarchy itself.
        return ViewDataBinding.<BloodSugarActivityBinding>inflateInternal(inflater, R.layout.activity_blood_sugar, null, false, component);
    }

    public static BloodSugarActivityBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating, again with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BloodSugarActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind result is cast to this type because it is looked up by layout id.
        return (BloodSugarActivityBinding) bind(component, view, R.layout.activity_blood_sugar);
    }
}
