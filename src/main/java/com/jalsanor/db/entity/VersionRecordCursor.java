/*
 * Writes VersionRecord objects into an ObjectBox store. put reads each field and passes all of
 * them, paired with their property ids, to one native collect call on the cursor handle. It then
 * stores the returned id back on the entity. Property ids are read once from VersionRecord_ into
 * static fields so that put does not look them up on every call.
 */
package com.jalsanor.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class VersionRecordCursor extends Cursor<VersionRecord> {


    /**
     * Shared with VersionRecord_, so both classes read ids the same way.
     */
    private final static VersionRecord_.VersionRecordIdGetter ID_GETTER =
            VersionRecord_.__ID_GETTER;


    /**
     * Cached property id that tags the key value in the collect call below.
     */
    private final static int __ID_key =
            VersionRecord_.key.id;

    private final static int __ID_downloadId =
            VersionRecord_.downloadId.id;

    private final static int __ID_versionName =
            VersionRecord_.versionName.id;

    private final static int __ID_versionCode =
            VersionRecord_.versionCode.id;

    private final static int __ID_versionInfo =
            VersionRecord_.versionInfo.id;

    public VersionRecordCursor(Transaction transaction, long cursor, BoxStore boxStore) {
        super(transaction, cursor, VersionRecord_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VersionRecord entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public final long put(VersionRecord entity) {
        String key = entity.getKey();
        // A zero property id marks the slot as unused, so a null string is left out of the write.
        int __id_key = key != null ? __ID_key : 0;
        String versionName = entity.getVersionName();
        int __id_versionName = versionName != null ? __ID_versionName : 0;
        String versionInfo = entity.getVersionInfo();
        int __id_versionInfo = versionInfo != null ? __ID_versionInfo : 0;


        // Passes the entity's current id (0 for a new record), then fixed slots in order: three
        // string pairs, one unused pair (0, null), two scalar pairs for downloadId and
        // versionCode, and zero-id filler for the scalar slots this entity does not use. It
        // returns the id the record was stored under.
        long id = collect313311(cursor, entity.getId(), 3,
                __id_key, key,
                __id_versionName, versionName,
                __id_versionInfo, versionInfo,
                0, null,
                __ID_downloadId, entity.getDownloadId(),
                __ID_versionCode, entity.getVersionCode(),
                0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0
        );
        // Writing the id back makes a later put of the same object update this record instead of
        // inserting another one.
        entity.setId(id);
        return id;
    }

    /**
     * Referenced by VersionRecord_.__CURSOR_FACTORY, so the runtime builds this cursor for every
     * transaction that touches VersionRecord.
     */
    @Internal
    static final class Factory implements CursorFactory<VersionRecord> {
        @Override
        public Cursor<VersionRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VersionRecordCursor(tx, cursor, boxStore);
        }
    }
}
