/*
 * Binds one row of the bound-device list, showing an icon and two text lines taken from an
 * AlreadyBoundDeviceEntity. setDevice, or setVariable with the device id, stores the entity, sets
 * bit 0 and schedules a rebind. executeBindings then reads alias, address and icon, reads the name
 * only when the alias is empty, and writes the results to the views. Dirty bits live in
 * mDirtyFlags under a lock on this binding; bits 2 and 3 exist only in the local copy, to choose
 * which text to show.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.en.jalsanor.R;
import com.jalsanor.adapter.databinding.BindingAdapters;
import com.jalsanor.db.entity.AlreadyBoundDeviceEntity;

public class AlreadyBoundDeviceItemBinding2 extends AlreadyBoundDeviceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the unbind button is mapped by id, to slot 4; slots 1 to 3 are the views with
        // expressions and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unbind, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public AlreadyBoundDeviceItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlreadyBoundDeviceItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: the entity is a plain object, so changes inside it are not
        // seen until setDevice is called again.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[4]
            );
        // Tags on bound views are cleared after mapping, and setRootTag links the root to this
        // binding.
        this.deviceName.setTag(null);
        this.deviceIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the device variable id is accepted; any other id returns false so the caller knows
        // it was not handled here.
        if (37 == variableId) {
            setDevice((AlreadyBoundDeviceEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable AlreadyBoundDeviceEntity Device) {
        // The field is replaced before the flag is set, so the next executeBindings reads the new
        // entity.
        this.device = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String deviceAlias = null;
        String deviceAddress = null;
        int deviceDeviceIcon = 0;
        boolean textUtilsIsEmptyDeviceAlias = false;
        String deviceName1 = null;
        AlreadyBoundDeviceEntity device = this.device;

        // Bit 0x1 (device) or 0x2 (full refresh) triggers the reads; a null device leaves alias,
        // address and icon at null, null and 0, and a null alias counts as empty.
        if ((dirtyFlags & 0x3L) != 0) {

                if (device != null) {
                    // read device.alias
                    deviceAlias = device.getAlias();
                    // read device.address
                    deviceAddress = device.getAddress();
                    // read device.deviceIcon
                    deviceDeviceIcon = device.getDeviceIcon();
                }

                // read TextUtils.isEmpty(device.alias)
                textUtilsIsEmptyDeviceAlias = TextUtils.isEmpty(deviceAlias);
            // Bit 0x8 means the alias is empty and the name must be read; 0x4 means the alias will
            // be shown. Both are set only in the local dirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyDeviceAlias) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // The name is fetched only when it will be displayed, which saves a read whenever an alias
        // exists.
        if ((dirtyFlags & 0x8L) != 0) {

                if (device != null) {
                    // read device.name
                    deviceName1 = device.getName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // the name is shown only when no alias is set
            deviceName1 = textUtilsIsEmptyDeviceAlias?deviceName1:deviceAlias;
        }
        // Example: alias "" with name "Scale" puts "Scale" in deviceStatus, while alias "Kitchen"
        // puts "Kitchen" there and the name is never read; the deviceName view receives the
        // address.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.deviceName, deviceAddress);
            BindingAdapters.ImageViewAdapter.setSrcRes(this.deviceIcon, deviceDeviceIcon);
            TextViewBindingAdapter.setText(this.deviceStatus, deviceName1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(device.alias) ? device.name : device.alias
        flag 3 (0x8L): TextUtils.isEmpty(device.alias) ? device.name : device.alias
    flag mapping end*/
}
