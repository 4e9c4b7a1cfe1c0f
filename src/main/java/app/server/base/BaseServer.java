/*
 * Abstract base for server threads. It keeps the default BleCallback, a buffer size, a port and a
 * count of registered client sockets. It can also create one handler per remote address by
 * reflection. Subclasses call addClient when they take a client and removeClient when they release
 * it, and use clientCount to decide whether to accept more.
 */
package app.server.base;

import app.server.callback.SocketCallback;
import lib.ble.client.exception.BleCallback;

import java.net.InetAddress;
import java.net.Socket;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class BaseServer extends Thread implements SocketCallback {

    protected BleCallback handler;


    /**
     * Cache filled lazily by getHandler, one instance per remote address.
     */
    private ConcurrentMap<InetAddress, BleCallback> handlersByAddress = new ConcurrentHashMap<InetAddress, BleCallback>();
    private ConcurrentMap<InetAddress, Socket> socketsByAddress = new ConcurrentHashMap<InetAddress, Socket>();

    /**
     * Synchronized list of registered client sockets, kept alongside clientCount.
     */
    private Vector<Socket> clientSockets = new Vector<Socket>();

    /**
     * Lazily creates one handler per address through the no-arg constructor of the default
     * handler's class; if that fails, nothing is stored and null is returned.
     */
    public BleCallback getHandler(final InetAddress address) {
        BleCallback messageHandler = handlersByAddress.get(address);
        if(messageHandler == null) {
            try {
                messageHandler = handler.getClass().getConstructor().newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (messageHandler != null) {
                handlersByAddress.put(address, messageHandler);
            }
        }

        return messageHandler;
    }

    /**
     * Base unit; the constructor multiplies it by its argument.
     */
    protected int bufferSize = 1024;
    protected int port;
    /**
     * Plain counter changed only by addClient/removeClient; each add must be paired with one
     * remove to keep it accurate.
     */
    protected int clientCount = 0;


    public void removeClient(Socket client) throws Exception{
        clientSockets.remove(client);
        // Decrements even when the socket was not in the list.
        clientCount--;
    }
    public void addClient(Socket client){
        clientSockets.add(client);
        clientCount++;
    }

    public BaseServer(int serverPort, int bufferSize, BleCallback handler) {
        this.handler = handler;
        // With bufferSize 8, the field becomes 1024 × 8 = 8192.
        this.bufferSize *= bufferSize;
        this.port = serverPort;
    }

    public abstract void shutdown() throws Exception;
}
