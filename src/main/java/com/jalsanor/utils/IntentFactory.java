package com.jalsanor.utils;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Builds the intents that hand the user over to another app: the dialer and the system settings
 * page of an app.
 */
public class IntentFactory {

    /**
     * Opens the dialer with the number filled in; the user still has to press call, so no
     * CALL_PHONE permission is needed.
     */
    public static Intent createDialIntent(String phoneNumber) {
        // A null number becomes the text "tel:null".
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
    }

    /**
     * Opens the system's details page of the given package, where its permissions and install
     * settings can be changed.
     */
    public static Intent createAppSettingsIntent(String packageName) {
        // The uri is "package:" followed by the name, with no fragment.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", packageName, null));
    }
}
