/*
 * Writes LocalRecord objects into an ObjectBox store within one transaction. The static fields
 * read each property's numeric id once from LocalRecord_. put then hands the entity's values to
 * the native collect calls in batches. The first batch is flagged as the start of a write, and the
 * last carries the entity id and completes it. The id that last call returns is written back into
 * the entity. profilePath, marked @Transient on the entity, is not among the written properties.
 * Factory lets ObjectBox create one of these cursors for a given transaction and native cursor
 * handle.
 */
package com.jalsanor.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class LocalRecordCursor extends Cursor<LocalRecord> {
    /**
     * Reads an entity's id through LocalRecord_, used by getId.
     */
    private final static LocalRecord_.LocalRecordIdGetter ID_GETTER = LocalRecord_.__ID_GETTER;

    /**
     * Property ids are resolved once at class load and reused by every put. Passing 0 in place of
     * an id leaves that slot unused, which is how put skips null strings and fills spare slots.
     */
    private final static int __ID_uid = LocalRecord_.uid.id;

    private final static int __ID_filePath = LocalRecord_.filePath.id;

    private final static int __ID_pdfPath = LocalRecord_.pdfPath.id;

    private final static int __ID_fileNo = LocalRecord_.fileNo.id;

    private final static int __ID_recordId = LocalRecord_.recordId.id;

    private final static int __ID_data = LocalRecord_.data.id;

    private final static int __ID_fileUrl = LocalRecord_.fileUrl.id;

    private final static int __ID_fileReport = LocalRecord_.fileReport.id;

    private final static int __ID_flag = LocalRecord_.flag.id;

    private final static int __ID_deviceMac = LocalRecord_.deviceMac.id;

    private final static int __ID_fileMd5 = LocalRecord_.fileMd5.id;

    private final static int __ID_callBackBase = LocalRecord_.callBackBase.id;

    private final static int __ID_createdTime = LocalRecord_.createdTime.id;

    private final static int __ID_endTime = LocalRecord_.endTime.id;

    private final static int __ID_uploadTime = LocalRecord_.uploadTime.id;

    private final static int __ID_addTime = LocalRecord_.addTime.id;

    private final static int __ID_type = LocalRecord_.type.id;

    private final static int __ID_condition = LocalRecord_.condition.id;

    private final static int __ID_findings = LocalRecord_.findings.id;

    private final static int __ID_value = LocalRecord_.value.id;

    private final static int __ID_error = LocalRecord_.error.id;

    private final static int __ID_ext = LocalRecord_.ext.id;

    private final static int __ID_pdfDataPath = LocalRecord_.pdfDataPath.id;

    private final static int __ID_firstName = LocalRecord_.firstName.id;

    private final static int __ID_secondName = LocalRecord_.secondName.id;

    private final static int __ID_sex = LocalRecord_.sex.id;

    private final static int __ID_birthDay = LocalRecord_.birthDay.id;

    private final static int __ID_idCard = LocalRecord_.idCard.id;

    private final static int __ID_contactInfo = LocalRecord_.contactInfo.id;

    private final static int __ID_address = LocalRecord_.address.id;

    private final static int __ID_hasPatient = LocalRecord_.hasPatient.id;

    private final static int __ID_uploadable = LocalRecord_.uploadable.id;

    private final static int __ID_deviceName = LocalRecord_.deviceName.id;

    private final static int __ID_checkType = LocalRecord_.checkType.id;

    private final static int __ID_devices_type = LocalRecord_.devices_type.id;

    private final static int __ID_errorKey = LocalRecord_.errorKey.id;


    /**
     * Wraps a native cursor handle opened within the given transaction, bound to the LocalRecord
     * entity description and its store.
     */
    public LocalRecordCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LocalRecord_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LocalRecord entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The ID of the inserted object.
     */
    @Override
    public final long put(LocalRecord entity) {
        // Holds the id returned by the final, completing collect call.
        long value;
        {
            String filePath = entity.getFilePath();
            // A null string is sent with id 0 so it is not written. Most LocalRecord getters map
            // null to an empty string, so for those fields the check always passes and an empty
            // string is stored. Only deviceMac, fileMd5 and callBackBase, whose getters return the
            // raw field, can actually be skipped.
            int __id1 = filePath != null ? __ID_filePath : 0;
            String pdfPath = entity.getPdfPath();
            int __id2 = pdfPath != null ? __ID_pdfPath : 0;
            String fileNo = entity.getFileNo();
            int __id3 = fileNo != null ? __ID_fileNo : 0;
            String data = entity.getData();
            int __id4 = data != null ? __ID_data : 0;
            // PUT_FLAG_FIRST marks the start of a multi-call write; the following batches pass id
            // 0L and flags 0 to continue that same write.
            collect400000(cursor, 0L, PUT_FLAG_FIRST, __id1, filePath, __id2, pdfPath, __id3, fileNo, __id4, data);
        }
        {
            String fileUrl = entity.getFileUrl();
            int __id1 = fileUrl != null ? __ID_fileUrl : 0;
            String fileReport = entity.getFileReport();
            int __id2 = fileReport != null ? __ID_fileReport : 0;
            String deviceMac = entity.getDeviceMac();
            int __id3 = deviceMac != null ? __ID_deviceMac : 0;
            String fileMd5 = entity.getFileMd5();
            int __id4 = fileMd5 != null ? __ID_fileMd5 : 0;
            collect400000(cursor, 0L, 0,
                    __id1, fileUrl, __id2, fileReport,
                    __id3, deviceMac, __id4, fileMd5);
        }
        {
            String callBackBase = entity.getCallBackBase();
            int __id1 = callBackBase != null ? __ID_callBackBase : 0;
            String condition = entity.getCondition();
            int __id2 = condition != null ? __ID_condition : 0;
            String findings = entity.getFindings();
            int __id3 = findings != null ? __ID_findings : 0;
            String ext = entity.getExt();
            int __id4 = ext != null ? __ID_ext : 0;
            collect400000(cursor, 0L, 0,
                    __id1, callBackBase, __id2, condition,
                    __id3, findings, __id4, ext);
        }
        {
            String pdfDataPath = entity.getPdfDataPath();
            int __id1 = pdfDataPath != null ? __ID_pdfDataPath : 0;
            String firstName = entity.getFirstName();
            int __id2 = firstName != null ? __ID_firstName : 0;
            String secondName = entity.getSecondName();
            int __id3 = secondName != null ? __ID_secondName : 0;
            String idCard = entity.getIdCard();
            int __id4 = idCard != null ? __ID_idCard : 0;
            collect400000(cursor, 0L, 0,
                    __id1, pdfDataPath, __id2, firstName,
                    __id3, secondName, __id4, idCard);
        }
        {
            String contactInfo = entity.getContactInfo();
            int __id1 = contactInfo != null ? __ID_contactInfo : 0;
            String address = entity.getAddress();
            int __id2 = address != null ? __ID_address : 0;
            String deviceName = entity.getDeviceName();
            int __id3 = deviceName != null ? __ID_deviceName : 0;
            // This batch carries the last three strings, with the fourth string slot left empty.
            // It also carries the three time stamps plus uid, recordId and flag.
            collect313311(cursor, 0L, 0,
                    __id1, contactInfo, __id2, address, __id3, deviceName, 0, null,
                    __ID_createdTime, entity.getCreatedTime(), __ID_endTime, entity.getEndTime(),
                    __ID_uploadTime, entity.getUploadTime(), __ID_uid, entity.getUid(), __ID_recordId, entity.getRecordId(), __ID_flag, entity.getFlag(), 0, 0, 0, 0);
        }
        {
            // No strings remain, so every string slot is empty. This batch carries the remaining
            // numbers, including birthDay in milliseconds as the entity holds it.
            collect313311(cursor, 0L, 0,
                    0, null, 0, null, 0, null, 0, null,
                    __ID_addTime, entity.getAddTime(), __ID_birthDay, entity.getBirthDay(),
                    __ID_type, entity.getType(), __ID_value, entity.getValue(),
                    __ID_sex, entity.getSex(), __ID_checkType, entity.getCheckType(), 0, 0, 0, 0
            );
        }
        {
            // PUT_FLAG_COMPLETE ends the write and passes the entity's current id. ObjectBox
            // treats id 0 as a new object and assigns a fresh id, which this call returns.
            // Booleans are stored as 1 or 0.
            value = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                    0, null, 0, null, 0, null, 0, null,
                    __ID_devices_type, entity.getDevices_type(), __ID_error, entity.isError() ? (long) 1 : 0,
                    __ID_hasPatient, entity.isHasPatient() ? (long) 1 : 0, __ID_uploadable, entity.isUploadable() ? 1 : 0,
                    __ID_errorKey, entity.isErrorKey() ? 1 : 0, 0, 0, 0, 0, 0, 0);
        }
        // Writing the id back means a later put of the same object updates that stored row instead
        // of inserting another.
        entity.setId(value);
        return value;
    }

    @Internal
    static final class Factory implements CursorFactory<LocalRecord> {
        @Override
        public Cursor<LocalRecord> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LocalRecordCursor(tx, cursor, boxStore);
        }
    }
}
