/*
 * Starts the singleton server and connects to it over loopback on port 60230. It then sends a
 * four-byte frame and passes once that text appears in Robolectric's captured log, which is where
 * the test sees what the server's reader received.
 */
package app.manager;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.Socket;

import lib.ble.client.exception.BleCallback;

/**
 * The TCP path for devices that send over the network: the server takes a loopback client and
 * its reader gets the frame the client sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerManagerTest {

    @Test
    public void serverReceivesFrameFromLoopbackClient() throws Exception {
        ServerManager.getInstance().createLogger(new BleCallback());
        ServerManager.getInstance().start();
        Socket socket = null;
        // The server may not be listening yet, so the connection is retried up to 50 times with
        // 100 ms pauses, about 5 s in all.
        for (int i = 0; i < 50 && socket == null; i++) {
            try {
                socket = new Socket("127.0.0.1", 60230);
            } catch (Exception e) {
                Thread.sleep(100);
            }
        }
        try (OutputStream out = socket.getOutputStream()) {
            out.write("ABCD".getBytes());
            out.flush();
            boolean received = false;
            // Polls the captured log up to 50 times at 100 ms; received is OR-ed over every log
            // item, so one matching line is enough.
            for (int i = 0; i < 50 && !received; i++) {
                Thread.sleep(100);
                for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                    received |= item.msg.contains("ABCD");
                }
            }
            assertTrue(received);
        } finally {
            socket.close();
        }
    }
}
