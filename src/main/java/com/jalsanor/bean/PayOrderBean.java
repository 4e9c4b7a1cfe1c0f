/*
 * Holds a payment order that Gson decodes from JSON, and lets it travel between Android components
 * as a Parcelable. The top-level bean keeps an amount string, a trade number and an optional
 * nested GetWxUrlBean. That bean in turn keeps a code URL and an optional Xml2Bean of signing
 * parameters. Each level writes its fields to a Parcel and reads them back in the same order in a
 * protected Parcel constructor called by its CREATOR, so nested beans are flattened and rebuilt
 * level by level. String getters turn null into an empty string, while the object getters can
 * return null.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PayOrderBean implements Parcelable {

    private String fee;
    private GetWxUrlBean getWxUrl;
    private String out_trade_no;

    /**
     * Returns "" instead of null so callers need no null check, but the field itself stays null
     * until it is set.
     */
    public String getFee() {
        return fee == null ? "" : fee;
    }

    /**
     * Unlike the string getters, this returns null when the JSON had no nested object or none was
     * set.
     */
    public GetWxUrlBean getGetWxUrl() {
        return getWxUrl;
    }

    public String getOut_trade_no() {
        return out_trade_no == null ? "" : out_trade_no;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setGetWxUrl(GetWxUrlBean getWxUrl) {
        this.getWxUrl = getWxUrl;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is fee, out_trade_no, then the nested bean, which differs from the
        // declaration order. The Parcel constructor must read in exactly this order, or values
        // land in the wrong fields.
        dest.writeString(this.fee);
        dest.writeString(this.out_trade_no);
        // writeParcelable records the class name and then calls GetWxUrlBean.writeToParcel. A null
        // bean is written as a null marker and read back as null.
        dest.writeParcelable(this.getWxUrl, flags);
    }

    public PayOrderBean() {
    }

    protected PayOrderBean(Parcel in) {
        this.fee = in.readString();
        this.out_trade_no = in.readString();
        // The nested class's loader is passed so readParcelable can resolve GetWxUrlBean from the
        // name recorded at write time.
        this.getWxUrl = in.readParcelable(GetWxUrlBean.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances from a Parcel; newArray
     * only allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<PayOrderBean> CREATOR = new Parcelable.Creator<PayOrderBean>() {
        @Override
        public PayOrderBean createFromParcel(Parcel source) {
            return new PayOrderBean(source);
        }

        @Override
        public PayOrderBean[] newArray(int size) {
            return new PayOrderBean[size];
        }
    };

    /**
     * Nested object under the order. code_url is written before xml2, and the Parcel constructor
     * reads them in that same order.
     */
    public static class GetWxUrlBean implements Parcelable {

        private String code_url;
        private Xml2Bean xml2;

        public String getCode_url() {
            return code_url == null ? "" : code_url;
        }

        public Xml2Bean getXml2() {
            return xml2;
        }

        public void setCode_url(String code_url) {
            this.code_url = code_url;
        }

        public void setXml2(Xml2Bean xml2) {
            this.xml2 = xml2;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.code_url);
            dest.writeParcelable(this.xml2, flags);
        }

        public GetWxUrlBean() {
        }

        protected GetWxUrlBean(Parcel in) {
            this.code_url = in.readString();
            this.xml2 = in.readParcelable(Xml2Bean.class.getClassLoader());
        }

        public static final Parcelable.Creator<GetWxUrlBean> CREATOR = new Parcelable.Creator<GetWxUrlBean>() {
            @Override
            public GetWxUrlBean createFromParcel(Parcel source) {
                return new GetWxUrlBean(source);
            }

            @Override
            public GetWxUrlBean[] newArray(int size) {
                return new GetWxUrlBean[size];
            }
        };

        /**
         * A flat set of strings and one int keyed by JSON names, so its Parcel form is just seven
         * values in a fixed order.
         */
        public static class Xml2Bean implements Parcelable {

            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * "package" is a Java keyword and cannot name a field, so Gson maps that JSON key onto
             * packageX.
             */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * Stored as a primitive int, so getTimestamp returns 0 when the JSON lacked the key.
             */
            private int timestamp;
            private String sign;

            public String getAppid() {
                return appid == null ? "" : appid;
            }

            public String getNoncestr() {
                return noncestr == null ? "" : noncestr;
            }

            public String getPackageX() {
                return packageX == null ? "" : packageX;
            }

            public String getPartnerid() {
                return partnerid == null ? "" : partnerid;
            }

            public String getPrepayid() {
                return prepayid == null ? "" : prepayid;
            }

            public String getSign() {
                return sign == null ? "" : sign;
            }

            public int getTimestamp() {
                return timestamp;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public void setTimestamp(int timestamp) {
                this.timestamp = timestamp;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order is appid, partnerid, prepayid, packageX, noncestr, timestamp, sign.
                // The constructor below mirrors it, and timestamp is the only int among the
                // strings.
                dest.writeString(this.appid);
                dest.writeString(this.partnerid);
                dest.writeString(this.prepayid);
                dest.writeString(this.packageX);
                dest.writeString(this.noncestr);
                dest.writeInt(this.timestamp);
                dest.writeString(this.sign);
            }

            public Xml2Bean() {
            }

            protected Xml2Bean(Parcel in) {
                this.appid = in.readString();
                this.partnerid = in.readString();
                this.prepayid = in.readString();
                this.packageX = in.readString();
                this.noncestr = in.readString();
                this.timestamp = in.readInt();
                this.sign = in.readString();
            }

            public static final Parcelable.Creator<Xml2Bean> CREATOR = new Parcelable.Creator<Xml2Bean>() {
                @Override
                public Xml2Bean createFromParcel(Parcel source) {
                    return new Xml2Bean(source);
                }

                @Override
                public Xml2Bean[] newArray(int size) {
                    return new Xml2Bean[size];
                }
            };
        }
    }
}
