/*
 * Declares the binding for the activity_trend_detail_rv_item layout: two TextViews and a
 * Statistics variable. setStatistics is left to a subclass, and getStatistics returns the stored
 * value. Each static inflate overload resolves to ViewDataBinding.inflateInternal with this layout
 * id. Each bind overload resolves to the base bind with that id, and the shorter forms insert the
 * default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.bean.Statistics;

public abstract class ActivityTrendDetailRvItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @Bindable
    protected Statistics mStatistics;

    /**
     * Stores the two views found by the caller; the base class gets the component, root view and
     * number of observed local fields.
     */
    protected ActivityTrendDetailRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setStatistics(@Nullable Statistics Statistics);

    @Nullable
    public Statistics getStatistics() {
        return mStatistics;
    }

    @NonNull
    public static ActivityTrendDetailRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTrendDetailRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTrendDetailRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTrendDetailRvItemBinding>inflateInternal(inflater, R.layout.activity_trend_detail_rv_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityTrendDetailRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityTrendDetailRvItemBinding>inflateInternal(inflater, R.layout.activity_trend_detail_rv_item, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default binding
     * component.
     */
    public static ActivityTrendDetailRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTrendDetailRvItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTrendDetailRvItemBinding)bind(component, view, R.layout.activity_trend_detail_rv_item);
    }
}
