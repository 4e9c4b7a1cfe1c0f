/*
 * Process-wide singleton that stores a BleCallback and passes it to the inherited
 * start(BleCallback) when started.
 */
package app.manager;

import app.registry.ReportingBase;
import lib.ble.client.exception.BleCallback;

public class ServerManager extends ReportingBase {


    private static ServerManager instance;
    private BleCallback handler;

    private ServerManager() {

    }

    /**
     * Creation happens inside a lock on the class, so concurrent callers get one instance; the
     * inner lock on the same monitor is reentrant.
     */
    public static ServerManager getInstance() {
        synchronized (ServerManager.class) {
            if (instance == null) {
                synchronized (ServerManager.class) {
                    instance = new ServerManager();
                }
            }
        }
        return instance;
    }

    public  void createLogger(BleCallback handler) {
        this.handler = handler;
    }

    public  void release() {

    }

    /**
     * createLogger must run first; otherwise the stored handler is still null when it is passed
     * on.
     */
    public  void start() {
        start(handler);
    }

}
