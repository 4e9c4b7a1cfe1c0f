/*
 * Wraps a list of Message objects and carries it through a Parcel as a typed list, which is
 * rebuilt with Message.CREATOR.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MessageListResult implements Parcelable {

    private List<Message> messages;

    @NonNull
    public List<Message> getMessages() {
        // A null list yields a new empty list on each call, so items added to that returned list
        // are not kept; setMessages is what stores a list.
        return messages == null ? new ArrayList<>() : messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    @NonNull
    @Override
    public String toString() {
        // Falls back to Object's class name and hash code, so the messages themselves are not
        // printed.
        return super.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.messages);
    }

    public MessageListResult() {
    }

    protected MessageListResult(Parcel in) {
        this.messages = in.createTypedArrayList(Message.CREATOR);
    }

    public static final Parcelable.Creator<MessageListResult> CREATOR = new Parcelable.Creator<MessageListResult>() {
        @Override
        public MessageListResult createFromParcel(Parcel source) {
            return new MessageListResult(source);
        }

        @Override
        public MessageListResult[] newArray(int size) {
            return new MessageListResult[size];
        }
    };
}
