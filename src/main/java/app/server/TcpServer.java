/*
 * TCP server thread that serves one client at a time. run() accepts a socket only while no client
 * is registered, sets a 30-second read timeout and keep-alive, registers it through
 * BaseServer.addClient, and wraps it in a SocketDeviceConnection that gets this server as its
 * SocketCallback. When the connection is finished, handleSocket closes the socket and lowers the
 * client count so the loop accepts again. shutdown() closes the listening socket.
 */
package app.server;

import android.util.Log;

import app.server.base.BaseServer;
import lib.ble.client.exception.BleCallback;

import com.torvovik.device.SocketDeviceConnection;

import java.net.ServerSocket;
import java.net.Socket;

public class TcpServer extends BaseServer{

    /**
     * Listening socket with a backlog of 1, created in the constructor.
     */
    private ServerSocket serverSocket = null;
    private SocketDeviceConnection device = null;

    /**
     * Milliseconds timestamp, throttled by refreshTimestamp.
     */
    private long lastActivity = 0;

    public TcpServer(int serverPort, int bufferSize, BleCallback handler) throws Exception {
        super(serverPort, bufferSize, handler);
        serverSocket = new ServerSocket(serverPort, 1);
    }


    /**
     * 更新活动时间戳
     * 距上次更新超过1000毫秒时才更新时间戳，以避免过于频繁的更新
     */
    private void refreshTimestamp() throws Exception {
        // With lastActivity at 0 and the clock at 1500, the gap exceeds 1000 and the stamp becomes
        // 1500; a call at 2200 is ignored.
        if(System.currentTimeMillis() - lastActivity > 1000) {
            lastActivity = System.currentTimeMillis();
        }
    }

    /**
     * 关闭客户端Socket连接
     *
     * @param client 要关闭的客户端Socket对象
     */
    @Override
    public void handleSocket(Socket client) {
        // Closes first, then removeClient lowers clientCount, which lets the run loop accept the
        // next client.
        if(client!=null) {
            try {
                client.close();
                super.removeClient(client);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void run() {
        try {
            while(true) {
                // While a client is held, no accept is made; a new connection is taken only after
                // handleSocket has brought the count back to 0.
                if(super.clientCount < 1) {
                    // 等待客户端连接
                    Log.d("NetDebug", "等待socket的连接");
                    Socket client = serverSocket.accept();
                    Log.d("NetDebug", "socket连接成功");

                    boolean added = false;
                    try {
                        // 设置读取超时时间为30秒
                        client.setSoTimeout(30000);
                        client.setKeepAlive(true);
                        super.addClient(client);
                        added = true;

                        // Passing this as the SocketCallback lets the connection object call
                        // handleSocket when it is done with the client.
                        device = new SocketDeviceConnection(client, super.handler,this);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If addClient already ran, handleSocket must undo the count; otherwise
                        // only the socket is closed.
                        if (added) {
                            handleSocket(client);
                        } else {
                            try {
                                client.close();
                            } catch (Exception ce) {
                                ce.printStackTrace();
                            }
                        }
                    }
                }
            }
        }catch (Exception e) {
            // Any exception escaping the loop, such as accept failing after shutdown closed the
            // socket, ends run().
            e.printStackTrace();
        }
    }

    @Override
    public void shutdown() throws Exception{
        // Closing the listening socket makes a blocked accept() throw, which ends run().
        if(serverSocket!=null)
            serverSocket.close();
    }
}
