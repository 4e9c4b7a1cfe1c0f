package com.jalsanor.bean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构列表: one page of organizations of a type.
 */
public class OrganizationListResult {

    private List<Organization> organizations;

    /**
     * A null list yields a fresh empty list that is not stored.
     */
    @NonNull
    public List<Organization> getOrganizations() {
        // Adding to the returned list only sticks when the field was not null.
        return organizations == null ? new ArrayList<>() : organizations;
    }
}
