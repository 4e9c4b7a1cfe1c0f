package com.jalsanor.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "UploadTask". The __ID_ constants come from UploadTask_ and must name the same
 * properties as the collect calls in put.
 */
@SuppressWarnings("unused")
public final class UploadTaskCursor extends Cursor<UploadTask> {
    private final static UploadTask_.UploadTaskIdGetter ID_GETTER = UploadTask_.__ID_GETTER;

    private final static int __ID_recordId = UploadTask_.recordId.id;
    private final static int __ID_recordType = UploadTask_.recordType.id;
    private final static int __ID_uid = UploadTask_.uid.id;
    private final static int __ID_startTime = UploadTask_.startTime.id;
    private final static int __ID_endTime = UploadTask_.endTime.id;
    private final static int __ID_fileSize = UploadTask_.fileSize.id;
    private final static int __ID_uploadedFileSize = UploadTask_.uploadedFileSize.id;
    private final static int __ID_fileId = UploadTask_.fileId.id;
    private final static int __ID_fileNo = UploadTask_.fileNo.id;
    private final static int __ID_filePath = UploadTask_.filePath.id;
    private final static int __ID_error = UploadTask_.error.id;
    private final static int __ID_removed = UploadTask_.removed.id;

    public UploadTaskCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UploadTask_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UploadTask entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given entity in the box (aka Box.put)
     *
     * @return the ID of the entity (newly inserted or updated)
     */
    @Override
    public final long put(UploadTask entity) {
        // A null string is passed with property id 0, so nothing is stored for it and the upload
        // query's isNull(fileNo) matches.
        String fileId = entity.getFileId();
        int __id8 = fileId != null ? __ID_fileId : 0;
        String fileNo = entity.getFileNo();
        int __id9 = fileNo != null ? __ID_fileNo : 0;
        String filePath = entity.getFilePath();
        int __id10 = filePath != null ? __ID_filePath : 0;

        // The three strings, three of the longs and the two ints go first; the byte-array, float
        // and double slots are unused.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id8, fileId, __id9, fileNo, __id10, filePath, 0, null,
                __ID_recordId, entity.getRecordId(), __ID_startTime, entity.getStartTime(),
                __ID_endTime, entity.getEndTime(),
                __ID_recordType, entity.getRecordType(), __ID_uid, entity.getUid(),
                __ID_error, entity.isError() ? 1 : 0,
                0, 0, 0, 0);
        // Only this last call passes the entity's own id and returns the id actually stored: id 0
        // inserts a new object and a nonzero id updates that object.
        long __assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_fileSize, entity.getFileSize(), __ID_uploadedFileSize, entity.getUploadedFileSize(),
                __ID_removed, entity.isRemoved() ? 1 : 0, 0, 0);

        // Writes the assigned id back, so a later put of the same object updates it.
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<UploadTask> {
        @Override
        public Cursor<UploadTask> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UploadTaskCursor(tx, cursor, boxStore);
        }
    }
}
