/*
 * ObjectBox entity that stores one version record, indexed by a text key, along with a download
 * id, version name, version code and version details text. The string getters return "" when a
 * field is null. The VersionInfo constructor fills every field except id and downloadId.
 */
package com.jalsanor.db.entity;

import androidx.annotation.NonNull;

import com.jalsanor.bean.VersionInfo;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

/**
 * The no-argument constructor and the setters are what ObjectBox uses to build objects when it
 * reads them back.
 */
@Entity
public class VersionRecord {

    /**
     * Stays 0 until the first put; VersionRecordCursor.put then writes the assigned id back
     * through setId.
     */
    @Id
    private long id;

    /**
     * Indexed, so queries that filter on the key avoid a full scan.
     */
    @Index
    private String key;

    private long downloadId;

    private String versionName;

    private int versionCode;

    private String versionInfo;

    public VersionRecord() {
    }

    public long getDownloadId() {
        return downloadId;
    }

    public long getId() {
        return id;
    }

    /**
     * Returns "" for a null key, so callers never get null here.
     */
    public String getKey() {
        return key == null ? "" : key;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionInfo() {
        return versionInfo == null ? "" : versionInfo;
    }

    public String getVersionName() {
        return versionName == null ? "" : versionName;
    }

    public void setDownloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        return "VersionRecord{" +
                "id=" + id +
                ", key='" + key + '\'' +
                ", downloadId=" + downloadId +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", versionInfo='" + versionInfo + '\'' +
                '}';
    }

    /**
     * The key is whatever VersionInfo.toString returns, so two infos map to the same key only when
     * that text is equal. id and downloadId stay 0 until set.
     */
    public VersionRecord(@NonNull VersionInfo versionInfo) {
        this.key = versionInfo.toString();
        this.versionName = versionInfo.getVersion_no();
        this.versionCode = versionInfo.getVersioncode();
        this.versionInfo = versionInfo.getInfo();
    }
}
