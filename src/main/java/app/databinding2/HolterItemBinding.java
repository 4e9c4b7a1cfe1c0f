/*
 * Declares the Holter file row binding: three text fields set once by the constructor, and one
 * bindable entity. The entity's setter is abstract and left to a concrete binding, while the
 * getter returns whatever was last stored. The inflate and bind overloads create or attach the row
 * for activity_holter_rv_item. Component-free overloads pass DataBindingUtil's default component
 * to the deprecated ones.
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
import com.jalsanor.ui.check.holter.HolterEntity;

/**
 * Base binding for a Holter file row: its description, size and copy status.
 */
public abstract class HolterItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;

    /**
     * Null until a concrete setter stores an entity; getHolterEntity returns it as is.
     */
    @Bindable
    protected HolterEntity holterEntity;

    protected HolterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText,
            TextView valueText,
            TextView unitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    public abstract void setHolterEntity(@Nullable HolterEntity holterEntity);

    @Nullable
    public HolterEntity getHolterEntity() {
        return holterEntity;
    }

    @NonNull
    public static HolterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: true adds the row to root, and false uses root only
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_holter_rv_item and returns the binding for its root.
        return ViewDataBinding.<HolterItemBinding>inflateInternal(inflater, R.layout.activity_holter_rv_item, root, attachToRoot, component);
    }

    @NonNull
    public static HolterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HolterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller places the root.
        return ViewDataBinding.<HolterItemBinding>inflateInternal(inflater, R.layout.activity_holter_rv_item, null, false, component);
    }

    public static HolterItemBinding bind(@NonNull View view) {
        // Attaches a binding to a row view already inflated from that layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HolterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_holter_rv_item.
        return (HolterItemBinding) bind(component, view, R.layout.activity_holter_rv_item);
    }
}
