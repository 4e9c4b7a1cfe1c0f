/*
 * Describes the AccountInfo entity to ObjectBox: its name, numeric entity id, one Property per
 * stored field, which property is the key, how to read the key, and how to create a cursor. The
 * Property constants serve both as the model AccountInfoCursor reads property ids from and as
 * handles for building queries. The static fields depend on textual order, because each Property
 * needs __INSTANCE at construction.
 */
package com.jalsanor.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AccountInfo".
 */
public final class AccountInfo_ implements EntityInfo<AccountInfo> {
    public static final String __DB_NAME = "AccountInfo";

    /**
     * The entity's numeric id in the store model; getEntityId returns it.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "AccountInfo";

    public static final Class<AccountInfo> __ENTITY_CLASS = AccountInfo.class;

    /**
     * Creates AccountInfoCursor instances, which take their property ids back from this class.
     */
    public static final CursorFactory<AccountInfo> __CURSOR_FACTORY = new AccountInfoCursor.Factory();

    @Internal
    static final AccountInfoIdGetter __ID_GETTER = new AccountInfoIdGetter();

    /**
     * Must stay above the Property fields: static initialisers run top to bottom, so any Property
     * declared before this line would receive a null entity.
     */
    public final static AccountInfo_ __INSTANCE = new AccountInfo_();

    /**
     * Arguments are: owning entity, ordinal 0, property id 1, Java type, field name, true marking
     * the key property, and stored name. The other properties use the shorter form without the key
     * flag.
     */
    public final static Property<AccountInfo> entityId =
            new Property<>(__INSTANCE, 0, 1, long.class, "entityId", true, "entityId");

    public final static Property<AccountInfo> accountName =
            new Property<>(__INSTANCE, 1, 2, String.class, "accountName");

    public final static Property<AccountInfo> password =
            new Property<>(__INSTANCE, 2, 3, String.class, "password");

    /**
     * Ordinals and ids follow this class's list, not field order in AccountInfo: isTrial is
     * ordinal 3, id 4, yet the cursor sends it in its final batch.
     */
    public final static Property<AccountInfo> isTrial =
            new Property<>(__INSTANCE, 3, 4, boolean.class, "isTrial");

    /**
     * This is the account's own id from AccountInfo, not the store key entityId declared above.
     */
    public final static Property<AccountInfo> id =
            new Property<>(__INSTANCE, 4, 5, int.class, "id");

    public final static Property<AccountInfo> first_name =
            new Property<>(__INSTANCE, 5, 6, String.class, "first_name");

    public final static Property<AccountInfo> second_name =
            new Property<>(__INSTANCE, 6, 7, String.class, "second_name");

    public final static Property<AccountInfo> birthday =
            new Property<>(__INSTANCE, 7, 8, int.class, "birthday");

    public final static Property<AccountInfo> mobile =
            new Property<>(__INSTANCE, 8, 9, String.class, "mobile");

    public final static Property<AccountInfo> email =
            new Property<>(__INSTANCE, 9, 10, String.class, "email");

    public final static Property<AccountInfo> sex =
            new Property<>(__INSTANCE, 10, 11, int.class, "sex");

    public final static Property<AccountInfo> language_id =
            new Property<>(__INSTANCE, 11, 12, int.class, "language_id");

    public final static Property<AccountInfo> language_name =
            new Property<>(__INSTANCE, 12, 13, String.class, "language_name");

    public final static Property<AccountInfo> created =
            new Property<>(__INSTANCE, 13, 14, int.class, "created");

    public final static Property<AccountInfo> oid =
            new Property<>(__INSTANCE, 14, 15, int.class, "oid");

    public final static Property<AccountInfo> did =
            new Property<>(__INSTANCE, 15, 16, int.class, "did");

    public final static Property<AccountInfo> bind_type =
            new Property<>(__INSTANCE, 16, 17, int.class, "bind_type");

    public final static Property<AccountInfo> bind_time =
            new Property<>(__INSTANCE, 17, 18, int.class, "bind_time");

    public final static Property<AccountInfo> login_time =
            new Property<>(__INSTANCE, 18, 19, int.class, "login_time");

    public final static Property<AccountInfo> wallet_state =
            new Property<>(__INSTANCE, 19, 20, int.class, "wallet_state");

    public final static Property<AccountInfo> time_zone =
            new Property<>(__INSTANCE, 20, 21, int.class, "time_zone");

    public final static Property<AccountInfo> face_url =
            new Property<>(__INSTANCE, 21, 22, String.class, "face_url");

    public final static Property<AccountInfo> face_thumb =
            new Property<>(__INSTANCE, 22, 23, String.class, "face_thumb");

    /**
     * Ordered by ordinal, 0 through 22, giving 23 entries; each Property here must appear exactly
     * once and in its ordinal position.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AccountInfo>[] __ALL_PROPERTIES = new Property[]{
            entityId,
            accountName,
            password,
            isTrial,
            id,
            first_name,
            second_name,
            birthday,
            mobile,
            email,
            sex,
            language_id,
            language_name,
            created,
            oid,
            did,
            bind_type,
            bind_time,
            login_time,
            wallet_state,
            time_zone,
            face_url,
            face_thumb
    };

    /**
     * Returned by getIdProperty; it is the same object as entityId, whose Property was created
     * with the key flag set.
     */
    public final static Property<AccountInfo> __ID_PROPERTY = entityId;

    @Override
    public Property<AccountInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AccountInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<AccountInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<AccountInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<AccountInfo> getEntityClass() {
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
     * Reads the key through getEntityId; AccountInfoCursor keeps a reference to this same instance
     * as its ID_GETTER.
     */
    @Internal
    static final class AccountInfoIdGetter implements IdGetter<AccountInfo> {
        @Override
        public long getId(AccountInfo object) {
            return object.getEntityId();
        }
    }
}
