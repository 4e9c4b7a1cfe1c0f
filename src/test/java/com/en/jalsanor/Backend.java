package com.en.jalsanor;

import java.io.IOException;

import standin.backend.BackendServer;

/**
 * Starts the backend stand-in once per Robolectric sandbox and points the app at it through the
 * jalsanor.base.url setting, before anything reads NetworkManager's base URL.
 */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    /**
     * Synchronized with a null check, so one server runs per sandbox. Later calls return it and
     * leave the property as it is.
     */
    public static synchronized BackendServer start() throws IOException {
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("jalsanor.base.url", server.getBaseUrl());
        }
        return server;
    }
}
