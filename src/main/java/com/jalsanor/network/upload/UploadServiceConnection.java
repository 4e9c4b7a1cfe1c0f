/*
 * Client side of the upload service binding: it holds the AIDL proxy once connected and forwards
 * calls to it. Every forwarding method does nothing while unconnected, and getRunningTasks then
 * returns an empty list. On connect it links a death recipient and registers itself with
 * UploadManager. On disconnect it unregisters, unlinks and drops the proxy. Some methods print and
 * swallow RemoteException, while the others pass it on to the caller.
 */
package com.jalsanor.network.upload;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import app.databinding.UploadRecordCallback;
import app.databinding.UploadRecordService;
import app.api.UploadManager;

import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.UploadTask;

import java.util.ArrayList;
import java.util.List;

public class UploadServiceConnection implements ServiceConnection {

	private UploadRecordService service;
	private Application application;
	/**
	 * Runs when the linked binder's process dies. It only unregisters from UploadManager and
	 * leaves the proxy field set.
	 */
	private final IBinder.DeathRecipient deathRecipient =
			() -> {
				UploadManager.getInstance().unregisterService();
			};
	public UploadServiceConnection(Application application) {
		this.application =  application;
	}

	public void setUploadEnabled(boolean enable) throws RemoteException {
		if (!isConnected()) {
			return;
		}
		service.setUploadEnabled(enable);
	}

	public void stopTask(UploadTask task) {
		if (!isConnected()) {
			return;
		}
		try {
			service.cancelTask(task);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public boolean isConnected() {
		return service != null;
	}

	public void startUploads() {
		if (!isConnected()) {
			return;
		}

		try {
			service.resumeTasks();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBindingDied(ComponentName name) {
		// Only the proxy is dropped here; unlike onServiceDisconnected, UploadManager is not told.
		service = null;
		Log.e("VitaTrack","UploadService onBindingDied");
	}

	@Override
	public void onNullBinding(ComponentName name) {
		service = null;
		Log.e("VitaTrack","UploadService onNullBinding");
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		if (binder != null) {
			service = UploadRecordService.UploadRecordStub.asInterface(binder);
			try {
				// If linking fails, the exception is printed and the proxy is still kept.
				service.asBinder().linkToDeath(deathRecipient, 0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		} else {
			service = null;
		}
		// Called even when the binder was null, so UploadManager is given this connection in both
		// cases.
		UploadManager.getInstance().bindService(application, this);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		// UploadManager is told first. The death link is then removed so the recipient cannot fire
		// for this old proxy.
		UploadManager.getInstance().unregisterService();
		if (service != null) {
			service.asBinder().unlinkToDeath(deathRecipient, 0);
			service = null;
		}
		Log.e("VitaTrack","UploadService onServiceDisconnected");
	}

	public void addTask(UploadTask task) throws RemoteException {
		if (!isConnected()) {
			return;
		}
		service.addTask(task);
	}

	public void stopTasks(List<UploadTask> listTasks) {
		if (!isConnected()) {
			return;
		}

		try {
			service.cancelTasks(listTasks);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void addTasks(List<UploadTask> tasks) throws RemoteException {
		if (!isConnected()) {
			return;
		}
		service.addTasks(tasks);
	}

	public void updateConfig(UploadConfig config, Account account) throws RemoteException {
		if (!isConnected()) {
			return;
		}
		service.updateConfig(config, account);
	}

	public List<UploadTask> getRunningTasks() throws RemoteException {
		if (!isConnected()) {
			return new ArrayList<>();
		}
		// Returns whatever the service's getTasks reports, which is the tasks of runners that are
		// not stopped.
		return service.getTasks();
	}

	public void registerCallback(UploadRecordCallback callback) throws RemoteException {
		if (!isConnected()) {
			return;
		}
		service.registerCallback(callback);
	}

	public void unregisterCallback(UploadRecordCallback callback) throws RemoteException {
		if (!isConnected()) {
			return;
		}
		service.unregisterCallback(callback);
	}

	@Nullable
	public UploadRecordService getService() {
		return service;
	}

	/**
	 * Replaces or clears the proxy directly, and isConnected follows whatever is set here.
	 */
	public void setService(@Nullable UploadRecordService service) {
		this.service = service;
	}
}
