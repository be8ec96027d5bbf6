/*
 * Sends text datagrams to one host and port and, when asked, waits for a reply that a background
 * receive thread picks up. open() must run before any send: it resolves the destination address,
 * creates the socket and starts the receive thread, which loops until close() closes the socket.
 * The receive thread and senders share responseTextBuffer: the receiver overwrites it with the
 * newest reply and calls notifyAll, and a waiting send returns the trimmed text or null when
 * nothing arrived in time. The address is resolved once in open(), while the port is read on every
 * send.
 */
package com.belronor.ui.activity.upgrader.lib;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

class UuUdpUnicastClient {
    /**
     * Default reply wait in milliseconds, copied into the timeout field; setTimeout replaces it
     * per instance.
     */
    private static final int TIMEOUT = 1000;
    /**
     * Incoming datagrams longer than this many bytes are truncated by receive to fit the reused
     * buffer.
     */
    private static final int BUFFER_SIZE = 2048;
    private String destinationIp;
    private int destinationPort;
    private int timeout = TIMEOUT;
    private DatagramSocket socket;
    private Thread receiveThread;
    /**
     * The buffer and packetToReceive are reused for every reply by the receive thread.
     */
    private byte[] buffer = new byte[BUFFER_SIZE];
    private DatagramPacket packetToReceive;
    private StringBuffer responseTextBuffer = new StringBuffer();
    private InetAddress destinationInetAddress;

    /**
     * Leaves the destination unset, so setDestinationIp and setDestinationPort should be called
     * before open(), which resolves the address.
     */
    public UuUdpUnicastClient() {
        packetToReceive = new DatagramPacket(buffer, BUFFER_SIZE);
    }

    public UuUdpUnicastClient(String destinationIp, int destinationPort) {
        this.destinationIp = destinationIp;
        this.destinationPort = destinationPort;
        packetToReceive = new DatagramPacket(buffer, BUFFER_SIZE);
    }

    public synchronized void open() throws Exception {
        destinationInetAddress = InetAddress.getByName(destinationIp);
        socket = new DatagramSocket();

        receiveThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop ends only after close() closes the socket. receive then throws, the
                // exception is swallowed and the condition fails. Any other receive error is
                // swallowed too, and the loop carries on.
                while (!socket.isClosed()) {
                    try {
                        socket.receive(packetToReceive);
                        // Decodes with the platform default charset, and trim strips whitespace
                        // and control characters at both ends.
                        String text = new String(packetToReceive.getData(), 0, packetToReceive.getLength()).trim();
                        UuLog.d("UuUdpUnicastClient", String.format("receive text-'%s'", text.trim()));

                        // Keep only the latest response and wake up a waiting sender
                        synchronized (responseTextBuffer) {
                            responseTextBuffer.setLength(0);
                            responseTextBuffer.append(text);
                            responseTextBuffer.notifyAll();
                        }
                    } catch (Exception e) {
                    }
                }

                UuLog.d(this, "receive thread finished");
            }
        });

        receiveThread.start();
    }

    /**
     * Closing the socket unblocks the pending receive and ends the receive thread. Before open()
     * this does nothing.
     */
    public synchronized void close() {
        if (null != socket) {
            socket.close();
        }
    }

    public void sendOnce(String pduText, int timeout) throws Exception {
        send(pduText, timeout, false);
    }

    public void sendOnce(String pduText) throws Exception {
        send(pduText, timeout, false);
    }

    public String send(String pduText, int timeout) throws Exception {
        return send(pduText, timeout, true);
    }

    public String send(String pduText) throws Exception {
        return send(pduText, timeout, true);
    }

    /**
     * All four public overloads land here. The sendOnce variants pass false, so they never wait
     * and always return null.
     */
    private String send(String pduText, int timeout, boolean waitForResponse) throws Exception {
        UuLog.d(this, String.format("send text-'%s': timeout-'%s' waitResponse-'%s'", pduText.trim(), timeout, waitForResponse));

        // Cleared before sending so that a reply left from an earlier exchange is not returned for
        // this one.
        responseTextBuffer.setLength(0);

        byte[] bytes = pduText.getBytes();
        DatagramPacket packet = new DatagramPacket(bytes, bytes.length, destinationInetAddress, destinationPort);
        socket.send(packet);

        if (waitForResponse) {
            synchronized (responseTextBuffer) {
                try {
                    // Skips waiting when the reply already arrived between send and this block,
                    // since otherwise wait would run its full timeout. A timeout of 0 makes wait
                    // block until a reply is notified.
                    if (responseTextBuffer.length() == 0) {
                        responseTextBuffer.wait(timeout);
                    }
                } catch (Exception e) {
                }
            }

            // An empty buffer here means the timeout ran out or the wait was interrupted. For
            // example, with timeout 1000 and no reply, null comes back after about one second.
            if (responseTextBuffer.length() > 0) {
                return responseTextBuffer.toString().trim();
            }
        }

        return null;
    }

    public String getDestinationIp() {
        return destinationIp;
    }

    public void setDestinationIp(String destinationIp) {
        this.destinationIp = destinationIp;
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
}
