/*
 * Sends the user's accept or reject answer for a notification, identified by its id, through
 * ApiClient and returns the raw response stream.
 */
package com.jalsanor.ui.message;

import androidx.lifecycle.ViewModel;

import app.api.ApiClient;

import com.jalsanor.bean.HttpResult;

import io.reactivex.Observable;

public class NotificationDetailViewModel extends ViewModel {
    public Observable<HttpResult> respondToNotification(int nid, final boolean isAccept) {
        return ApiClient.getInstance().replyInvite(nid, isAccept);
    }
}
