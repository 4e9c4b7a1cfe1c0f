/*
 * Saves AccountInfo objects into an ObjectBox store. put reads each property through the entity's
 * getters and passes the values to the native collect calls in five batches, tagging each value
 * with a property id taken from AccountInfo_. The final batch carries the entity's current store
 * key and returns the key the store used, which put writes back into the entity. AccountInfo_
 * holds the Factory, which creates one cursor per transaction.
 */
package com.jalsanor.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "AccountInfo".
 */
@SuppressWarnings("unused")
public final class AccountInfoCursor extends Cursor<AccountInfo> {

    /**
     * Reads entityId for the base Cursor; it is shared with AccountInfo_, which hands out the same
     * getter.
     */
    private static final AccountInfo_.AccountInfoIdGetter ID_GETTER = AccountInfo_.__ID_GETTER;

    /**
     * These property ids are copied from AccountInfo_ when the class loads, so they must match the
     * ids declared there.
     */
    private final static int __ID_accountName = AccountInfo_.accountName.id;
    private final static int __ID_password = AccountInfo_.password.id;
    private final static int __ID_isTrial = AccountInfo_.isTrial.id;
    private final static int __ID_id = AccountInfo_.id.id;
    private final static int __ID_first_name = AccountInfo_.first_name.id;
    private final static int __ID_second_name = AccountInfo_.second_name.id;
    private final static int __ID_birthday = AccountInfo_.birthday.id;
    private final static int __ID_mobile = AccountInfo_.mobile.id;
    private final static int __ID_email = AccountInfo_.email.id;
    private final static int __ID_sex = AccountInfo_.sex.id;
    private final static int __ID_language_id = AccountInfo_.language_id.id;
    private final static int __ID_language_name = AccountInfo_.language_name.id;
    private final static int __ID_created = AccountInfo_.created.id;
    private final static int __ID_oid = AccountInfo_.oid.id;
    private final static int __ID_did = AccountInfo_.did.id;
    private final static int __ID_bind_type = AccountInfo_.bind_type.id;
    private final static int __ID_bind_time = AccountInfo_.bind_time.id;
    private final static int __ID_login_time = AccountInfo_.login_time.id;
    private final static int __ID_wallet_state = AccountInfo_.wallet_state.id;
    private final static int __ID_time_zone = AccountInfo_.time_zone.id;
    private final static int __ID_face_url = AccountInfo_.face_url.id;
    private final static int __ID_face_thumb = AccountInfo_.face_thumb.id;

    /**
     * The handle d and the transaction come from the Factory below; AccountInfo_.__INSTANCE tells
     * the base class which entity model it serves.
     */
    public AccountInfoCursor(Transaction tx, long d, BoxStore boxStore) {
        super(tx, d, AccountInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AccountInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given entity in the box (aka Box.put)
     *
     * @return the ID of the entity (newly inserted or updated)
     */
    @Override
    public final long put(AccountInfo entity) {
        // Each string is paired with its property id, or 0 if it is null. Because AccountInfo's
        // getters return "" for null, these checks always pass and unset text is stored as "".
        String accountName = entity.getAccountName();
        int __id1 = accountName != null ? __ID_accountName : 0;
        String password = entity.getPassword();
        int __id2 = password != null ? __ID_password : 0;
        String first_name = entity.getFirst_name();
        int __id6 = first_name != null ? __ID_first_name : 0;
        String second_name = entity.getSecond_name();
        int __id7 = second_name != null ? __ID_second_name : 0;
        String mobile = entity.getMobile();
        int __id9 = mobile != null ? __ID_mobile : 0;
        String email = entity.getEmail();
        int __id10 = email != null ? __ID_email : 0;
        String language_name = entity.getLanguage_name();
        int __id13 = language_name != null ? __ID_language_name : 0;
        String face_url = entity.getFace_url();
        int __id22 = face_url != null ? __ID_face_url : 0;
        String face_thumb = entity.getFace_thumb();
        int __id23 = face_thumb != null ? __ID_face_thumb : 0;

        // The flag 1 on this first batch starts the put; the later batches use 0 until the last
        // one completes it.
        collect400000(cursor, 0, 1,
                __id1, accountName, __id2, password, __id6, first_name, __id7, second_name);
        collect400000(cursor, 0, 0,
                __id9, mobile, __id10, email, __id13, language_name, __id22, face_url);
        // Slots this entity does not fill are passed with property id 0 and null or 0 values,
        // which leaves them out of the record.
        collect313311(cursor, 0, 0,
                __id23, face_thumb,
                0, null, 0, null, 0, null,
                __ID_id, entity.getId(), __ID_birthday, entity.getBirthday(), __ID_sex, entity.getSex(), __ID_language_id, entity.getLanguage_id(), __ID_created, entity.getCreated(), __ID_oid, entity.getOid(), 0, 0, 0, 0);
        collect004000(cursor, 0, 0,
                __ID_did, entity.getDid(), __ID_bind_type, entity.getBind_type(), __ID_bind_time, entity.getBind_time(), __ID_login_time, entity.getLogin_time());
        // Flag 2 ends the put. A key of 0 makes the store assign a new id, while a non-zero key
        // overwrites the record with that id. isTrial is stored as 1 or 0.
        long __assignedId4 = collect004000(cursor, entity.getEntityId(), 2,
                __ID_wallet_state, entity.getWallet_state(), __ID_time_zone, entity.getTime_zone(), __ID_isTrial, (entity.isTrial() ? 1 : 0), 0, 0);

        // The key is written back so that a later put on the same object updates this record and
        // does not insert a new one.
        entity.setEntityId(__assignedId4);

        return __assignedId4;
    }


    /**
     * AccountInfo_.__CURSOR_FACTORY holds an instance of this, and the store uses it to open a
     * cursor for a transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<AccountInfo> {
        @Override
        public Cursor<AccountInfo> createCursor(Transaction tx, long d, BoxStore boxStore) {
            return new AccountInfoCursor(tx, d, boxStore);
        }
    }
}
