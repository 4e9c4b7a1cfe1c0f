package app.settings.manager;

import androidx.annotation.NonNull;

import app.settings.ActivityConfig;

import java.io.Serializable;

/**
 * Holds the one global ActivityConfig. ActivityConfig.Builder copies it and show() puts the copy
 * back here.
 */
public final class ConfigManager {

    /**
     * Starts with the defaults of ActivityConfig, so getConfig never returns null.
     */
    @NonNull
    private static ActivityConfig config = new ActivityConfig();

    /**
     * Only static members; no instances.
     */
    private ConfigManager() {
    }

    @NonNull
    public static ActivityConfig getConfig() {
        // The held object itself is returned, so changing it changes the global config for every
        // caller.
        return config;
    }

    /**
     * Replaces the held config; a null config is ignored and the current one is kept.
     */
    public static void setConfig(ActivityConfig config) {
        if (config != null) {
            // Held in a static field, so a new process starts again from the ActivityConfig
            // defaults.
            ConfigManager.config = config;
        }
    }

    /**
     * Callbacks kept inside ActivityConfig, which is Serializable, so a listener has to be
     * serializable as well.
     */
    public interface ConfigListener extends Serializable {
        void onLaunch();

        void onRestart();

        void onClose();
    }
}
