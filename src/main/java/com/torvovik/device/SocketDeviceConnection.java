/*
 * Wraps an already connected Socket and, on construction, passes a reader thread to
 * ThreadManager.start. That thread reads the stream in chunks of up to four bytes and logs each
 * chunk. When the peer closes the stream or a read times out, the thread gives the socket back to
 * the SocketCallback and calls ThreadManager.stop on itself. Any other exception ends the loop
 * after a stack trace, and the handler is not told.
 */
package com.torvovik.device;

import android.util.Log;

import lib.ble.client.exception.BleCallback;
import app.manager.ThreadManager;
import app.server.callback.SocketCallback;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class SocketDeviceConnection extends UnsupportedDeviceOperation {
    private Socket socket;

    /**
     * 连接的回调
     */
    private BleCallback connectionListener;
    private SocketCallback handler;

    /**
     * Throws if the socket's input or output stream cannot be opened, because the reader thread
     * opens both here before it starts.
     */
    public SocketDeviceConnection(Socket connectedSocket, BleCallback listener, SocketCallback handler) throws Exception {
        this.socket = connectedSocket;
        this.connectionListener = listener;
        this.handler = handler;
        ThreadManager.start(new ReaderThread(connectedSocket));
    }

    public void setConnectionListener(BleCallback connectionListener) {
        this.connectionListener = connectionListener;
    }

    private class ReaderThread extends Thread {
        private Socket socket;

        public ReaderThread(Socket socket) throws Exception {
            this.socket = socket;
            reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            writer = new PrintWriter(socket.getOutputStream(), true);
        }

        protected BufferedReader reader;

        protected PrintWriter writer;

        public void run(){
            try {
                // Loops until an exception occurs or the peer closes the stream (read returns -1).
                while (true){
                    // Each pass uses a fresh buffer, and the log decodes all four bytes even when
                    // len is smaller.
                    byte[] bytes = new byte[4];
                    int len = socket.getInputStream().read(bytes);
                    if(len<0){
                        // The peer closed: the socket is released so the server accepts the next client.
                        handler.handleSocket(socket);
                        ThreadManager.stop(this);
                        break;
                    }
                    if(len>0){
                        Log.d("Tiger",Thread.currentThread().getName()+" 接收到的数据 :  "+new String(bytes));
                    }
                }
            } catch (SocketTimeoutException e) {
                //读超时
                handler.handleSocket(socket);
                ThreadManager.stop(this);
                e.printStackTrace();
            } catch (Exception e) {
                // Other failures, such as an IOException after the socket is closed locally, end
                // the thread with only a stack trace.
                e.printStackTrace();
            }
        }
    }
}
