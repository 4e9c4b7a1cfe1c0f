/*
 * Holds typed references to the views of the activity_blood_sugar_rv_item_head layout and a
 * BloodSugarData variable for them to display. Callers get an instance in one of two ways: an
 * inflate overload builds the layout from the resource, and bind wraps a view already inflated
 * from it. Every path hands the same layout id to the data binding library. A concrete subclass
 * supplies setBloodSugarData and the rebinding that follows it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torvovik.device.data.BloodSugarData;
import com.en.jalsanor.R;

public abstract class BloodSugarHeadBinding extends ViewDataBinding {
    @NonNull
    public final MarkBinding includedBinding;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Backing field for the bindable variable; it stays null until a value is set, and
     * getBloodSugarData hands it back as stored.
     */
    @Bindable
    protected BloodSugarData mBloodSugarData;

    protected BloodSugarHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MarkBinding includedBinding, ImageView icon, RecyclerView recyclerView, View divider,
            TextView titleText, TextView valueText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        // Registers the included mark layout as a child binding so it is bound and invalidated
        // together with this one.
        setContainedBinding(this.includedBinding);
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleText = titleText;
        this.valueText = valueText;
        this.rootLayout = rootLayout;
    }

    /**
     * Implemented by a concrete subclass; this class only declares the setter and keeps the field.
     */
    public abstract void setBloodSugarData(@Nullable BloodSugarData BloodSugarData);

    @Nullable
    public BloodSugarData getBloodSugarData() {
        return mBloodSugarData;
    }

    @NonNull
    public static BloodSugarHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the library's default component so callers need not supply one; the overload
        // taking an explicit component is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BloodSugarHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BloodSugarHeadBinding>inflateInternal(inflater, R.layout.activity_blood_sugar_rv_item_head, root, attachToRoot, component);
    }

    @NonNull
    public static BloodSugarHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BloodSugarHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<BloodSugarHeadBinding>inflateInternal(inflater, R.layout.activity_blood_sugar_rv_item_head, null, false, component);
    }

    public static BloodSugarHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BloodSugarHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view whose layout is activity_blood_sugar_rv_item_head; the cast assumes
        // the library maps that id to this binding type.
        return (BloodSugarHeadBinding)bind(component, view, R.layout.activity_blood_sugar_rv_item_head);
    }
}
