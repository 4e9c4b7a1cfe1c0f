/*
 * Exposes the title, divider, value and detail views of the fragment_medical_order_detail layout
 * together with a MedicalOrder variable for them to display. Callers create it with an inflate
 * overload or attach it to an inflated view with bind; each route hands the same layout id to the
 * data binding library. A concrete subclass implements setMedicalOrder.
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
import com.jalsanor.bean.MedicalOrder;

public abstract class MedicalOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView detailText;

    /**
     * Stores the order to display; it is null until a value is set, and getMedicalOrder returns it
     * unchanged.
     */
    @Bindable
    protected MedicalOrder mMedicalOrder;

    protected MedicalOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, View divider, TextView valueText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.valueText = valueText;
        this.detailText = detailText;
    }

    public abstract void setMedicalOrder(@Nullable MedicalOrder MedicalOrder);

    @Nullable
    public MedicalOrder getMedicalOrder() {
        return mMedicalOrder;
    }

    @NonNull
    public static MedicalOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default component so callers need not pass one themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MedicalOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MedicalOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_medical_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static MedicalOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MedicalOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached and with no parent; attaching the root view is left to the caller.
        return ViewDataBinding.<MedicalOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_medical_order_detail, null, false, component);
    }

    public static MedicalOrderDetailBinding bind(@NonNull View view) {
        // Delegates to the component overload with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MedicalOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from fragment_medical_order_detail; the cast assumes the
        // library maps that layout to this type.
        return (MedicalOrderDetailBinding)bind(component, view, R.layout.fragment_medical_order_detail);
    }
}
