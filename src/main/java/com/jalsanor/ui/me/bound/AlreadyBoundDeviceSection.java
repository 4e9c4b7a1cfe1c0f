/*
 * Entry for the bound-device list: either a header carrying a title string, or a row wrapping one
 * bound-device entity.
 */
package com.jalsanor.ui.me.bound;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.jalsanor.db.entity.AlreadyBoundDeviceEntity;

public class AlreadyBoundDeviceSection extends SectionEntity<AlreadyBoundDeviceEntity> {
    public AlreadyBoundDeviceSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AlreadyBoundDeviceSection(AlreadyBoundDeviceEntity alreadyBoundDeviceEntity) {
        super(alreadyBoundDeviceEntity);
    }
}
