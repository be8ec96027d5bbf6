/*
 * Sends text datagrams to the limited broadcast address and hands each reply, as a trimmed string,
 * to a listener on a background receive thread. open creates the socket and starts that thread,
 * send needs a prior open, and close ends the thread by closing the socket. The listener is read
 * per packet, but the timeout takes effect only at the next open.
 */
package com.belronor.ui.activity.upgrader.lib;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

class UuUdpBroadcastClient {

    /**
     * Replies longer than 2048 bytes are cut to that length.
     */
    private static final int BUFFER_SIZE = 2048;
    /**
     * Receive timeout in milliseconds, so receive returns at least every 250 ms and the loop
     * rechecks the socket.
     */
    private static final int TIMEOUT = 250;

    private DatagramSocket socket;
    private Thread receiveThread;
    private UdpBroadcastClientListener listener;
    private int timeout = TIMEOUT;
    private int destinationPort;
    private InetAddress broadcastInetAddress;

    public interface UdpBroadcastClientListener {
        void onReceived(String response);
    }

    /**
     * Create a new udp broadcast client instance for sending broadcast command,
     * such as scanning device command.
     */
    public UuUdpBroadcastClient() {
        this(0);
    }

    public UuUdpBroadcastClient(int destinationPort) {
        try {
            broadcastInetAddress = InetAddress.getByName("255.255.255.255");
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        this.destinationPort = destinationPort;
    }

    public synchronized void open() throws Exception {
        // A new socket on an ephemeral local port; devices reply to that port, which the receive
        // thread listens on.
        socket = new DatagramSocket();
        socket.setBroadcast(true);
        socket.setSoTimeout(timeout);

        // start receiving thread
        receiveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                UuLog.i(UuUdpBroadcastClient.this, "receving thread is started");
                DatagramPacket recvPacket = new DatagramPacket(new byte[BUFFER_SIZE], BUFFER_SIZE);
                // Reads the socket field each pass; once close runs, the blocked receive fails and
                // isClosed ends the loop.
                while (socket != null && !socket.isClosed()) {
                    try {
                        socket.receive(recvPacket);
                        // Decoded with the platform default charset and trimmed, which strips
                        // trailing line endings.
                        String response = new String(recvPacket.getData(), 0,
                                recvPacket.getLength()).trim();
                        UuLog.d(UuUdpBroadcastClient.this, "receve text: " + response);
                        if (listener != null) {
                            try {
                                listener.onReceived(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        // Timeouts and the failure caused by close land here and are only logged
                        // at verbose level.
                        UuLog.v(UuUdpBroadcastClient.this, "receve failed");

                    }
                }

                UuLog.i(UuUdpBroadcastClient.this, "receving thread is stoped");
            }
        });
        receiveThread.start();
    }

    public synchronized void close() {
        if (socket != null) {
            socket.close();
        }
    }

    /**
     * Encodes with the platform default charset; socket is null until open is called.
     */
    public void send(String command) throws Exception {
        byte[] sendBuffer = command.getBytes();
        DatagramPacket sendPacket = new DatagramPacket(sendBuffer, sendBuffer.length,
                broadcastInetAddress, destinationPort);
        socket.send(sendPacket);
    }

    public int getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(int destinationPort) {
        this.destinationPort = destinationPort;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setListener(UdpBroadcastClientListener listener) {
        this.listener = listener;
    }

}
