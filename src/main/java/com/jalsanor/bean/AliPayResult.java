/*
 * Parses a raw payment result string made of semicolon-separated key={value} parts into a status
 * code, a result and a memo, and carries them as a Parcelable. Parsing happens once, in the string
 * constructor; the parcel path copies the three fields in a fixed order.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

/**
 * 支付宝支付结果
 */
public class AliPayResult implements Parcelable {
    public static final int ALIPAY_SUCCESS = 9000;
    public static final int ALIPAY_FAILURE = 4000;
    public static final int ALIPAY_CANCEL = 6001;

    public static final Parcelable.Creator<AliPayResult> CREATOR = new Parcelable.Creator<AliPayResult>() {
        @Override
        public AliPayResult createFromParcel(Parcel source) {
            return new AliPayResult(source);
        }

        @Override
        public AliPayResult[] newArray(int size) {
            return new AliPayResult[size];
        }
    };
    private int resultStatus;
    private String result;
    private String memo;

    public AliPayResult(String rawResult) {
        // A null or empty input leaves resultStatus at 0 and both strings null.
        if (TextUtils.isEmpty(rawResult))
            return;

        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                try {
                    this.resultStatus = Integer.parseInt(gatValue(resultParam, "resultStatus"));
                } catch (Exception e) {
                    // A non-numeric status is recorded as ALIPAY_FAILURE (4000) instead of
                    // throwing.
                    this.resultStatus = ALIPAY_FAILURE;
                }
            }
            if (resultParam.startsWith("result")) {
                this.result = gatValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                this.memo = gatValue(resultParam, "memo");
            }
        }
    }

    protected AliPayResult(Parcel in) {
        this.resultStatus = in.readInt();
        this.result = in.readString();
        this.memo = in.readString();
    }

    private String gatValue(String content, String key) {
        // For content memo={abc} and key memo, the prefix memo={ ends at index 6 and the last } is
        // at index 9, giving abc; for a value such as a}b, everything up to the final } is kept.
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(),
                content.lastIndexOf("}"));
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public int getResultStatus() {
        return resultStatus;
    }

    @NonNull
    @Override
    public String toString() {
        // Writes the three fields back in key={value} form joined by ';', the same shape the
        // string constructor parses.
        return "resultStatus={" + resultStatus + "};memo={" + memo
                + "};result={" + result + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultStatus);
        dest.writeString(this.result);
        dest.writeString(this.memo);
    }
}
