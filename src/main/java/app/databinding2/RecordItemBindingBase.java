/*
 * Abstract binding type for the layout fragment_remote_record_rv_item_sub, which shows one
 * RemoteRecordSubItem. It holds seven final view references and a bindable mItem. The item is read
 * through getItem, and a subclass must write it through setItem. Every inflate and bind overload
 * targets the same layout, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.ui.home.record.RemoteRecordSubItem;

public abstract class RecordItemBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ConstraintLayout itemLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;

    /**
     * Views arrive already located and cast by the subclass. This constructor only stores them in
     * order.
     */
    protected RecordItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , ImageView avatar
            , ConstraintLayout itemLayout
            , TextView titleText
            , TextView valueText
            , TextView timeText
            , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.avatar = avatar;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.valueText = valueText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    // variable setters
    public abstract void setItem(@Nullable RemoteRecordSubItem Record);
    @Nullable
    public RemoteRecordSubItem getItem() { return mItem; }
    @Bindable
    protected RemoteRecordSubItem mItem;

    @NonNull
    public static RecordItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecordItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_remote_record_rv_item_sub, attaching to root only when attachToRoot is
        // true.
        return ViewDataBinding.<RecordItemBindingBase>inflateInternal(inflater, R.layout.fragment_remote_record_rv_item_sub, root, attachToRoot, component);
    }
    @NonNull
    public static RecordItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RecordItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, as list adapters often need so the parent can attach the row itself.
        return ViewDataBinding.<RecordItemBindingBase>inflateInternal(inflater, R.layout.fragment_remote_record_rv_item_sub, null, false, component);
    }
    public static RecordItemBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecordItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from fragment_remote_record_rv_item_sub.
        return (RecordItemBindingBase) bind(component, view, R.layout.fragment_remote_record_rv_item_sub);
    }

}
