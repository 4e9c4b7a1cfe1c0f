/*
 * Models purchased packages as nested Parcelables. The result holds orders, each order holds one
 * organization and a list of types, and each type holds one name record with prices and an icon.
 * Parcel data flows down the same tree: typed lists carry the order and type lists, and
 * writeParcelable carries the single organization and name objects. Each class's write order must
 * therefore match its own Parcel constructor. Most getters turn null strings into empty strings
 * and null lists into new empty lists, while getOrganization and TypesBean.getName return the
 * stored object as it is.
 */
package com.jalsanor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class MyPackagesResult implements Parcelable {


    private List<OrdersBean> orders;

    @NonNull
    public List<OrdersBean> getOrders() {
        // A null list yields a new empty list on each call, so changes made to that list are lost;
        // setOrders is what stores a list.
        return orders == null ? new ArrayList<>() : orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each order's contents without a class name, and the constructor
        // pairs this with OrdersBean.CREATOR.
        dest.writeTypedList(this.orders);
    }

    public MyPackagesResult() {
    }

    protected MyPackagesResult(Parcel in) {
        this.orders = in.createTypedArrayList(OrdersBean.CREATOR);
    }

    /**
     * The framework looks up this CREATOR by name to rebuild the result; each nested class carries
     * its own CREATOR for its place in the tree.
     */
    public static final Parcelable.Creator<MyPackagesResult> CREATOR = new Parcelable.Creator<MyPackagesResult>() {
        @Override
        public MyPackagesResult createFromParcel(Parcel source) {
            return new MyPackagesResult(source);
        }

        @Override
        public MyPackagesResult[] newArray(int size) {
            return new MyPackagesResult[size];
        }
    };

    /**
     * An order carries two nested Parcelables, so parceling it also parcels its organization and
     * every entry in types.
     */
    public static class OrdersBean implements Parcelable {

        private int id;
        private int oid;
        private int created;
        private int package_id;
        private int invalid;
        private String title;
        private String price;
        private OrganizationBean organization;
        private List<TypesBean> types;

        public int getCreated() {
            return created;
        }

        public int getId() {
            return id;
        }

        public int getInvalid() {
            return invalid;
        }

        public int getOid() {
            return oid;
        }

        public OrganizationBean getOrganization() {
            return organization;
        }

        public int getPackage_id() {
            return package_id;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        /**
         * As with the other list getters, a null types list gives a fresh empty list that is not
         * stored back.
         */
        public List<TypesBean> getTypes() {
            return types == null ? new ArrayList<>() : types;
        }

        public void setCreated(int created) {
            this.created = created;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInvalid(int invalid) {
            this.invalid = invalid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public void setOrganization(OrganizationBean organization) {
            this.organization = organization;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTypes(List<TypesBean> types) {
            this.types = types;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is id, package_id, oid, created, invalid, title, price,
            // organization, types. This differs from the declaration order; only the write and
            // read sequences have to agree.
            dest.writeInt(this.id);
            dest.writeInt(this.package_id);
            dest.writeInt(this.oid);
            dest.writeInt(this.created);
            dest.writeInt(this.invalid);
            dest.writeString(this.title);
            dest.writeString(this.price);
            // writeParcelable stores the organization's class name ahead of its fields, which is
            // why the read side supplies a class loader.
            dest.writeParcelable(this.organization, flags);
            // The types list goes last and is read back with TypesBean.CREATOR; moving it would
            // shift every read that follows it.
            dest.writeTypedList(this.types);
        }

        public OrdersBean() {
        }

        /**
         * Reads in the same sequence that writeToParcel wrote, which is why package_id is read
         * second although it is declared fourth.
         */
        protected OrdersBean(Parcel in) {
            this.id = in.readInt();
            this.package_id = in.readInt();
            this.oid = in.readInt();
            this.created = in.readInt();
            this.invalid = in.readInt();
            this.title = in.readString();
            this.price = in.readString();
            // The class loader must be able to resolve OrganizationBean, because readParcelable
            // finds the class by the name written with it.
            this.organization = in.readParcelable(OrganizationBean.class.getClassLoader());
            this.types = in.createTypedArrayList(TypesBean.CREATOR);
        }

        public static final Parcelable.Creator<OrdersBean> CREATOR = new Parcelable.Creator<OrdersBean>() {
            @Override
            public OrdersBean createFromParcel(Parcel source) {
                return new OrdersBean(source);
            }

            @Override
            public OrdersBean[] newArray(int size) {
                return new OrdersBean[size];
            }
        };

        /**
         * Holds the organization's id and name; getName maps a null name to an empty string.
         */
        public static class OrganizationBean implements Parcelable {

            private int id;
            private String name;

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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.name);
            }

            public OrganizationBean() {
            }

            protected OrganizationBean(Parcel in) {
                this.id = in.readInt();
                this.name = in.readString();
            }

            public static final Parcelable.Creator<OrganizationBean> CREATOR = new Parcelable.Creator<OrganizationBean>() {
                @Override
                public OrganizationBean createFromParcel(Parcel source) {
                    return new OrganizationBean(source);
                }

                @Override
                public OrganizationBean[] newArray(int size) {
                    return new OrganizationBean[size];
                }
            };
        }

        /**
         * One item type within an order: a type code, a count and a NameBean holding the type's
         * details.
         */
        public static class TypesBean implements Parcelable {

            private NameBean name;
            private int type;
            private int count;

            public int getCount() {
                return count;
            }

            public NameBean getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setName(NameBean name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The nested NameBean is written between type and count, so the constructor must
                // read it in that same middle position.
                dest.writeInt(this.type);
                dest.writeParcelable(this.name, flags);
                dest.writeInt(this.count);
            }

            public TypesBean() {
            }

            protected TypesBean(Parcel in) {
                this.type = in.readInt();
                this.name = in.readParcelable(NameBean.class.getClassLoader());
                this.count = in.readInt();
            }

            /**
             * Used by OrdersBean's createTypedArrayList to rebuild each element of the types list.
             */
            public static final Parcelable.Creator<TypesBean> CREATOR = new Parcelable.Creator<TypesBean>() {
                @Override
                public TypesBean createFromParcel(Parcel source) {
                    return new TypesBean(source);
                }

                @Override
                public TypesBean[] newArray(int size) {
                    return new TypesBean[size];
                }
            };

            /**
             * Holds the details of an item type as received: the type code, type_name,
             * consultation_price, price_from and price_to strings, created, i_is_enabled, s_uuid
             * and icon. Every string getter returns an empty string for null.
             */
            public static class NameBean implements Parcelable {

                private int type;
                private String type_name;
                private String consultation_price;
                private String price_from;
                private String price_to;
                private int created;
                private int i_is_enabled;
                private String s_uuid;
                private String icon;

                public String getConsultation_price() {
                    return consultation_price == null ? "" : consultation_price;
                }

                public int getCreated() {
                    return created;
                }

                public int getI_is_enabled() {
                    return i_is_enabled;
                }

                public String getIcon() {
                    return icon == null ? "" : icon;
                }

                public String getPrice_from() {
                    return price_from == null ? "" : price_from;
                }

                public String getPrice_to() {
                    return price_to == null ? "" : price_to;
                }

                public String getS_uuid() {
                    return s_uuid == null ? "" : s_uuid;
                }

                public int getType() {
                    return type;
                }

                public String getType_name() {
                    return type_name == null ? "" : type_name;
                }

                public void setConsultation_price(String consultation_price) {
                    this.consultation_price = consultation_price;
                }

                public void setCreated(int created) {
                    this.created = created;
                }

                public void setI_is_enabled(int i_is_enabled) {
                    this.i_is_enabled = i_is_enabled;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setPrice_from(String price_from) {
                    this.price_from = price_from;
                }

                public void setPrice_to(String price_to) {
                    this.price_to = price_to;
                }

                public void setS_uuid(String s_uuid) {
                    this.s_uuid = s_uuid;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public void setType_name(String type_name) {
                    this.type_name = type_name;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // consultation_price is written after s_uuid rather than in declaration order.
                    // The Parcel constructor follows this write order, so the two must change
                    // together.
                    dest.writeInt(this.type);
                    dest.writeString(this.type_name);
                    dest.writeString(this.price_from);
                    dest.writeString(this.price_to);
                    dest.writeInt(this.created);
                    dest.writeInt(this.i_is_enabled);
                    dest.writeString(this.s_uuid);
                    dest.writeString(this.consultation_price);
                    dest.writeString(this.icon);
                }

                public NameBean() {
                }

                /**
                 * Reads the nine fields in writeToParcel's order: type, type_name, price_from,
                 * price_to, created, i_is_enabled, s_uuid, consultation_price, icon.
                 */
                protected NameBean(Parcel in) {
                    this.type = in.readInt();
                    this.type_name = in.readString();
                    this.price_from = in.readString();
                    this.price_to = in.readString();
                    this.created = in.readInt();
                    this.i_is_enabled = in.readInt();
                    this.s_uuid = in.readString();
                    this.consultation_price = in.readString();
                    this.icon = in.readString();
                }

                /**
                 * Reached through readParcelable in TypesBean, which finds this field by name on
                 * the NameBean class.
                 */
                public static final Parcelable.Creator<NameBean> CREATOR = new Parcelable.Creator<NameBean>() {
                    @Override
                    public NameBean createFromParcel(Parcel source) {
                        return new NameBean(source);
                    }

                    @Override
                    public NameBean[] newArray(int size) {
                        return new NameBean[size];
                    }
                };
            }
        }
    }
}
