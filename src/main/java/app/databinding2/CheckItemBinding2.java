/*
 * Abstract binding base for the fragment_check_rv_item_big layout. It holds the name, value and
 * status views and a bindable CheckItem. Its static inflate and bind methods create or attach the
 * binding for that layout, falling back to the DataBindingUtil default component when none is
 * given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.ui.home.check.CheckItem;

public abstract class CheckItemBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView statusIcon;

    /**
     * Written by the subclass's setItem; getItem returns this field as it is.
     */
    @Bindable
    protected CheckItem item;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the three views are kept as final
     * public fields.
     */
    protected CheckItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView nameText, TextView valueText, ImageView statusIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.valueText = valueText;
        this.statusIcon = statusIcon;
    }

    public abstract void setItem(@Nullable CheckItem item);

    @Nullable
    public CheckItem getItem() {
        return item;
    }

    @NonNull
    public static CheckItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and delegates to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id fixes which layout is inflated; root and attachToRoot are passed through
        // to the inflater.
        return ViewDataBinding
                .<CheckItemBinding2>inflateInternal(inflater, R.layout.fragment_check_rv_item_big, root, attachToRoot, component);
    }

    @NonNull
    public static CheckItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root view.
        return ViewDataBinding
                .<CheckItemBinding2>inflateInternal(inflater, R.layout.fragment_check_rv_item_big, null, false, component);
    }

    public static CheckItemBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckItemBinding2 bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id picks the binding DataBindingUtil creates for the view, and the result is
        // cast to this base type.
        return (CheckItemBinding2) bind(component, view, R.layout.fragment_check_rv_item_big);
    }
}
