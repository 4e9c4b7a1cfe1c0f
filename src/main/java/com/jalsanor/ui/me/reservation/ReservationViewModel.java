package com.jalsanor.ui.me.reservation;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.Organization;
import com.jalsanor.bean.OrganizationListResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the organizations a reservation can be made with. The search runs when the keyboard's
 * search action is pressed in the search field; an empty keyword lists them all.
 */
public class ReservationViewModel extends ViewModel {
    /**
     * The organization type the list asks the server for; 0 asks for every type.
     */
    private final int organizationType = 0;

    private final MutableLiveData<String> keyword = new MutableLiveData<>();

    public final TextView.OnEditorActionListener onEditorActionListener = (view, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Surrounding spaces are trimmed, so an all-space search acts as an empty keyword and
            // lists everything.
            keyword.setValue(view.getText().toString().trim());
            // Returning true consumes the search action. Other actions return false so the field
            // handles them as usual.
            return true;
        }
        return false;
    };

    public MutableLiveData<String> getKeyword() {
        return keyword;
    }

    public Observable<HttpResult<OrganizationListResult>> getOrganizationPage(int pageNo, int pageSize) {
        return ApiClient.getInstance().getOrganizationList2(organizationType, pageNo, pageSize);
    }

    /**
     * Keeps the organizations whose name contains the keyword.
     */
    public List<Organization> filter(List<Organization> organizations, String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // With no keyword the same list comes back, not a copy.
            return organizations;
        }
        List<Organization> matched = new ArrayList<>();
        for (Organization organization : organizations) {
            // The match is a case-sensitive substring. Organizations without a name never match a
            // keyword.
            if (organization.getName() != null && organization.getName().contains(keyword)) {
                matched.add(organization);
            }
        }
        return matched;
    }
}
