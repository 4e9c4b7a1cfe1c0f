/*
 * Gives typed access to the three views of the device_select_rv_item layout, an icon and two text
 * views, plus a TorvovikDevice variable they render. Instances come from the inflate overloads or
 * from bind on an already inflated view, and the data binding library resolves all of them against
 * that one layout id. DeviceSelectItemBindingImpl supplies the setter and the binding logic.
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

import com.torvovik.device.TorvovikDevice;
import com.en.jalsanor.R;

public abstract class DeviceSelectItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView deviceInfo;

    @NonNull
    public final ImageView deviceIcon;

    @NonNull
    public final TextView deviceName;

    /**
     * Holds the device last passed to setDevice in the implementation; it is null until then, and
     * getDevice returns it unchanged.
     */
    @Bindable
    protected TorvovikDevice mDevice;

    protected DeviceSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView deviceInfo, ImageView deviceIcon, TextView deviceName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceInfo = deviceInfo;
        this.deviceIcon = deviceIcon;
        this.deviceName = deviceName;
    }

    public abstract void setDevice(@Nullable TorvovikDevice Device);

    @Nullable
    public TorvovikDevice getDevice() {
        return mDevice;
    }

    @NonNull
    public static DeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default component; the four-argument overload with an explicit
        // component is deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DeviceSelectItemBinding>inflateInternal(inflater, R.layout.device_select_rv_item, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed and nothing is attached, so a parent's layout params are not applied
        // and the caller must add the root view.
        return ViewDataBinding.<DeviceSelectItemBinding>inflateInternal(inflater, R.layout.device_select_rv_item, null, false, component);
    }

    public static DeviceSelectItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a device_select_rv_item layout for the cast to this type to
        // hold.
        return (DeviceSelectItemBinding)bind(component, view, R.layout.device_select_rv_item);
    }
}
