package lib.ble.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.res.BleCore;

/**
 * Shows short messages of the BLE layer to the user.
 */
public class MessageUtil {
    /**
     * Shows the message as a toast on the main thread; it can be called from any thread.
     */
    public static void show(final String message) {
        final Context context = BleCore.getInstance().getContext();
        // Before a context is set the message is dropped, not queued.
        if (context == null) {
            return;
        }
        // Posting to the main looper lets callers on background threads show a toast.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
