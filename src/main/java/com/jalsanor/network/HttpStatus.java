/*
 * Unchecked exception used as the error type for network calls. It carries a numeric code, a raw
 * message, a description that is resolved on demand, and a flag marking errors that were already
 * an HttpStatus. fromThrowable turns any throwable into an HttpStatus. getDescription turns the
 * code into readable text through the ResultCode table, falling back to the message. The class is
 * Parcelable, and HttpStatusCreator rebuilds it through the protected Parcel constructor.
 */
package com.jalsanor.network;

import android.content.Context;
import android.net.ParseException;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import androidx.annotation.NonNull;

import com.google.gson.JsonParseException;

import com.en.jalsanor.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class HttpStatus extends AndroidRuntimeException implements Parcelable {

    /**
     * -666 matches no ResultCode, so for an instance built with only a message, getDescription
     * falls back to that message.
     */
    private static final int DEFAULT_CODE = -666;

    public static final Parcelable.Creator<HttpStatus> CREATOR = new HttpStatusCreator();

    private int code;

    private String msg;

    private String description;

    /**
     * 标记是否为服务器错误
     */
    private boolean isServiceException;

    public HttpStatus(String msg) {
        this(DEFAULT_CODE, msg);
    }

    /**
     * The superclass constructor gets no message, so Throwable.getMessage() returns null; the text
     * lives only in msg.
     */
    public HttpStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static HttpStatus fromThrowable(Throwable throwable) {
        HttpStatus status;
        // The type checks come first. For example, an UnknownHostException becomes code 2
        // (NETWORK_ERROR) and keeps its own message.
        if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException) {
            //解析错误
            status = new HttpStatus(ResultCode.PARSE_FAILED.getCode(), throwable.getMessage());
        } else if (throwable instanceof ConnectException) {
            //无网络连接时错误
            status = new HttpStatus(ResultCode.NETWORK_ERROR.getCode(), throwable.getMessage());
        } else if (throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException) {
            //无网络连接时错误
            status = new HttpStatus(ResultCode.NETWORK_ERROR.getCode(), throwable.getMessage());
        } else if (throwable instanceof HttpStatus) {
            // An existing HttpStatus is reused, not wrapped, so its code and message survive.
            status = (HttpStatus) throwable;
            // This changes the object that was passed in, so the flag stays set wherever else that
            // instance is referenced.
            status.setServiceException(true);
        } else {
            // The message may be null here; getDescription then falls back to the generic
            // unknown-error text.
            status = new HttpStatus(ResultCode.UNKOWN_ERROR.getCode(), throwable.getMessage());
        }
        return status;
    }

    public boolean isServiceException() {
        return isServiceException;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The context is not used; the raw msg comes back, possibly null.
     */
    public String getMsg(Context context) {
        return msg;
    }

    public String getMsg() {
        return getMsg(null);
    }

    public void setServiceException(boolean serviceException) {
        isServiceException = serviceException;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription(Context context) {
        // The resolved text is stored in the field, so a later call with a different context
        // returns what the first call produced.
        if (TextUtils.isEmpty(this.description)) {
            //全局搜索
            for (ResultCode resultCode : ResultCode.values()) {
                if (code == resultCode.getCode()) {
                    // Without a context, the constant's built-in text is used, for example
                    // "NETWORK_ERROR" for code 2; with a context, the localized string resource is
                    // used.
                    description = context == null ? resultCode.getDefaultMessage() : context.getString(resultCode.getStringRes());
                    break;
                }
            }

            // Reached only when the code matched no ResultCode.
            if (TextUtils.isEmpty(description)) {
                //搜索不到，使用msg赋值到description中
                description = TextUtils.isEmpty(this.msg) ? (context == null ? "UNKOWN_ERROR" : context.getString(R.string.unkown_error)) : this.msg;
            }
        }
        return description;
    }

    public String getDescription() {
        return getDescription(null);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }


    @Override
    @NonNull
    public String toString() {
        return "HttpStatus{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (code, msg, description, flag) must match the read order in the Parcel
        // constructor.
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeString(this.description);
        // The boolean is written as one byte, 1 or 0, and read back as nonzero.
        dest.writeByte(this.isServiceException ? (byte) 1 : (byte) 0);
    }

    protected HttpStatus(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.description = in.readString();
        this.isServiceException = in.readByte() != 0;
    }

}
