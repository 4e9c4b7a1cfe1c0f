/*
 * Declares the binding for the activity_offline_ecg_rv_item layout: a title and a value TextView
 * plus one LocalRecord variable. A subclass supplies setRecord, and getRecord reads back what it
 * stored. The inflate and bind overloads all funnel into the base class with this layout id,
 * adding the default binding component when the caller gives none.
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
import com.jalsanor.db.entity.LocalRecord;

public abstract class ActivityOfflineEcgRvItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @Bindable
    protected LocalRecord mRecord;

    /**
     * The views arrive already located in the layout and are stored as given; the base constructor
     * takes the component, root and observed field count.
     */
    protected ActivityOfflineEcgRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setRecord(@Nullable LocalRecord Record);

    @Nullable
    public LocalRecord getRecord() {
        return mRecord;
    }

    @NonNull
    public static ActivityOfflineEcgRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOfflineEcgRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOfflineEcgRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOfflineEcgRvItemBinding>inflateInternal(inflater, R.layout.activity_offline_ecg_rv_item, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityOfflineEcgRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOfflineEcgRvItemBinding>inflateInternal(inflater, R.layout.activity_offline_ecg_rv_item, null, false, component);
    }
    /**
     * For a view already inflated from this layout, using the default binding component.
     */
    public static ActivityOfflineEcgRvItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOfflineEcgRvItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOfflineEcgRvItemBinding)bind(component, view, R.layout.activity_offline_ecg_rv_item);
    }
}
