/*
 * Abstract binding for the activity_notification_detail layout, holding its app bar, an included
 * toolbar binding and a ViewPager. It has no bindable variable. The constructor stores the three
 * parts and registers the toolbar as a contained binding. The static inflate and bind overloads
 * resolve to ViewDataBinding with this layout id, falling back to DataBindingUtil's default
 * component when none is passed.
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

public abstract class NotificationDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final IncludeBaseToolbarBinding toolbar;

    @NonNull
    public final ViewPager viewPager;


    /**
     * The subclass passes the toolbar binding already built for the included layout.
     */
    protected NotificationDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar
            , IncludeBaseToolbarBinding toolbar
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        // The toolbar's rebind requests are routed through this parent binding.
        setContainedBinding(this.toolbar);
        this.viewPager = viewPager;
    }

    @NonNull
    public static NotificationDetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the resulting root view is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationDetailBinding2 bind(@NonNull View view) {
        // Wraps a view already inflated from activity_notification_detail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationDetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
                .<NotificationDetailBinding2>inflateInternal(inflater, R.layout.activity_notification_detail, root, attachToRoot,
                        component);
    }

    @Deprecated
    @NonNull
    public static NotificationDetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding
                .<NotificationDetailBinding2>inflateInternal(inflater, R.layout.activity_notification_detail, null, false,
                        component);
    }

    @Deprecated
    public static NotificationDetailBinding2 bind(@NonNull View view,
            @Nullable Object component) {
        // The library's bind returns a general binding, which is cast to this type here.
        return (NotificationDetailBinding2) bind(component, view, R.layout.activity_notification_detail);
    }
}
