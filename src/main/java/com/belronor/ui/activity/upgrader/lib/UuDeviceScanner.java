/*
 * Keeps broadcasting the scan command once a second until stopped and reports each device that
 * answers, building a record from its reply. Replies arrive on the broadcast client's receive
 * thread, are de-duplicated by IP within one run, and reach the listener on the UI thread through
 * publishProgress and onProgressUpdate. Each start builds a new AsyncTask, so the seen list and
 * socket start fresh.
 */
package com.belronor.ui.activity.upgrader.lib;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UuDeviceScanner {

    private DeviceScannerListener listener;

    /**
     * Left pointing at the last task even after stop; start cancels it again before replacing it.
     */
    private AsyncTask<Void, UuDevicePoJo, Void> task;

    public interface DeviceScannerListener {
        void onScan(UuDevicePoJo devicePoJo);
    }

    public UuDeviceScanner() {
    }

    public void start() {
        stop();
        task = new AsyncTask<Void, UuDevicePoJo, Void>() {

            private UuUdpBroadcastClient udpBroadcastClient;

            // Cleared on the UI thread before the socket opens, then touched only by the receive
            // thread.
            private List<UuDevicePoJo> devicePoJoList = new ArrayList<>();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                UuLog.i(UuDeviceScanner.this, "device scanner is started");
                devicePoJoList.clear();
                udpBroadcastClient = new UuUdpBroadcastClient(UuConstant.UDP_PORT);
                udpBroadcastClient.setListener(new UuUdpBroadcastClient.UdpBroadcastClientListener() {
                    @Override
                    public void onReceived(String response) {
                        // With no listener the reply is dropped without being recorded, so the
                        // device can still be reported after a listener is set.
                        if (listener == null) {
                            return;
                        }

                        String[] segments = response.split(",");
                        // A reply made only of commas splits into zero segments; an empty reply
                        // gives one empty segment, caught by the empty IP check below.
                        if (segments.length == 0) {
                            return;
                        }

                        String ip = segments[0].trim();
                        if (ip.isEmpty()) {
                            return;
                        }

                        // check device is exist in list
                        if (isDeviceExist(devicePoJoList, ip)) {
                            return;
                        }

                        UuDevicePoJo devicePoJo = new UuDevicePoJo();
                        devicePoJo.setIp(ip);
                        if (segments.length > 1) {
                            devicePoJo.setMac(segments[1].trim());
                        }
                        if (segments.length > 2) {
                            devicePoJo.setName(segments[2].trim());
                        }
                        devicePoJoList.add(devicePoJo);
                        publishProgress(devicePoJo);
                    }
                });
            }

            @Override
            protected Void doInBackground(Void... params) {

                try {
                    udpBroadcastClient.open();

                    // cancel(true) interrupts the sleep; the interruption is ignored and the loop
                    // exits at its next isCancelled check.
                    while (!isCancelled()) {
                        try {
                            udpBroadcastClient.send(UuConstant.COMMAND_SCAN_DEVICE);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        try {
                            // wait one second
                            Thread.sleep(1000L);
                        } catch (InterruptedException e) {
                            // do nothing
                        }
                    }

                    // Closing the socket also ends the client's receive thread.
                    udpBroadcastClient.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                UuLog.i(UuDeviceScanner.this, "device scanner is finished");
            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
                UuLog.i(UuDeviceScanner.this, "device scanner is canceled");
            }

            @Override
            protected void onProgressUpdate(UuDevicePoJo... values) {
                super.onProgressUpdate(values);
                // Exceptions from the listener are caught so the scan keeps running.
                try {
                    // invoke callback within ui thread
                    listener.onScan(values[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private boolean isDeviceExist(List<UuDevicePoJo> devicePoJoList, String ip) {
                for (UuDevicePoJo devicePoJo: devicePoJoList) {
                    if (devicePoJo.getIp().equals(ip)) {
                        return true;
                    }
                }
                return false;
            }
        };

        task.execute();
    }

    /**
     * Cancels with interruption; calling it again, or before any start, has no effect.
     */
    public void stop() {
        if (task != null) {
            task.cancel(true);
        }
    }

    public void setListener(DeviceScannerListener listener) {
        this.listener = listener;
    }

}
