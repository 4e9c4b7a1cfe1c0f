/*
 * Builds a TcpServer reporting through the given BleCallback and hands it to ThreadManager.start;
 * init is an empty hook that subclasses can override.
 */
package app.registry;

import app.manager.ThreadManager;
import lib.ble.client.exception.BleCallback;
import app.server.TcpServer;
import app.server.base.BaseServer;

public abstract class ReportingBase extends ClientRegistry {
    protected void init() throws Exception {
    }

    private BaseServer createLogger(BleCallback callback) {
        BaseServer logger = null;

        try {
            // TCP server on port 60230
            logger = new TcpServer(60230, 1024, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return logger;
    }

    protected void start(BleCallback callback) {
        BaseServer logger = createLogger(callback);

        // If construction threw, createLogger printed the stack trace and returned null, so
        // nothing is started.
        if (logger != null) {
            ThreadManager.start(logger);
        }
    }
}
