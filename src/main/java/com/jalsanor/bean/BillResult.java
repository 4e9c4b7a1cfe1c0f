/*
 * Models a list of orders and moves it between Android components as a Parcelable. The outer
 * result wraps BillBean entries, and each entry may hold one OrganizationBean. Each level writes
 * itself into the parcel and reads itself back in matching order. Getters shield callers from
 * nulls by returning empty strings or an empty list. Two methods turn integer codes into localized
 * labels through a Context.
 */
package com.jalsanor.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.en.jalsanor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 订单列表结果
 */
public class BillResult implements Parcelable {
    public static final Creator<BillResult> CREATOR = new Creator<BillResult>() {
        @Override
        public BillResult createFromParcel(Parcel in) {
            return new BillResult(in);
        }

        @Override
        public BillResult[] newArray(int size) {
            return new BillResult[size];
        }
    };
    /**
     * Null when never set, or when a null list was parcelled; getList hides that case from
     * callers.
     */
    private List<BillBean> list;

    public BillResult() {

    }

    /**
     * When list is null, each call returns a new empty list without storing it, so anything added
     * to that list is lost; call setList first if the result will be mutated.
     */
    @NonNull
    public List<BillBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<BillBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes each BillBean through its own writeToParcel, so the constructor must
     * read with the matching BillBean.CREATOR.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    protected BillResult(Parcel in) {
        this.list = in.createTypedArrayList(BillBean.CREATOR);
    }

    /**
     * One order entry. The type and pay_style codes are raw ints, and getOrderType and getPayType
     * turn them into display text.
     */
    public static class BillBean implements Parcelable {
        public static final Creator<BillBean> CREATOR = new Creator<BillBean>() {
            @Override
            public BillBean createFromParcel(Parcel in) {
                return new BillBean(in);
            }

            @Override
            public BillBean[] newArray(int size) {
                return new BillBean[size];
            }
        };
        //订单编号
        private String trade_no;
        private String money;
        private String pay_no;
        private String verdict;
        //创造时间
        private int created;
        private int id;
        //充值方式
        private int pay_style;
        /**
         * May be null; it is parcelled as a nested Parcelable.
         */
        private OrganizationBean organization;
        /**
         * Stored and parcelled as a raw int; no method here interprets it.
         */
        private int success;
        //订单类型
        private int type;

        public BillBean() {

        }

        public int getCreated() {
            return created;
        }

        public int getId() {
            return id;
        }

        /**
         * Like the other String getters here, returns an empty string instead of null, so callers
         * need no null check.
         */
        public String getMoney() {
            return money == null ? "" : money;
        }

        //订单类型
        public String getOrderType(Context context) {
            // Maps codes 0 to 4 to string resources. Any other code, negatives included, falls out
            // of the switch and yields an empty string. For example, type 3 returns
            // R.string.order_type_diagnosis resolved through the given Context.
            switch (type) {
                case 0:
                    return context.getString(R.string.order_type_topup);
                case 1:
                    return context.getString(R.string.order_type_refund);
                case 2:
                    return context.getString(R.string.order_type_buy);
                case 3:
                    return context.getString(R.string.order_type_diagnosis);
                case 4:
                    return context.getString(R.string.order_type_gift);
                default:
            }
            return "";
        }

        public OrganizationBean getOrganization() {
            return organization;
        }

        public String getPayType(Context context) {
            // Follows the same pattern for pay_style: codes 0 to 3 map to resources, and anything
            // else gives an empty string. For every known code getString is called on the Context,
            // so it must be non-null then.
            switch (pay_style) {
                case 0:
                    return context.getString(R.string.balance);
                case 1:
                    return context.getString(R.string.alipay);
                case 2:
                    return context.getString(R.string.wechat);
                case 3:
                    return context.getString(R.string.paypal);
                default:
            }
            return "";
        }

        public String getPay_no() {
            return pay_no == null ? "" : pay_no;
        }

        public int getPay_style() {
            return pay_style;
        }

        public int getSuccess() {
            return success;
        }

        //订单编号
        public String getTrade_no() {
            return trade_no == null ? "" : trade_no;
        }

        //订单类型
        public int getType() {
            return type;
        }

        public String getVerdict() {
            return verdict == null ? "" : verdict;
        }

        public void setCreated(int created) {
            this.created = created;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setOrganization(OrganizationBean organization) {
            this.organization = organization;
        }

        public void setPay_no(String pay_no) {
            this.pay_no = pay_no;
        }

        public void setPay_style(int pay_style) {
            this.pay_style = pay_style;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVerdict(String verdict) {
            this.verdict = verdict;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order (id, created, money, verdict, pay_style, type, trade_no, pay_no,
         * success, organization) differs from the declaration order. The Parcel constructor must
         * read in exactly this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeInt(this.created);
            dest.writeString(this.money);
            dest.writeString(this.verdict);
            dest.writeInt(this.pay_style);
            dest.writeInt(this.type);
            dest.writeString(this.trade_no);
            dest.writeString(this.pay_no);
            dest.writeInt(this.success);
            // writeParcelable records the class name ahead of the object, and a null organization
            // is written as a null marker, so it reads back as null.
            dest.writeParcelable(this.organization, flags);
        }

        protected BillBean(Parcel in) {
            this.id = in.readInt();
            this.created = in.readInt();
            this.money = in.readString();
            this.verdict = in.readString();
            this.pay_style = in.readInt();
            this.type = in.readInt();
            this.trade_no = in.readString();
            this.pay_no = in.readString();
            this.success = in.readInt();
            // The class loader is used to locate OrganizationBean from the class name written
            // above.
            this.organization = in.readParcelable(OrganizationBean.class.getClassLoader());
        }

        /**
         * The organization inside an order: an id and a name, with the name returned as an empty
         * string when null.
         */
        public static class OrganizationBean implements Parcelable {
            public static final Creator<OrganizationBean> CREATOR = new Creator<OrganizationBean>() {
                @Override
                public OrganizationBean createFromParcel(Parcel in) {
                    return new OrganizationBean(in);
                }

                @Override
                public OrganizationBean[] newArray(int size) {
                    return new OrganizationBean[size];
                }
            };
            private int id;
            private String name;

            public OrganizationBean() {

            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes id, then name; the constructor reads them in the same order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.name);
            }

            protected OrganizationBean(Parcel in) {
                this.id = in.readInt();
                this.name = in.readString();
            }
        }
    }
}
