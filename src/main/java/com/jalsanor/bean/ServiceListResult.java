package com.jalsanor.bean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务列表: the services the user holds, with the times used and left.
 */
public class ServiceListResult {

    private List<ServiceBean> patientService;

    /**
     * A null list yields a fresh empty list that is not stored.
     */
    @NonNull
    public List<ServiceBean> getPatientService() {
        return patientService == null ? new ArrayList<>() : patientService;
    }

    /**
     * One service: its record type, count out of total_count, and expiry in seconds.
     */
    public static class ServiceBean {

        private int type;
        private int count;
        private int total_count;
        private long expired_time;
        private OrganizationBean organization;

        public int getCount() {
            // count is read out of total_count, e.g. 3 of 10.
            return count;
        }

        public long getExpired_time() {
            // In seconds. Multiply by 1000 for a Java time in milliseconds, e.g. 90 s becomes
            // 90000 ms.
            return expired_time;
        }

        /**
         * May return null when the server omits the organization.
         */
        public OrganizationBean getOrganization() {
            return organization;
        }

        public int getTotal_count() {
            return total_count;
        }

        public int getType() {
            // The record type the service covers.
            return type;
        }

        /**
         * The organization that provides the service, by name.
         */
        public static class OrganizationBean {

            private String name;

            public String getName() {
                return name == null ? "" : name;
            }
        }
    }
}
