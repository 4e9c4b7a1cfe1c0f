/*
 * Declares the three views of a small list item, a CheckItem slot and the inflate and bind
 * factories for fragment_check_rv_item_small, with setItem left abstract. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() and then reaches the same inflateInternal
 * or bind call.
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

// region CheckRvItemSmallBinding
public abstract class CheckRvItemSmallBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView statusIcon;

    /**
     * Holds the item that getItem returns as is; it is null until something stores a value.
     */
    @Bindable
    protected CheckItem mItem;

    protected CheckRvItemSmallBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView valueText, ImageView statusIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.statusIcon = statusIcon;
    }

    @NonNull
    public static CheckRvItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CheckItem getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable CheckItem item);

    @Deprecated
    @NonNull
    public static CheckRvItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, attachToRoot decides whether the new view is added to root. When
        // it is false, root only supplies layout params.
        return ViewDataBinding.<CheckRvItemSmallBinding>inflateInternal(inflater, R.layout.fragment_check_rv_item_small, root, attachToRoot, component);
    }

    @NonNull
    public static CheckRvItemSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckRvItemSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the caller must add the returned root view.
        return ViewDataBinding.<CheckRvItemSmallBinding>inflateInternal(inflater, R.layout.fragment_check_rv_item_small, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_check_rv_item_small.
     */
    public static CheckRvItemSmallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckRvItemSmallBinding bind(@NonNull View view, @Nullable Object component) {
        return (CheckRvItemSmallBinding)bind(component, view, R.layout.fragment_check_rv_item_small);
    }
}
// endregion
