/*
 * Describes the LocalRecord entity to ObjectBox. It is a single EntityInfo instance that exposes
 * one Property descriptor per stored field, plus the cursor factory and the id getter the store
 * uses. Query code names columns through the static Property fields, such as LocalRecord_.uid. The
 * store calls the overridden getters once MyObjectBox.builder() registers __INSTANCE. Every value
 * here must agree with the LocalRecord block in MyObjectBox.getModel(): the entity name and id,
 * the property names, and each property's model id.
 */
package com.jalsanor.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class LocalRecord_ implements EntityInfo<LocalRecord> {
    /**
     * Same string as the one given to modelBuilder.entity("LocalRecord") in
     * MyObjectBox.getModel().
     */
    public static final String __DB_NAME = "LocalRecord";

    /**
     * Same number as the first argument of entityBuilder4.id(5, ...) in MyObjectBox. It identifies
     * the entity type in the model and is not a row id.
     */
    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "LocalRecord";

    public static final Class<LocalRecord> __ENTITY_CLASS = LocalRecord.class;

    /** Internal ObjectBox Cursor class. Avoid using directly. */
    public static final CursorFactory<LocalRecord> __CURSOR_FACTORY = new LocalRecordCursor.Factory();

    /**
     * Holds no state, so this one package-private instance is shared by every getIdGetter() call.
     */
    @Internal
    static final LocalRecordIdGetter __ID_GETTER = new LocalRecordIdGetter();

    /**
     * Static fields initialise in text order, so this instance must stay above the Property
     * fields. If it moved below them, each Property would be constructed with a null owner.
     */
    public final static LocalRecord_ __INSTANCE = new LocalRecord_();

    /**
     * The arguments are owner, ordinal (the position in __ALL_PROPERTIES), model property id, Java
     * type and name. The extra true and "id" mark this property as the entity's id and give its
     * column name.
     */
    public final static Property<LocalRecord> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<LocalRecord> uid = new Property<>(__INSTANCE, 1, 2, int.class, "uid");

    public final static Property<LocalRecord> filePath = new Property<>(__INSTANCE, 2, 3, String.class, "filePath");

    public final static Property<LocalRecord> pdfPath = new Property<>(__INSTANCE, 3, 4, String.class, "pdfPath");

    public final static Property<LocalRecord> fileNo = new Property<>(__INSTANCE, 4, 5, String.class, "fileNo");

    public final static Property<LocalRecord> recordId = new Property<>(__INSTANCE, 5, 6, int.class, "recordId");

    public final static Property<LocalRecord> data = new Property<>(__INSTANCE, 6, 7, String.class, "data");

    public final static Property<LocalRecord> fileUrl = new Property<>(__INSTANCE, 7, 8, String.class, "fileUrl");

    public final static Property<LocalRecord> fileReport = new Property<>(__INSTANCE, 8, 9, String.class, "fileReport");

    /**
     * Ordinal and model id need not agree: flag sits at ordinal 9 but has id 11, and no property
     * here uses id 10.
     */
    public final static Property<LocalRecord> flag = new Property<>(__INSTANCE, 9, 11, int.class, "flag");

    /**
     * Ordinal 10, model id 41; this must match entityBuilder4.property("deviceMac", 9).id(41, ...)
     * in MyObjectBox. Changing one side alone points the descriptor at another column.
     */
    public final static Property<LocalRecord> deviceMac = new Property<>(__INSTANCE, 10, 41, String.class, "deviceMac");

    public final static Property<LocalRecord> fileMd5 = new Property<>(__INSTANCE, 11, 44, String.class, "fileMd5");

    /**
     * Ordinal 12 but model id 43, lower than fileMd5's 44 just above. Ordinals run in declaration
     * order while ids do not.
     */
    public final static Property<LocalRecord> callBackBase = new Property<>(__INSTANCE, 12, 43, String.class, "callBackBase");

    public final static Property<LocalRecord> createdTime = new Property<>(__INSTANCE, 13, 12, long.class, "createdTime");

    public final static Property<LocalRecord> endTime = new Property<>(__INSTANCE, 14, 37, long.class, "endTime");

    public final static Property<LocalRecord> uploadTime = new Property<>(__INSTANCE, 15, 13, long.class, "uploadTime");

    public final static Property<LocalRecord> addTime = new Property<>(__INSTANCE, 16, 14, long.class, "addTime");

    public final static Property<LocalRecord> type = new Property<>(__INSTANCE, 17, 15, int.class, "type");

    public final static Property<LocalRecord> condition = new Property<>(__INSTANCE, 18, 16, String.class, "condition");

    public final static Property<LocalRecord> findings = new Property<>(__INSTANCE, 19, 26, String.class, "findings");

    public final static Property<LocalRecord> value = new Property<>(__INSTANCE, 20, 27, int.class, "value");

    public final static Property<LocalRecord> error = new Property<>(__INSTANCE, 21, 34, boolean.class, "error");

    public final static Property<LocalRecord> ext = new Property<>(__INSTANCE, 22, 33, String.class, "ext");

    public final static Property<LocalRecord> pdfDataPath = new Property<>(__INSTANCE, 23, 38, String.class, "pdfDataPath");

    public final static Property<LocalRecord> firstName = new Property<>(__INSTANCE, 24, 18, String.class, "firstName");

    public final static Property<LocalRecord> secondName = new Property<>(__INSTANCE, 25, 19, String.class, "secondName");

    public final static Property<LocalRecord> sex = new Property<>(__INSTANCE, 26, 20, int.class, "sex");

    public final static Property<LocalRecord> birthDay = new Property<>(__INSTANCE, 27, 21, long.class, "birthDay");

    public final static Property<LocalRecord> idCard = new Property<>(__INSTANCE, 28, 22, String.class, "idCard");

    public final static Property<LocalRecord> contactInfo = new Property<>(__INSTANCE, 29, 23, String.class, "contactInfo");

    public final static Property<LocalRecord> address = new Property<>(__INSTANCE, 30, 24, String.class, "address");

    public final static Property<LocalRecord> hasPatient = new Property<>(__INSTANCE, 31, 25, boolean.class, "hasPatient");

    public final static Property<LocalRecord> uploadable = new Property<>(__INSTANCE, 32, 35, boolean.class, "uploadable");

    public final static Property<LocalRecord> deviceName = new Property<>(__INSTANCE, 33, 36, String.class, "deviceName");

    public final static Property<LocalRecord> checkType = new Property<>(__INSTANCE, 34, 39, int.class, "checkType");

    public final static Property<LocalRecord> devices_type = new Property<>(__INSTANCE, 35, 40, int.class, "devices_type");

    /**
     * Id 46 is the highest in this entity. It equals the lastPropertyId(46, ...) value set for
     * LocalRecord in MyObjectBox.
     */
    public final static Property<LocalRecord> errorKey = new Property<>(__INSTANCE, 36, 46, boolean.class, "errorKey");

    /**
     * Holds 37 entries, one per ordinal 0 to 36. The entry at index i must be the property whose
     * ordinal is i, so inserting a field means renumbering the ordinals after it.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LocalRecord>[] __ALL_PROPERTIES = new Property[]{
            id,
            uid,
            filePath,
            pdfPath,
            fileNo,
            recordId,
            data,
            fileUrl,
            fileReport,
            flag,
            deviceMac,
            fileMd5,
            callBackBase,
            createdTime,
            endTime,
            uploadTime,
            addTime,
            type,
            condition,
            findings,
            value,
            error,
            ext,
            pdfDataPath,
            firstName,
            secondName,
            sex,
            birthDay,
            idCard,
            contactInfo,
            address,
            hasPatient,
            uploadable,
            deviceName,
            checkType,
            devices_type,
            errorKey
    };

    /**
     * The same object as the id field, not a second descriptor.
     */
    public final static Property<LocalRecord> __ID_PROPERTY = id;

    /**
     * Returns the shared static array itself rather than a copy. A caller that writes into it
     * changes what every later caller sees.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Property<LocalRecord>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<LocalRecord> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The store uses this to read an object's id.
     */
    @Override
    public IdGetter<LocalRecord> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<LocalRecord> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<LocalRecord> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Reads the id through LocalRecord.getId(). A null object therefore throws
     * NullPointerException.
     */
    @Internal
    static final class LocalRecordIdGetter implements IdGetter<LocalRecord> {
        @Override
        public long getId(LocalRecord object) {
            return object.getId();
        }
    }

}
