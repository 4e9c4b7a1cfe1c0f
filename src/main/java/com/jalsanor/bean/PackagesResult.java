package com.jalsanor.bean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务套餐列表: one page of the service packages on sale.
 */
public class PackagesResult {

    private List<PackageBean> packages;

    /**
     * A null list yields a fresh empty list that is not stored.
     */
    @NonNull
    public List<PackageBean> getPackages() {
        // Adding to the returned list only sticks when the field was not null.
        return packages == null ? new ArrayList<>() : packages;
    }
}
