package com.jalsanor.bean;

import android.content.Context;
import android.text.TextUtils;

import com.en.jalsanor.R;

/**
 * 机构信息: one organization with its contact details and the service it offers.
 */
public class Organization {

    private String name;
    private String address;
    private String telephone;
    private String intro;
    private String face_url;
    private ServicesBean service;

    public String getAddress() {
        return address == null ? "" : address;
    }

    public String getFace_url() {
        return face_url == null ? "" : face_url;
    }

    public String getIntro() {
        return intro == null ? "" : intro;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * May return null when the organization offers no service.
     */
    public ServicesBean getService() {
        // Callers must check for null before calling getPriceOrCount.
        return service;
    }

    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    /**
     * The organization's service: a price, or a number of times when it has no price.
     */
    public static class ServicesBean {

        private String price;
        private int count;

        /**
         * A price that is empty or zero shows the count instead, e.g. "5 times".
         */
        public String getPriceOrCount(Context context) {
            // A price that isn't a number makes parseDouble throw NumberFormatException. "0.00"
            // counts as no price.
            if (!TextUtils.isEmpty(price) && Double.parseDouble(price) > 0) {
                // The price text is shown as sent, not reformatted.
                return context.getString(R.string.currency_symbol_format, price);
            }
            // count picks the plural form and also fills in the number, e.g. 5 gives "5 times".
            return context.getResources().getQuantityString(R.plurals.me_service_package_detail_times, count, count);
        }
    }
}
