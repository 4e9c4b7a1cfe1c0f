package com.jalsanor.utils;

import android.app.Application;

import com.jalsanor.base.App;
import com.jalsanor.db.entity.AlreadyBoundDeviceEntity;
import com.jalsanor.db.entity.AlreadyBoundDeviceEntity_;
import com.torvovik.device.TorvovikDevice;

import io.objectbox.Box;
import io.objectbox.android.ObjectBoxLiveData;

/**
 * The bound devices, kept in ObjectBox; a device is bound once per name and address.
 */
public class BoundDeviceRepository {
    private final Box<AlreadyBoundDeviceEntity> box;

    public BoundDeviceRepository(Application application) {
        box = ((App) application).getBoxStore().boxFor(AlreadyBoundDeviceEntity.class);
    }

    /**
     * Live list of the bound devices, updated on every change to the box.
     */
    public ObjectBoxLiveData<AlreadyBoundDeviceEntity> getBoundDevices() {
        // A query with no conditions, so every bound device is listed.
        return new ObjectBoxLiveData<>(box.query().build());
    }

    public void bindDevice(TorvovikDevice device) {
        bindEntity(AlreadyBoundDeviceEntity.get(device));
    }

    /**
     * A device bound already is updated in place, keeping its id and alias.
     */
    public void bindEntity(AlreadyBoundDeviceEntity entity) {
        if (entity == null) {
            return;
        }
        // Both name and address must match; the same name at another address is a separate device.
        AlreadyBoundDeviceEntity bound = box.query()
                .equal(AlreadyBoundDeviceEntity_.name, entity.getName())
                .equal(AlreadyBoundDeviceEntity_.address, entity.getAddress())
                .build()
                .findFirst();
        if (bound != null) {
            // Taking the stored id makes put overwrite the row instead of adding a second one.
            entity.setId(bound.getId());
            // Only a null alias is replaced; any alias set on the entity, even "", wins.
            if (entity.getAlias() == null) {
                entity.setAlias(bound.getAlias());
            }
        }
        box.put(entity);
    }

    public void unbind(AlreadyBoundDeviceEntity entity) {
        // Removes by the entity's id.
        box.remove(entity);
    }
}
