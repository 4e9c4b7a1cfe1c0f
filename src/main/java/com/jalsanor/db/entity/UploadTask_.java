/*
 * Describes the UploadTask entity to the ObjectBox runtime. It gives the entity's database name,
 * model entity id, cursor factory, id getter and one Property descriptor per stored field. The
 * Property fields also serve as the handles that queries use to name a field. The runtime reads
 * all of this through the EntityInfo getters, each of which returns one of the static constants.
 */
package com.jalsanor.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Holds no instance state, so the single __INSTANCE can be shared by every Property and by every
 * caller.
 */
public final class UploadTask_ implements EntityInfo<UploadTask> {


    public static final String __DB_NAME = "UploadTask";

    /**
     * Model id of this entity; getEntityId returns it, and it must keep agreeing with the stored
     * model.
     */
    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "UploadTask";

    public static final Class<UploadTask> __ENTITY_CLASS = UploadTask.class;

    /**
     * Handed out by getCursorFactory, so reads and writes of UploadTask go through
     * UploadTaskCursor.
     */
    public static final CursorFactory<UploadTask> __CURSOR_FACTORY = new UploadTaskCursor.Factory();

    @Internal
    static final UploadTaskIdGetter __ID_GETTER = new UploadTaskIdGetter();

    /**
     * Must stay above the Property fields: static fields initialize in text order, so each
     * Property below would otherwise receive null as its entity.
     */
    public final static UploadTask_ __INSTANCE = new UploadTask_();

    /**
     * Arguments are entity, ordinal, model property id, type and name; the two extra arguments
     * mark this as the id property and give its database name.
     */
    public final static Property<UploadTask> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UploadTask> recordId = new Property<>(__INSTANCE, 1, 2, long.class, "recordId");

    /**
     * The ordinal (2) and the model property id (10) differ, so the ids do not follow field order
     * and must not be renumbered to match it.
     */
    public final static Property<UploadTask> recordType = new Property<>(__INSTANCE, 2, 10, int.class, "recordType");

    public final static Property<UploadTask> uid = new Property<>(__INSTANCE, 3, 9, int.class, "uid");

    public final static Property<UploadTask> startTime = new Property<>(__INSTANCE, 4, 3, long.class, "startTime");

    public final static Property<UploadTask> endTime = new Property<>(__INSTANCE, 5, 4, long.class, "endTime");

    public final static Property<UploadTask> fileSize = new Property<>(__INSTANCE, 6, 5, long.class, "fileSize");

    public final static Property<UploadTask> uploadedFileSize = new Property<>(__INSTANCE, 7, 6, long.class, "uploadedFileSize");

    public final static Property<UploadTask> fileId = new Property<>(__INSTANCE, 8, 11, String.class, "fileId");

    public final static Property<UploadTask> fileNo = new Property<>(__INSTANCE, 9, 7, String.class, "fileNo");

    public final static Property<UploadTask> filePath = new Property<>(__INSTANCE, 10, 8, String.class, "filePath");

    public final static Property<UploadTask> error = new Property<>(__INSTANCE, 11, 12, boolean.class, "error");

    public final static Property<UploadTask> removed = new Property<>(__INSTANCE, 12, 13, boolean.class, "removed");

    /**
     * Listed in ordinal order, 0 through 12, which matches the second constructor argument of each
     * Property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<UploadTask>[] __ALL_PROPERTIES = new Property[]{
            id,
            recordId,
            recordType,
            uid,
            startTime,
            endTime,
            fileSize,
            uploadedFileSize,
            fileId,
            fileNo,
            filePath,
            error,
            removed
    };

    public final static Property<UploadTask> __ID_PROPERTY = id;

    @Override
    public Property<UploadTask>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UploadTask> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<UploadTask> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<UploadTask> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UploadTask> getEntityClass() {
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
     * Lets the runtime read an object's id without reflection by calling getId directly.
     */
    @Internal
    static final class UploadTaskIdGetter implements IdGetter<UploadTask> {


        @Override
        public long getId(UploadTask object) {
            return object.getId();
        }
    }

}
