/*
 * Parcelable holder for a request URL and its string parameters. The getters return "" and an
 * empty map in place of null. writeToParcel writes the URL, then the number of entries, then each
 * key followed by its value, and the Parcel constructor reads them back in that same order.
 */
package com.jalsanor.network;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class Request implements Parcelable {

    private String url;
    private Map<String, String> params;

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public Map<String, String> getParams() {
        // When params is null, each call returns a new empty map, and anything put into it is not
        // kept.
        return params == null ? new HashMap<>() : params;
    }

    @NonNull
    @Override
    public String toString() {
        return "Request{" +
                "url='" + url + '\'' +
                ", params=" + params +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // Uses the getter so null params are written as size 0; reading back then yields an empty
        // map, not null.
        Map<String, String> params = getParams();
        dest.writeInt(params.size());
        for (Map.Entry<String, String> entry : params.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    public Request() {
    }

    protected Request(Parcel in) {
        this.url = in.readString();
        int params_size = in.readInt();
        // Rebuilt as a HashMap, so the entry order of the original map is not preserved.
        this.params = new HashMap<>(params_size);
        for (int i = 0; i < params_size; i++) {
            String key = in.readString();
            String value = in.readString();
            this.params.put(key, value);
        }
    }

    /**
     * Rebuilds a Request with the Parcel constructor above.
     */
    public static final Parcelable.Creator<Request> CREATOR = new Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel source) {
            return new Request(source);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };
}
