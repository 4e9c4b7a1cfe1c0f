/*
 * Describes the VersionRecord entity to the ObjectBox runtime. It gives the database name, model
 * entity id 10, the cursor factory and id getter, and one Property descriptor for each of the six
 * stored fields. The runtime reads these through the EntityInfo getters. VersionRecordCursor reads
 * its property ids from the Property fields here, so changing an id in this class changes what put
 * writes.
 */
package com.jalsanor.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VersionRecord_ implements EntityInfo<VersionRecord> {


    public static final String __DB_NAME = "VersionRecord";

    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "VersionRecord";

    public static final Class<VersionRecord> __ENTITY_CLASS = VersionRecord.class;

    /**
     * Returned by getCursorFactory; it creates VersionRecordCursor, which performs put.
     */
    public static final CursorFactory<VersionRecord> __CURSOR_FACTORY = new VersionRecordCursor.Factory();

    @Internal
    static final VersionRecordIdGetter __ID_GETTER = new VersionRecordIdGetter();

    /**
     * Must be declared above the Property fields, because each Property receives it at static
     * initialization, and declared later it would still be null.
     */
    public final static VersionRecord_ __INSTANCE = new VersionRecord_();

    /**
     * Ordinal 0 and model property id 1; the trailing arguments flag it as the id property and
     * give its database name.
     */
    public final static Property<VersionRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<VersionRecord> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");

    /**
     * The model property ids run 1, 2, 4, 5, 6, 7, so id 3 is not used by any field here; keep the
     * ids as they are rather than renumbering them.
     */
    public final static Property<VersionRecord> downloadId = new Property<>(__INSTANCE, 2, 4, long.class, "downloadId");

    public final static Property<VersionRecord> versionName = new Property<>(__INSTANCE, 3, 5, String.class, "versionName");

    public final static Property<VersionRecord> versionCode = new Property<>(__INSTANCE, 4, 6, int.class, "versionCode");

    public final static Property<VersionRecord> versionInfo = new Property<>(__INSTANCE, 5, 7, String.class, "versionInfo");

    /**
     * Order follows the ordinals 0 to 5.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VersionRecord>[] __ALL_PROPERTIES = new Property[]{
            id,
            key,
            downloadId,
            versionName,
            versionCode,
            versionInfo
    };

    public final static Property<VersionRecord> __ID_PROPERTY = id;

    @Override
    public Property<VersionRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VersionRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<VersionRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<VersionRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<VersionRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }


    /**
     * Reads the id straight from VersionRecord.getId for the runtime and for VersionRecordCursor.
     */
    @Internal
    static final class VersionRecordIdGetter implements IdGetter<VersionRecord> {


        @Override
        public long getId(VersionRecord object) {
            return object.getId();
        }
    }

}
