package app.socket;

import android.util.Log;

import app.constants.ServerConfig;
import lib.ble.client.exception.BleCallback;

import java.io.IOException;
import java.net.ServerSocket;

public class SocketListener {
    private ServerSocket serverSocket = null;
    private BleCallback handler;

    // 开启监听端口
    public void open() {
        try {
            // 创建ServerSocket对象，监听端口
            serverSocket = new ServerSocket(ServerConfig.PORT, ServerConfig.BACKLOG);
            // Failure to bind leaves serverSocket null, which makes acceptLoop return at once.
            Log.d("NetDebug", "address:  " + serverSocket.getInetAddress().getHostAddress());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 监听客户端连接请求
    public void acceptLoop() {
        if (serverSocket != null) {
            // The loop ends once close() has closed the server socket.
            while (!serverSocket.isClosed()) {
                try {
                    // Accepted sockets are closed at once.
                    serverSocket.accept().close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 停止监听客户端连接请求
    public boolean close() {
        boolean res = false;
        // Returns false if never opened or already closed, true once close succeeds.
        if (serverSocket == null || serverSocket.isClosed()) {
            return res;
        }
        try {
            serverSocket.close();
            res = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return res;
    }

    public void setHandler(BleCallback handler) {
        this.handler = handler;
    }
}
