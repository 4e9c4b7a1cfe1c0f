package com.jalsanor.ui.me.mypackage;

import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import com.jalsanor.bean.HttpResult;
import com.jalsanor.bean.ServiceListResult;

import d.a.C;

public class MyPackageViewModel extends ViewModel {
    /**
     * Returns the request without running it; the caller subscribes and picks the threads.
     */
    public C<HttpResult<ServiceListResult>> fetchServices(int pageNo, int pageSize) {
        return ApiClient.getService().getServiceList(pageNo, pageSize);
    }
}
