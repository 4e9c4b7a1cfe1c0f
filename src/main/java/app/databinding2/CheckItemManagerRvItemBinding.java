/*
 * Declares the shared shape of the check item manager row binding: three view fields set once by
 * the constructor, and three bindable values with getters and abstract setters left to a concrete
 * binding. The static inflate and bind methods create the row from
 * activity_check_item_manager_rv_item. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones that take it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;
import com.jalsanor.ui.home.check.CheckItem;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base binding for a row of the check item manager: the item's avatar and title, and the button that
 * adds or removes it.
 */
public abstract class CheckItemManagerRvItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final TextView title;
    @NonNull
    public final CircleImageView avatar;

    /**
     * Bindable fields are written only through the concrete setters. The getters below return the
     * last value stored, which is false, null or 0 before any set.
     */
    @Bindable
    protected boolean checked;

    @Bindable
    protected CheckItem item;

    @Bindable
    protected int position;

    /**
     * _localFieldCount tells the base class how many observable fields a subclass will watch; the
     * views arrive already found by the subclass.
     */
    protected CheckItemManagerRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton deleteButton,
            TextView title,
            CircleImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.title = title;
        this.avatar = avatar;
    }

    public abstract void setChecked(boolean checked);

    public boolean getChecked() {
        return checked;
    }

    public abstract void setItem(@Nullable CheckItem item);

    @Nullable
    public CheckItem getItem() {
        return item;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    @NonNull
    public static CheckItemManagerRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckItemManagerRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row layout and returns the binding created for its root.
        return ViewDataBinding.<CheckItemManagerRvItemBinding>inflateInternal(inflater, R.layout.activity_check_item_manager_rv_item, root, attachToRoot, component);
    }

    @NonNull
    public static CheckItemManagerRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckItemManagerRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller places the root.
        return ViewDataBinding.<CheckItemManagerRvItemBinding>inflateInternal(inflater, R.layout.activity_check_item_manager_rv_item, null, false, component);
    }

    public static CheckItemManagerRvItemBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckItemManagerRvItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_check_item_manager_rv_item.
        return (CheckItemManagerRvItemBinding) bind(component, view, R.layout.activity_check_item_manager_rv_item);
    }
}
