package com.jalsanor.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PatientInfo". Entity id 6 and the property ids below must match
 * the PatientInfo entry that MyObjectBox.getModel() declares.
 */
public final class PatientInfo_ implements EntityInfo<PatientInfo> {
    public static final String __DB_NAME = "PatientInfo";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "PatientInfo";

    public static final Class<PatientInfo> __ENTITY_CLASS = PatientInfo.class;

    public static final CursorFactory<PatientInfo> __CURSOR_FACTORY = new PatientInfoCursor.Factory();

    @Internal
    static final PatientInfoIdGetter __ID_GETTER = new PatientInfoIdGetter();

    public final static PatientInfo_ __INSTANCE = new PatientInfo_();

    public final static Property<PatientInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<PatientInfo> firstName = new Property<>(__INSTANCE, 1, 2, String.class, "firstName");

    public final static Property<PatientInfo> secondName = new Property<>(__INSTANCE, 2, 3, String.class, "secondName");

    public final static Property<PatientInfo> sex = new Property<>(__INSTANCE, 3, 4, int.class, "sex");

    public final static Property<PatientInfo> birthDay = new Property<>(__INSTANCE, 4, 5, long.class, "birthDay");

    public final static Property<PatientInfo> idCard = new Property<>(__INSTANCE, 5, 6, String.class, "idCard");

    public final static Property<PatientInfo> contactInfo = new Property<>(__INSTANCE, 6, 7, String.class, "contactInfo");

    public final static Property<PatientInfo> address = new Property<>(__INSTANCE, 7, 8, String.class, "address");

    public final static Property<PatientInfo> profilePath = new Property<>(__INSTANCE, 8, 9, String.class, "profilePath");

    @SuppressWarnings("unchecked")
    public final static Property<PatientInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            firstName,
            secondName,
            sex,
            birthDay,
            idCard,
            contactInfo,
            address,
            profilePath
    };

    public final static Property<PatientInfo> __ID_PROPERTY = id;

    @Override
    public Property<PatientInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PatientInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<PatientInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<PatientInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PatientInfo> getEntityClass() {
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
    static final class PatientInfoIdGetter implements IdGetter<PatientInfo> {
        @Override
        public long getId(PatientInfo object) {
            return object.getId();
        }
    }
}
