/*
 * Port and accept backlog for a listening server socket.
 */
package app.constants;

public class ServerConfig {
    public static final int PORT = 60230;
    public static final int BACKLOG = 10;
}
