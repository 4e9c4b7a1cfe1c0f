package com.jalsanor.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "UnreadMessageCount".
 */
@SuppressWarnings("unused")
public final class UnreadMessageCountCursor extends Cursor<UnreadMessageCount> {
    private final static UnreadMessageCount_.UnreadMessageCountIdGetter ID_GETTER =
            UnreadMessageCount_.__ID_GETTER;

    private final static int __ID_count = UnreadMessageCount_.count.id;
    private final static int __ID_uid = UnreadMessageCount_.uid.id;
    private final static int __ID_upadteTime = UnreadMessageCount_.upadteTime.id;

    public UnreadMessageCountCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UnreadMessageCount_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UnreadMessageCount entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given entity in the box (aka Box.put)
     *
     * @return the ID of the entity (newly inserted or updated)
     */
    @Override
    public final long put(UnreadMessageCount entity) {
        // No strings: the three values fit the long slots of one call, which is both first and
        // complete (flags 3).
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_upadteTime, entity.getUpadteTime(), __ID_count, entity.getCount(),
                __ID_uid, entity.getUid(), 0, 0);
        // Writes the assigned id back, so a later put of the same object updates it.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<UnreadMessageCount> {
        @Override
        public Cursor<UnreadMessageCount> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UnreadMessageCountCursor(tx, cursor, boxStore);
        }
    }
}
