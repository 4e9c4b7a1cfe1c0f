/*
 * Thin wrapper over ApiClient for the activation screen: one call lists the bound devices, and the
 * other binds a device by the ime string the user typed.
 */
package com.jalsanor.ui.me.activition;

import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import com.jalsanor.bean.BoundDeviceListResult;
import com.jalsanor.bean.HttpResult;

import io.reactivex.Observable;

public class Activate3GViewModel extends ViewModel {

    public Observable<HttpResult<BoundDeviceListResult>> getBoundDevices() {
        return ApiClient.getInstance().getBoundDeviceList();
    }

    public Observable<HttpResult> activate(String ime) {
        return ApiClient.getInstance().bindDevice(ime);
    }


}
