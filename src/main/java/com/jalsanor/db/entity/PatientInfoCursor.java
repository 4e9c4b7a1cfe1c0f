package com.jalsanor.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "PatientInfo".
 */
@SuppressWarnings("unused")
public final class PatientInfoCursor extends Cursor<PatientInfo> {
    private final static PatientInfo_.PatientInfoIdGetter ID_GETTER = PatientInfo_.__ID_GETTER;

    private final static int __ID_firstName = PatientInfo_.firstName.id;
    private final static int __ID_secondName = PatientInfo_.secondName.id;
    private final static int __ID_sex = PatientInfo_.sex.id;
    private final static int __ID_birthDay = PatientInfo_.birthDay.id;
    private final static int __ID_idCard = PatientInfo_.idCard.id;
    private final static int __ID_contactInfo = PatientInfo_.contactInfo.id;
    private final static int __ID_address = PatientInfo_.address.id;
    private final static int __ID_profilePath = PatientInfo_.profilePath.id;

    public PatientInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PatientInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PatientInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given entity in the box (aka Box.put)
     *
     * @return the ID of the entity (newly inserted or updated)
     */
    @Override
    public final long put(PatientInfo entity) {
        // The getters map null to "", so every string property id is sent.
        String firstName = entity.getFirstName();
        int __id2 = firstName != null ? __ID_firstName : 0;
        String secondName = entity.getSecondName();
        int __id3 = secondName != null ? __ID_secondName : 0;
        String idCard = entity.getIdCard();
        int __id6 = idCard != null ? __ID_idCard : 0;
        String contactInfo = entity.getContactInfo();
        int __id7 = contactInfo != null ? __ID_contactInfo : 0;
        String address = entity.getAddress();
        int __id8 = address != null ? __ID_address : 0;
        String profilePath = entity.getProfilePath();
        int __id9 = profilePath != null ? __ID_profilePath : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, firstName, __id3, secondName, __id6, idCard, __id7, contactInfo);
        // The last two strings go with birthDay and sex; only this call passes the entity's own id
        // and returns the id actually stored.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id8, address, __id9, profilePath, 0, null, 0, null,
                __ID_birthDay, entity.getBirthDay(), 0, 0, 0, 0,
                __ID_sex, entity.getSex(), 0, 0, 0, 0,
                0, 0, 0, 0);
        // Writes the assigned id back, so a later put of the same object updates it.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<PatientInfo> {
        @Override
        public Cursor<PatientInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PatientInfoCursor(tx, cursor, boxStore);
        }
    }
}
