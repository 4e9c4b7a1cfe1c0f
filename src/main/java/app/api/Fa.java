package app.api;

import android.content.Context;

/**
 * Handles a token error reported by the server: the saved token no longer signs the account in.
 */
public class Fa {

    /**
     * Signs the account out and opens the sign-in screen, the same way as logging out from the
     * settings. A null context, as from a fragment already detached, does nothing.
     */
    public static void f(Context context) {
        if (context == null) {
            return;
        }
        // Runs only with a non-null context.
        SetupHelper.logout(context);
    }
}
