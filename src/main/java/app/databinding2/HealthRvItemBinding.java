/*
 * Declares the health trend card binding, whose single view field is the trend view set by the
 * constructor. The inflate overloads create the card from fragment_health_rv_item, and the bind
 * overloads attach to a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default component on to the deprecated ones.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.widget.trend.TrendView;

/**
 * Base binding for a health trend card, which holds only the trend view.
 */
public abstract class HealthRvItemBinding extends ViewDataBinding {
    @NonNull
    public final TrendView trendView;

    /**
     * _localFieldCount sets how many observable fields the base class tracks; the trend view
     * arrives already found by the concrete binding.
     */
    protected HealthRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TrendView trendView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trendView = trendView;
    }

    @NonNull
    public static HealthRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the card to root, and false uses root
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HealthRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_health_rv_item and returns the binding for its root.
        return ViewDataBinding.<HealthRvItemBinding>inflateInternal(inflater, R.layout.fragment_health_rv_item, root, attachToRoot, component);
    }

    @NonNull
    public static HealthRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HealthRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller places the root.
        return ViewDataBinding.<HealthRvItemBinding>inflateInternal(inflater, R.layout.fragment_health_rv_item, null, false, component);
    }

    public static HealthRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HealthRvItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_health_rv_item.
        return (HealthRvItemBinding) bind(component, view, R.layout.fragment_health_rv_item);
    }
}
