/*
 * Abstract binding for the alreay_bound_device_rv_item_head layout, a header row whose only data
 * is a bindable text string. It holds no view references. The inflate overloads pass that layout
 * id to ViewDataBinding.inflateInternal, defaulting the component to
 * DataBindingUtil.getDefaultComponent(), and bind wraps an existing view. A subclass decides how
 * setText stores and shows the string, while getText returns mText.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.en.jalsanor.R;

public abstract class AlreadyBoundDeviceRvItemHeadBinding extends ViewDataBinding {

    /**
     * Last header text given to the binding; null until set.
     */
    @Bindable
    protected String mText;


    /**
     * Only the base values are passed on, since this class exposes no views from the layout.
     */
    protected AlreadyBoundDeviceRvItemHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static AlreadyBoundDeviceRvItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
        return mText;
    }

    @Deprecated
    @NonNull
    public static AlreadyBoundDeviceRvItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates into root or only against it, depending on attachToRoot; the result type comes
        // from the generic argument.
        return ViewDataBinding.<AlreadyBoundDeviceRvItemHeadBinding>inflateInternal(inflater, R.layout.alreay_bound_device_rv_item_head, root, attachToRoot, component);
    }

    @NonNull
    public static AlreadyBoundDeviceRvItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlreadyBoundDeviceRvItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AlreadyBoundDeviceRvItemHeadBinding>inflateInternal(inflater, R.layout.alreay_bound_device_rv_item_head, null, false, component);
    }

    public static AlreadyBoundDeviceRvItemHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlreadyBoundDeviceRvItemHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // The library looks up the binding class for this layout id, and the result is cast to
        // this type.
        return (AlreadyBoundDeviceRvItemHeadBinding)bind(component, view, R.layout.alreay_bound_device_rv_item_head);
    }
}
