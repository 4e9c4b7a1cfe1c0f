/*
 * Implements onLaunch, onRestart and onClose as no-ops, so subclasses override only the callbacks
 * they need.
 */
package app.settings.listener;

import app.settings.manager.ConfigManager;

public class ConfigListenerAdapter implements ConfigManager.ConfigListener {
    @Override
    public void onLaunch() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onClose() {


    }
}
