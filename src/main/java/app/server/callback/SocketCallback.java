/*
 * Callback through which a socket's user hands it back to be closed and released.
 */
package app.server.callback;

import java.net.Socket;

public interface SocketCallback {

    void handleSocket(Socket client);
}
