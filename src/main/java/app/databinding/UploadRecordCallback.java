package app.databinding;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.jalsanor.db.entity.UploadTask;

/**
 * Callback interface of the upload service, told each state change of an upload task.
 */
public interface UploadRecordCallback extends IInterface {

    /**
     * Every callback receives the task whose state changed.
     */
    void onTaskAdded(UploadTask uploadTask) throws RemoteException;

    void onTaskProgress(UploadTask uploadTask, int progress) throws RemoteException;

    void onTaskStarted(UploadTask uploadTask) throws RemoteException;

    void onTaskPaused(UploadTask uploadTask) throws RemoteException;

    void onTaskFailed(UploadTask uploadTask) throws RemoteException;

    void onTaskFinished(UploadTask uploadTask) throws RemoteException;

    /**
     * Local binder of a callback; the upload service runs in the app's process, so the service
     * calls the callback object directly.
     */
    abstract class UploadRecordCallbackStub extends Binder implements UploadRecordCallback {

        /**
         * Must be the same string that a lookup by queryLocalInterface uses, or the lookup finds
         * nothing.
         */
        private static final String DESCRIPTOR = "app.databinding.UploadRecordCallback";

        public UploadRecordCallbackStub() {
            // Registers this object so that queryLocalInterface on this binder returns it.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            // The binder is the callback object itself; there is no proxy.
            return this;
        }
    }
}
