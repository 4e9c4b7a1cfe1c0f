package com.jalsanor.bean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务套餐: one service package on sale, with its price, validity in days and organization.
 */
public class PackageBean {

    private String title;
    private String price;
    private String content;
    private int expired_day;
    private OrganizationBean organization;
    private List<TypesBean> types;

    public String getContent() {
        return content == null ? "" : content;
    }

    /**
     * Validity in days; 0 when it was never set.
     */
    public int getExpired_day() {
        return expired_day;
    }

    /**
     * May return null when the server omits the organization.
     */
    public OrganizationBean getOrganization() {
        return organization;
    }

    public String getPrice() {
        // The price is kept as text; it is empty when missing.
        return price == null ? "" : price;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * The item types the package holds, one detail row each. A null list yields a fresh empty
     * list that is not stored.
     */
    @NonNull
    public List<TypesBean> getTypes() {
        // Adding to the returned list only sticks when the field was not null.
        return types == null ? new ArrayList<>() : types;
    }

    /**
     * The organization that sells the package, by name.
     */
    public static class OrganizationBean {

        private String name;

        public String getName() {
            return name == null ? "" : name;
        }
    }

    /**
     * One item type of the package and how many of it are included.
     */
    public static class TypesBean {

        private String type_name;
        private int count;

        /**
         * How many of this type the package includes; 0 when not set.
         */
        public int getCount() {
            return count;
        }

        public String getType_name() {
            return type_name == null ? "" : type_name;
        }
    }
}
