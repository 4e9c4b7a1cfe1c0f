package com.jalsanor.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

/**
 * ObjectBox entity for the upload of one local record's file: which record and user it belongs to,
 * the server's file id and number once known, and how far the upload got. It is also Parcelable,
 * since tasks are handed to the upload service through its binder.
 */
@Entity
public class UploadTask implements Parcelable {
    @Id
    private long id;
    /**
     * The LocalRecord's ObjectBox id; indexed, since tasks are looked up by it.
     */
    @Index
    private long recordId;
    private int recordType;
    private int uid;
    private long startTime;
    private long endTime;
    private long fileSize;
    private long uploadedFileSize;
    private String fileId;
    /**
     * Set by the server when the upload is finished; a task without one is still to be uploaded.
     */
    private String fileNo;
    private String filePath;
    private boolean error;
    /**
     * Set when the record is deleted, so the task is no longer uploaded.
     */
    private boolean removed;

    public UploadTask() {
    }

    /**
     * Takes record id, type, user, file path and file number from the record. The file number
     * tells whether the record was uploaded already.
     */
    public void setValue(@NonNull LocalRecord record) {
        this.recordId = record.getId();
        this.recordType = record.getType();
        this.uid = record.getUid();
        this.filePath = record.getFilePath();
        this.fileNo = record.getFileNo();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRecordId() {
        return recordId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getUploadedFileSize() {
        return uploadedFileSize;
    }

    public void setUploadedFileSize(long uploadedFileSize) {
        this.uploadedFileSize = uploadedFileSize;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileNo() {
        return fileNo;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    /**
     * Two tasks are the same when they have the same id and record id, so a copy that came through
     * the binder equals the task it was made from.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || obj.getClass() != UploadTask.class) return false;
        UploadTask other = (UploadTask) obj;
        return id == other.id && recordId == other.recordId;
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(id) + Long.hashCode(recordId);
    }

    @NonNull
    @Override
    public String toString() {
        return "UploadTask{" +
                "id=" + id +
                ", recordId=" + recordId +
                ", recordType=" + recordType +
                ", uid=" + uid +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", fileSize=" + fileSize +
                ", uploadedFileSize=" + uploadedFileSize +
                ", fileId='" + fileId + '\'' +
                ", fileNo='" + fileNo + '\'' +
                ", filePath='" + filePath + '\'' +
                ", error=" + error +
                ", removed=" + removed +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.recordId);
        dest.writeInt(this.recordType);
        dest.writeInt(this.uid);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.fileSize);
        dest.writeLong(this.uploadedFileSize);
        dest.writeString(this.fileId);
        dest.writeString(this.fileNo);
        dest.writeString(this.filePath);
        dest.writeByte(this.error ? (byte) 1 : (byte) 0);
        dest.writeByte(this.removed ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel writes; reordering either side corrupts the values.
     */
    protected UploadTask(Parcel in) {
        this.id = in.readLong();
        this.recordId = in.readLong();
        this.recordType = in.readInt();
        this.uid = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.fileSize = in.readLong();
        this.uploadedFileSize = in.readLong();
        this.fileId = in.readString();
        this.fileNo = in.readString();
        this.filePath = in.readString();
        this.error = in.readByte() != 0;
        this.removed = in.readByte() != 0;
    }

    public static final Creator<UploadTask> CREATOR = new Creator<UploadTask>() {
        @Override
        public UploadTask createFromParcel(Parcel source) {
            return new UploadTask(source);
        }

        @Override
        public UploadTask[] newArray(int size) {
            return new UploadTask[size];
        }
    };
}
