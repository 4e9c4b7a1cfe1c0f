/*
 * Thin view model that hands a page request straight to the shared API client and returns its
 * Observable without subscribing.
 */
package com.jalsanor.ui.me.mypackage;

import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.ServiceListResult;

import io.reactivex.Observable;

public class MyPackageViewModel extends ViewModel {
    public Observable<HttpResult<ServiceListResult>> fetchServices(int pageNo, int pageSize) {
        return ApiClient.getInstance().getServiceList(pageNo, pageSize);
    }
}
