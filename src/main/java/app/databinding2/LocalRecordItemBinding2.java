/*
 * Abstract binding for the local record list row layout, exposing the arrow, icon, item container,
 * title and report views and a bindable LocalRecordItem. Concrete subclasses implement setRecord
 * to store the record and schedule a rebind, and getRecord returns whatever was last stored. All
 * inflate and bind factories resolve against R.layout.fragment_local_record_rv_item_sub, and the
 * overloads without a component use the default one.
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
import com.jalsanor.ui.home.record.LocalRecordItem;

public abstract class LocalRecordItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout item;
    @NonNull
    public final TextView report;
    @NonNull
    public final TextView title;

    @Bindable
    protected LocalRecordItem record;

    protected LocalRecordItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView arrow, ImageView icon, ConstraintLayout item, TextView title, TextView report) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow = arrow;
        this.icon = icon;
        this.item = item;
        this.title = title;
        this.report = report;
    }

    /**
     * Implementations must store the record in the record field and mark the binding dirty so the
     * row's views are refreshed.
     */
    public abstract void setRecord(@Nullable LocalRecordItem record);

    @Nullable
    public LocalRecordItem getRecord() {
        return record;
    }

    @NonNull
    public static LocalRecordItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; whether the row joins the parent depends on
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocalRecordItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LocalRecordItemBinding2>inflateInternal(inflater, R.layout.fragment_local_record_rv_item_sub, root, attachToRoot, component);
    }

    @NonNull
    public static LocalRecordItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LocalRecordItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must attach getRoot() itself.
        return ViewDataBinding.<LocalRecordItemBinding2>inflateInternal(inflater, R.layout.fragment_local_record_rv_item_sub, null, false, component);
    }

    public static LocalRecordItemBinding2 bind(@NonNull View view) {
        // Binds an already inflated row view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocalRecordItemBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The result is cast because the generic lookup works by layout id.
        return (LocalRecordItemBinding2) bind(component, view, R.layout.fragment_local_record_rv_item_sub);
    }
}
