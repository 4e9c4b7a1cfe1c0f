/*
 * Fills the device row from a TorvovikDevice: the name text, the icon resource, and an info line
 * that shows the device's BLE id when its name equals "MetaCor" and its address otherwise.
 * setDevice and invalidateAll only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, reads the device once and pushes all three
 * values to the views. Bit 0x1 means the device changed and 0x2 means everything is invalid; 0x4
 * or 0x8 records which info branch one pass chose.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvovik.device.TorvovikDevice;
import com.jalsanor.adapter.databinding.adapters.BindingAdapters;

public class DeviceSelectItemBindingImpl extends DeviceSelectItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_IDS = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set so nothing counts as clean before the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long dirtyFlags = -1;

    public DeviceSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots: index 0 is the root layout, 1 the icon, 2 the name and 3 the info text,
        // matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private DeviceSelectItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageView) bindings[1],
                (TextView) bindings[2]);
        this.deviceInfo.setTag(null);
        this.deviceIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceName.setTag(null);
        setRootTag(root);
        // Queues the first full binding so the views are filled even if setDevice is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted; any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (30 == variableId) {
            setDevice((TorvovikDevice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable TorvovikDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Setting bit 0x1 inside the lock keeps it from being lost while executeBindings
            // clears the flags on another thread.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the field in one locked step means a change that arrives
            // mid-pass sets fresh bits and schedules another pass instead of being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String deviceAddress = null;
        String deviceBleId = null;
        boolean isMetaCor = false;
        int deviceIcon = 0;
        TorvovikDevice device = this.mDevice;
        String deviceName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                    if (device != null) {
                        // read device.name
                        deviceName = device.getName();
                        // read device.deviceIcon
                        deviceIcon = device.getDeviceIcon();
                    }

                    // read device.name.equals("MetaCor")
                    if (deviceName != null) {
                        // Example: a device named "MetaCor" sets bit 0x8, so its BLE id is read
                        // and shown. A null device leaves the name null and the icon 0 and takes
                        // the address branch, so both texts end up null.
                        isMetaCor = deviceName.equals("MetaCor");
                    }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isMetaCor) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                if (device != null) {
                    deviceBleId = device.getBleId();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (device != null) {
                    deviceAddress = device.getAddress();
                }
        }
        // Any device change or full invalidation rewrites all three views, even when only one
        // value differs.
        if ((dirtyFlags & 0x3L) != 0) {

            TextView viewMeTorvovikTorvovikDeviceSelectActivityDeviceInfo = this.deviceInfo;
            TextViewBindingAdapter.setText(viewMeTorvovikTorvovikDeviceSelectActivityDeviceInfo, (isMetaCor) ? (deviceBleId) : (deviceAddress));

            ImageView viewMeTorvovikTorvovikDeviceSelectActivityDeviceIcon = this.deviceIcon;
            BindingAdapters.setSrcRes(viewMeTorvovikTorvovikDeviceSelectActivityDeviceIcon, deviceIcon);

            TextView viewMeTorvovikTorvovikDeviceSelectActivityDeviceName = this.deviceName;
            TextViewBindingAdapter.setText(viewMeTorvovikTorvovikDeviceSelectActivityDeviceName, deviceName);
        }
    }
}
