/*
 * Abstract view binding for the activity_detail layout, holding an app bar, an included toolbar
 * binding and a ViewPager. Every inflate and bind helper ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_detail, and the versions without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the view references once,
 * through the protected constructor.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.en.jalsanor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final IncludeBaseToolbarBinding includedBinding;
    @NonNull
    public final ViewPager viewPager;

    protected ActivityDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, IncludeBaseToolbarBinding includedBinding,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.includedBinding = includedBinding;
        // Registering the toolbar binding as contained sends its rebind requests through this
        // binding, so this call has to follow the assignment of includedBinding.
        setContainedBinding(this.includedBinding);
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout params.
        return ViewDataBinding.<ActivityDetailBinding2>inflateInternal(inflater, R.layout.activity_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the layout is inflated detached and the caller must add the
        // returned root itself.
        return ViewDataBinding.<ActivityDetailBinding2>inflateInternal(inflater, R.layout.activity_detail, null, false, component);
    }

    public static ActivityDetailBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDetailBinding2 bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding class for the activity_detail id, and the cast relies on the
        // view having come from that layout.
        return (ActivityDetailBinding2)bind(component, view, R.layout.activity_detail);
    }
}
