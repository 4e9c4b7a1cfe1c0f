package com.jalsanor.db.entity;

import androidx.annotation.NonNull;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

/**
 * Stored count of a user's unread messages, one object per user id.
 */
@Entity
public class UnreadMessageCount {
    @Id
    private long id;
    private int count;
    @Index
    private int uid;
    /**
     * Time of the last change. The misspelt name is the stored property name and stays.
     */
    private long upadteTime;

    public UnreadMessageCount() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getUpadteTime() {
        return upadteTime;
    }

    public void setUpadteTime(long upadteTime) {
        this.upadteTime = upadteTime;
    }

    @NonNull
    @Override
    public String toString() {
        return "UnreadMessageCount{" +
                "id=" + id +
                ", count=" + count +
                ", uid=" + uid +
                ", upadteTime=" + upadteTime +
                '}';
    }
}
