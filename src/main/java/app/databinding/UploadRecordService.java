package app.databinding;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.jalsanor.bean.Account;
import com.jalsanor.db.entity.UploadTask;
import com.jalsanor.network.upload.UploadConfig;

import java.util.List;

/**
 * Interface of the upload service as its clients see it through the bound binder.
 */
public interface UploadRecordService extends IInterface {

    void updateConfig(UploadConfig config, Account account) throws RemoteException;

    void setUploadEnabled(boolean enabled) throws RemoteException;

    void addTask(UploadTask task) throws RemoteException;

    void addTasks(List<UploadTask> listTasks) throws RemoteException;

    void cancelTask(UploadTask task) throws RemoteException;

    void cancelTasks(List<UploadTask> listTasks) throws RemoteException;

    void resumeTasks() throws RemoteException;

    List<UploadTask> getTasks() throws RemoteException;

    void registerCallback(UploadRecordCallback callback) throws RemoteException;

    void unregisterCallback(UploadRecordCallback callback) throws RemoteException;

    /**
     * Local binder of the service. The service runs in the app's process, so asInterface hands
     * back the binder's own object.
     */
    abstract class UploadRecordStub extends Binder implements UploadRecordService {

        /**
         * asInterface looks this string up, so it must match the one attached in the constructor.
         */
        private static final String DESCRIPTOR = "app.databinding.UploadRecordService";

        public UploadRecordStub() {
            // Without this attachment asInterface would return null even inside the same process.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a binder of another process, which carries no local interface.
         */
        public static UploadRecordService asInterface(IBinder binder) {
            // A null binder, as before the service is connected, gives null.
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder of another process has no local interface, so callers must handle a null
            // result.
            return local instanceof UploadRecordService ? (UploadRecordService) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The service object is its own binder; clients in the same process call it directly.
            return this;
        }
    }
}
