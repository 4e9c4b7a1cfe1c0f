/*
 * Declares the views of activity_medical_order_detail and the ways to obtain them. Every inflate
 * overload ends in inflateInternal with that layout, and every bind overload ends in a cast of
 * bind(component, view, layout); the shorter forms only add the default binding component. The
 * constructor stores the app bar, the included toolbar binding and the pager, and links the
 * toolbar binding to this one as contained.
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

/**
 * Base binding for the medical order detail screen: the app bar with the included toolbar, and the
 * pager of orders.
 */
public abstract class MedicalOrderDetailBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    /**
     * This is the binding of the included include_base_toolbar, not a view; its toolbar, appBar
     * and toolbarMain fields all point to the same Toolbar.
     */
    @NonNull
    public final IncludeBaseToolbarBinding toolbarLayout;
    @NonNull
    public final ViewPager viewPager;

    protected MedicalOrderDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar,
            IncludeBaseToolbarBinding toolbarLayout,
            ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbarLayout = toolbarLayout;
        // Marks this binding as the container of the toolbar binding, so the two are handled as
        // one binding rather than separately.
        setContainedBinding(this.toolbarLayout);
        this.viewPager = viewPager;
    }

    @NonNull
    public static MedicalOrderDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MedicalOrderDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // returned root view; root may be null.
        return ViewDataBinding.<MedicalOrderDetailBinding2>inflateInternal(inflater, R.layout.activity_medical_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static MedicalOrderDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MedicalOrderDetailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller places the root.
        return ViewDataBinding.<MedicalOrderDetailBinding2>inflateInternal(inflater, R.layout.activity_medical_order_detail, null, false, component);
    }

    public static MedicalOrderDetailBinding2 bind(@NonNull View view) {
        // Wraps a view already inflated from the layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MedicalOrderDetailBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_medical_order_detail.
        return (MedicalOrderDetailBinding2) bind(component, view, R.layout.activity_medical_order_detail);
    }
}
