/*
 * Turns upload callbacks into messages on the main looper, then applies them there in arrival
 * order. Each callback becomes a numeric state: 1 added, 2 progress, 3 started, 4 paused, 5
 * failed, 6 finished. The handler rewrites the shared UploadManager task store, saves the
 * LocalRecord for states 3 and 6, and then calls every registered UploadListener with the method
 * that state maps to.
 */
package com.jalsanor.network.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.UploadRecordCallback;
import app.api.RecordUploadManager;
import app.api.UploadManager;

import com.jalsanor.db.entity.LocalRecord;
import com.jalsanor.db.entity.UploadTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UploadStateNotifier extends UploadRecordCallback.UploadRecordCallbackStub {

    /**
     * Read by the handler on the main thread during dispatch; null entries are skipped there.
     */
    private List<UploadListener> listeners = new ArrayList<>();
    /**
     * Bound to the main looper, so store updates and listener calls run on the main thread
     * whatever thread the callback came in on.
     */
    private UploadHandler handler = new UploadHandler(Looper.getMainLooper(), this);

    public UploadStateNotifier() {

    }

    @Override
    public void onTaskStarted(UploadTask uploadTask) {

        dispatchState(uploadTask, 3);
    }

    @Override
    public void onTaskPaused(UploadTask uploadTask) {

        dispatchState(uploadTask, 4);
    }

    @Override
    public void onTaskFailed(UploadTask uploadTask) {

        dispatchState(uploadTask, 5);
    }

    @Override
    public void onTaskAdded(UploadTask uploadTask) {

        dispatchState(uploadTask, 1);
    }

    private void dispatchState(@Nullable UploadTask uploadTask, int state) {

        // arg1 is -1 for every state except progress.
        sendMessage(uploadTask, state, -1);
    }

    @Override
    public void onTaskProgress(UploadTask uploadTask, int progress) {

        sendMessage(uploadTask, 2, progress);
    }

    public void removeListener(@NonNull UploadListener listener) {

        listeners.remove(listener);
    }

    @Override
    public void onTaskFinished(UploadTask uploadTask) {

        dispatchState(uploadTask, 6);
    }

    private void sendMessage(@Nullable UploadTask uploadTask, int state, int progress) {

        // obtainMessage takes a pooled Message already targeted at this handler; what carries the
        // state, obj the task and arg1 the percentage.
        Message message = handler.obtainMessage();
        message.what = state;
        message.obj = uploadTask;
        message.arg1 = progress;
        handler.sendMessage(message);
    }

    public void addListener(@NonNull UploadListener listener) {

        listeners.add(listener);
    }

    // Progress (2) and state 5 updates are not written back to the task store.
    private boolean isReportable(int state) {

        return state != 2 && state != 5;
    }

    private static class UploadHandler extends Handler {

        /**
         * Weak, so queued messages do not keep the notifier alive; once it is collected, store
         * updates and listener calls stop, but record saves for states 3 and 6 still run.
         */
        private WeakReference<UploadStateNotifier> ownerRef;

        public UploadHandler(Looper looper, UploadStateNotifier owner) {

            super(looper);
            ownerRef = new WeakReference<>(owner);
        }

        private void updateRecord(@Nullable UploadTask uploadTask, int state) {

            if (uploadTask == null || uploadTask.getRecordId() == 0) return;

            // Copies only the file number and error flag onto the stored record and saves it
            // through the box; a record that no longer exists is ignored.
            LocalRecord record =
                    RecordUploadManager.getInstance().getRecord(uploadTask.getRecordId());
            if (record != null) {

                record.setFileNo(uploadTask.getFileNo());
                record.setError(uploadTask.isError());
                RecordUploadManager.getInstance().getBox().put(record);
            }
        }

        @Override
        public void handleMessage(Message msg) {

            UploadStateNotifier notifier = ownerRef.get();
            UploadTask uploadTask = (UploadTask) msg.obj;
            int state = msg.what;
            if (uploadTask != null && notifier != null && notifier.isReportable(state)) {
                // Remove then put replaces any stored copy with the same id by the incoming task
                // object, so the store holds the latest state of each task.
                UploadTask getTask = UploadManager.getInstance().getUploadTasks().get(uploadTask.getId());
                if (getTask != null) {

                    UploadManager.getInstance().getUploadTasks().remove(uploadTask.getId());
                }
                UploadManager.getInstance().getUploadTasks().put(uploadTask);
            }
            // UploadTaskRunner sends 3 after storing the file number and 6 after setting the error
            // flag, so only these states change the record.
            if (state == 3 || state == 6) {

                updateRecord(uploadTask, state);
            }

            dispatchToListeners(uploadTask, state, msg.arg1);
        }

        private void dispatchToListeners(@Nullable UploadTask uploadTask, int state,
                                         int progress) {

            if (uploadTask != null) {
                UploadStateNotifier notifier = ownerRef.get();
                if (notifier != null) {

                    // State to listener method: 6 to onError, 5 to onCancel, 4 to onFailure, 1 to
                    // onStart, 2 to onProgress and 3 to onSuccess; any other value reaches no
                    // listener, and neither does a null task.
                    switch (state) {
                        case 6:
                            for (UploadListener listener : notifier.listeners) {
                                if (listener != null) {
                                    listener.onError(uploadTask);
                                }
                            }
                            break;
                        case 5:
                            for (UploadListener listener : notifier.listeners) {
                                if (listener != null) {
                                    listener.onCancel(uploadTask);
                                }
                            }
                            break;
                        case 4:
                            for (UploadListener listener : notifier.listeners) {
                                if (listener != null) {
                                    listener.onFailure(uploadTask);
                                }
                            }
                            break;
                        case 1:
                            for (UploadListener listener : notifier.listeners) {
                                if (listener != null) {
                                    listener.onStart(uploadTask);
                                }
                            }
                            break;
                        case 2:
                            for (UploadListener listener : notifier.listeners) {
                                if (listener != null) {
                                    listener.onProgress(uploadTask, progress);
                                }
                            }
                            break;
                        case 3:
                            for (UploadListener listener : notifier.listeners) {
                                if (listener != null) {
                                    listener.onSuccess(uploadTask);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Methods are called on the main thread, always with a non-null task.
     */
    public interface UploadListener {

        void onError(@NonNull UploadTask uploadTask);

        void onProgress(@NonNull UploadTask uploadTask, int progress);

        void onSuccess(@NonNull UploadTask uploadTask);

        void onFailure(@NonNull UploadTask uploadTask);

        void onCancel(@NonNull UploadTask uploadTask);

        void onStart(@NonNull UploadTask uploadTask);
    }
}
