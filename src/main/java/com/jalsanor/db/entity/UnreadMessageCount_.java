package com.jalsanor.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "UnreadMessageCount". Entity id 8 and the property ids below must match
 * the UnreadMessageCount entry that MyObjectBox.getModel() declares.
 */
public final class UnreadMessageCount_ implements EntityInfo<UnreadMessageCount> {
    public static final String __DB_NAME = "UnreadMessageCount";

    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "UnreadMessageCount";

    public static final Class<UnreadMessageCount> __ENTITY_CLASS = UnreadMessageCount.class;

    public static final CursorFactory<UnreadMessageCount> __CURSOR_FACTORY = new UnreadMessageCountCursor.Factory();

    @Internal
    static final UnreadMessageCountIdGetter __ID_GETTER = new UnreadMessageCountIdGetter();

    public final static UnreadMessageCount_ __INSTANCE = new UnreadMessageCount_();

    public final static Property<UnreadMessageCount> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<UnreadMessageCount> count = new Property<>(__INSTANCE, 1, 2, int.class, "count");

    public final static Property<UnreadMessageCount> uid = new Property<>(__INSTANCE, 2, 3, int.class, "uid");

    public final static Property<UnreadMessageCount> upadteTime = new Property<>(__INSTANCE, 3, 4, long.class, "upadteTime");

    @SuppressWarnings("unchecked")
    public final static Property<UnreadMessageCount>[] __ALL_PROPERTIES = new Property[]{
            id,
            count,
            uid,
            upadteTime
    };

    public final static Property<UnreadMessageCount> __ID_PROPERTY = id;

    @Override
    public Property<UnreadMessageCount>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UnreadMessageCount> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<UnreadMessageCount> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<UnreadMessageCount> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<UnreadMessageCount> getEntityClass() {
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

    @Internal
    static final class UnreadMessageCountIdGetter implements IdGetter<UnreadMessageCount> {
        @Override
        public long getId(UnreadMessageCount object) {
            return object.getId();
        }
    }
}
