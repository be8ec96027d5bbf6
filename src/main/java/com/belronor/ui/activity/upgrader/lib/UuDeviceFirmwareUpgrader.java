/*
 * Runs one firmware upgrade of a single device on a background AsyncTask. It first finds the
 * device by MAC through UDP broadcast, then sends it AT commands over UDP unicast. The scan writes
 * the device's current IP and name into the shared UuDevicePoJo, and openUdp rebuilds the unicast
 * client from that IP, so each scan must come before the unicast session that relies on it. Each
 * step publishes its progress constant, and a failing step throws an exception carrying that same
 * constant, which becomes the task result and reaches the listener as onFail.
 */
package com.belronor.ui.activity.upgrader.lib;

import android.os.AsyncTask;
import android.text.TextUtils;

/**
 * <ul>
 * 1. Scan device on the network via socket broadcasting,
 *    and find the pass-in WIFI module via MAC address.
 * <ul>
 * 2. Enter command mode.
 * <ul>
 * 3. Get firmware version
 *    if it is same to new version, terminate upgrading;
 *    if it is not same to old version, terminate upgrading;
 * <ul>
 * 4. Send upgrade url to WIFI module.
 * <ul>
 * 5. Restart WIFI module after it returned "+ok".
 * <ul>
 * 6. Check whether upgrading is succeed or not by getting firmware version.
 */
public class UuDeviceFirmwareUpgrader {

    /**
     * The running task; start replaces it, and stop cancels and clears it.
     */
    private DeviceFirmwareUpgradeTask task;
    /**
     * Shared with the caller: scanDevice overwrites its IP and name whenever a reply carries its
     * MAC.
     */
    private UuDevicePoJo devicePoJo;
    /**
     * Supplies the expected new and old version strings and the download URL sent to the device.
     */
    private UuDeviceFirmwarePojo deviceFirmware;

    /**
     * The PROGRESS constants double as failure codes: a step that fails passes its own constant to
     * onFail, so a failed download request gives onFail(3).
     */
    public interface UuDeviceFirmwareUpgraderListener {
        int PROGRESS_CONNECT_DEVICE = 1;
        int PROGRESS_GET_FIRMWARE_VERSION = 2;
        int PROGRESS_SEND_NEW_FIRMWARE = 3;
        int PROGRESS_RESTART_DEVICE = 4;
        int PROGRESS_CHECK_NEW_FIRMWARE_VERSION = 5;

        void onProgress(int value);

        void onSuccess();
        void onFail(int code);

        void alreadyNewVersion();
        void onUpgradeUnsupported();
    }

    /**
     * Read each time a callback fires; when null, progress and results are dropped rather than
     * queued.
     */
    private UuDeviceFirmwareUpgraderListener listener;

    public UuDeviceFirmwareUpgrader(UuDevicePoJo devicePoJo,
                                    UuDeviceFirmwarePojo deviceFirmware) {
        this.devicePoJo = devicePoJo;
        this.deviceFirmware = deviceFirmware;
    }

    /**
     * Cancels any earlier task with interruption before launching a fresh one, since an AsyncTask
     * instance can run only once.
     */
    public synchronized void start() throws Exception {
        if (task != null) {
            task.cancel(true);
        }
        task = new DeviceFirmwareUpgradeTask();
        task.execute();
    }

    /**
     * Cancelling with interruption wakes the task's sleeps and waits, and onCancelled closes both
     * sockets.
     */
    public synchronized void stop() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    public void setListener(UuDeviceFirmwareUpgraderListener listener) {
        this.listener = listener;
    }

    /**
     * Carries a PROGRESS step constant as its code, which doInBackground returns as the task
     * result.
     */
    private static class DeviceFirmwareUpgradeException extends Exception {
        private static final long serialVersionUID = 7715680725272994533L;
        private int code;
        private String message;

        public DeviceFirmwareUpgradeException(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    private class DeviceFirmwareUpgradeTask extends AsyncTask<Void, Integer, Integer> {

        /**
         * Non-failure outcomes use zero and negative values, so they never collide with the
         * positive step codes carried by DeviceFirmwareUpgradeException.
         */
        private static final int TASK_RESULT_SUCCESS = 0;
        private static final int TASK_RESULT_ALREADY_NEW = -1;
        private static final int TASK_RESULT_NOT_SUPPORTED = -2;

        private UuUdpBroadcastClient udpBroadcastClient;
        private UuUdpUnicastClient udpUnicastClient;

        public DeviceFirmwareUpgradeTask() {
            udpBroadcastClient = new UuUdpBroadcastClient(UuConstant.UDP_PORT);
            // The device IP is read again by openUdp after each scan has updated the record.
            udpUnicastClient = new UuUdpUnicastClient(
                    devicePoJo.getIp(), UuConstant.UDP_PORT);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            // The finally block closes the sockets on every exit, including the early returns for
            // an up-to-date or unsupported device.
            try {
                // 1. Scan device on the network via socket broadcasting,
                // and find the pass-in WIFI module via MAC address.
                publishProgress(UuDeviceFirmwareUpgraderListener.PROGRESS_CONNECT_DEVICE);
                if (!scanDevice()) {
                    throw new DeviceFirmwareUpgradeException(
                            UuDeviceFirmwareUpgraderListener.PROGRESS_CONNECT_DEVICE,
                            "scan device failed");
                }

                // open udp and connect device
                openUdp();

                // If stop interrupts the thread, this sleep throws InterruptedException, which the
                // generic catch turns into a null result.
                Thread.sleep(1000L);

                // 2. Enter command mode.
                enterCommandMode();

                Thread.sleep(100L);

                // 3. Get firmware version:
                // if it is same to new version, terminate upgrading;
                // if it is not same to old version, terminate upgrading;
                publishProgress(UuDeviceFirmwareUpgraderListener.PROGRESS_GET_FIRMWARE_VERSION);
                // getFirmwareVersion returns a non-null string or throws. With new version 2.0 and
                // old 1.0, a reply of +ok=1.0 trims to 1.0 and the upgrade proceeds, 2.0 ends as
                // already new, and anything else, such as 1.5, ends as unsupported.
                String ofv = getFirmwareVersion(); // old firmware version
                if (ofv.equals(deviceFirmware.getNewVersion())) {
                    return TASK_RESULT_ALREADY_NEW;
                } else if (!ofv.equals(deviceFirmware.getOldVersion())) {
                    return TASK_RESULT_NOT_SUPPORTED;
                }

                Thread.sleep(100L);

                // 4. Send upgrade url to WIFI module.
                publishProgress(UuDeviceFirmwareUpgraderListener.PROGRESS_SEND_NEW_FIRMWARE);
                sendNewFirmware();

                Thread.sleep(100L);

                // 5. Restart WIFI module after it returned "+ok".
                publishProgress(UuDeviceFirmwareUpgraderListener.PROGRESS_RESTART_DEVICE);
                restartDevice();

                Thread.sleep(100L);


                // 6. Check whether upgrading is succeed or not by getting firmware version.
                publishProgress(UuDeviceFirmwareUpgraderListener.PROGRESS_CHECK_NEW_FIRMWARE_VERSION);
                checkUpgradeResult();

                return TASK_RESULT_SUCCESS;
            } catch (DeviceFirmwareUpgradeException e) {
                e.printStackTrace();
                return e.getCode();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                closeUdp();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            if (listener != null) {
                try {
                    // Each publishProgress call here passes a single value, so only the first
                    // element is used.
                    int progress = values[0];
                    listener.onProgress(progress);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // A cancelled task never reaches this method; AsyncTask calls onCancelled instead.
            if (listener == null || result == null) {
                return;
            }

            try {
                if (result == TASK_RESULT_SUCCESS) {
                    listener.onSuccess();
                } else if (result == TASK_RESULT_ALREADY_NEW) {
                    listener.alreadyNewVersion();
                } else if (result == TASK_RESULT_NOT_SUPPORTED) {
                    listener.onUpgradeUnsupported();
                } else if (result > 0) {
                    listener.onFail(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Closes the sockets from the UI thread so the broadcast receive thread ends without
            // waiting for doInBackground, whose finally block closes them again.
            closeUdp();
        }

        /**
         * Discards the old unicast client and builds a new one from devicePoJo's current IP,
         * picking up any address a scan has just found; any failure is reported as a connect
         * failure, code 1.
         */
        private void openUdp() throws DeviceFirmwareUpgradeException {
            UuLog.i(UuDeviceFirmwareUpgrader.this, "start to open udp unicast");
            try {
                udpUnicastClient.close();
                udpUnicastClient = new UuUdpUnicastClient(
                        devicePoJo.getIp(), UuConstant.UDP_PORT);
                udpUnicastClient.open();
                UuLog.i(UuDeviceFirmwareUpgrader.this, "open udp unicast succeed");
            } catch (Exception e) {
                e.printStackTrace();
                throw new DeviceFirmwareUpgradeException(
                        UuDeviceFirmwareUpgraderListener.PROGRESS_CONNECT_DEVICE,
                        "connect device failed as opening udp unicast client failed");
            }
        }

        private void closeUdp() {
            UuLog.i(UuDeviceFirmwareUpgrader.this, "close udp");
            udpUnicastClient.close();
            udpBroadcastClient.close();
        }

        /**
         * Sends +ok up to 10 times and accepts any non-empty reply as entry into command mode;
         * running out of tries, or being cancelled, throws with code 1.
         */
        private void enterCommandMode() throws DeviceFirmwareUpgradeException {
            UuLog.i(UuDeviceFirmwareUpgrader.this, "start to enter command mode");

            for (int i = 0; i < 10 && !isCancelled(); i++) {
                try {
                    String response = udpUnicastClient.send(UuConstant.COMMAND_ENTER_AT_MODE);
                    if (!TextUtils.isEmpty(response)) {
                        UuLog.i(UuDeviceFirmwareUpgrader.this, "enter command mode succeed");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            throw new DeviceFirmwareUpgradeException(
                    UuDeviceFirmwareUpgraderListener.PROGRESS_CONNECT_DEVICE,
                    "connect device failed as entering command mode failed");
        }

        /**
         * Makes up to 10 attempts and returns the first non-empty reply with its +ok= prefix
         * stripped; checkUpgradeResult reuses it after the restart, where a code 2 failure is
         * rewrapped as code 5.
         */
        private String getFirmwareVersion() throws DeviceFirmwareUpgradeException {
            UuLog.i(UuDeviceFirmwareUpgrader.this, "start to get firmware version");

            for (int i = 0; i < 10 && !isCancelled(); i++) {
                try {
                    String response = udpUnicastClient.send(UuConstant.AT_COMMAND_GET_APP_VERSION);
                    if (!TextUtils.isEmpty(response)) {
                        UuLog.i(UuDeviceFirmwareUpgrader.this, String.format(
                                "get firmware version succeed: '%s'", response));
                        return trimResponseLeft(response);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            throw new DeviceFirmwareUpgradeException(
                    UuDeviceFirmwareUpgraderListener.PROGRESS_GET_FIRMWARE_VERSION,
                    "get firmware version failed");
        }

        private void sendNewFirmware() throws DeviceFirmwareUpgradeException {
            UuLog.i(UuDeviceFirmwareUpgrader.this, "start to send new firmware");

            String request = String.format(UuConstant.AT_COMMAND_UPGRADE_FIRMWARE,
                    deviceFirmware.getDownloadUrl());
            // Three attempts only, each with a send timeout argument of 50 * 1000, and the reply
            // must equal +ok exactly; unlike the other retry loops this one does not check
            // isCancelled.
            for (int i = 0; i < 3; i++) {
                try {
                    String response = udpUnicastClient.send(request, 50 * 1000);
                    if (UuConstant.AT_COMMAND_OK.equals(response)) {
                        UuLog.i(UuDeviceFirmwareUpgrader.this, "send new firmware succeed");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            throw new DeviceFirmwareUpgradeException(
                    UuDeviceFirmwareUpgraderListener.PROGRESS_SEND_NEW_FIRMWARE,
                    "send new firmware failed");
        }

        /**
         * The restart reply is optional: after up to 10 attempts, with or without +ok, it waits
         * and then rescans, because the device may come back with a new IP, which the reopened
         * unicast client then uses.
         */
        private void restartDevice() throws DeviceFirmwareUpgradeException {
            UuLog.i(UuDeviceFirmwareUpgrader.this, "start to restart device");

            for (int i = 0; i < 10 && !isCancelled(); i++) {
                try {
                    String response = udpUnicastClient.send(UuConstant.AT_COMMAND_RESTART_DEVICE);
                    if (UuConstant.AT_COMMAND_OK.equals(response)) {
                        // normally when restart device, it returns OK command.
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // give the device about 10 seconds to restart before scanning for it again.

            try {
                // An interrupted sleep is swallowed here; when the interrupt comes from stop, the
                // following scan sees isCancelled, returns false at once and this step throws code
                // 4.
                Thread.sleep(10 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (!scanDevice()) {
                throw new DeviceFirmwareUpgradeException(
                        UuDeviceFirmwareUpgraderListener.PROGRESS_RESTART_DEVICE,
                        "restart device failed");
            } else {
                UuLog.i(UuDeviceFirmwareUpgrader.this, "restart device succeed");
                openUdp();
            }
        }

        /**
         * Scan device in current network via udp broadcast and try to match MAC address.
         *
         * @return return true if device is found in the network, return false otherwise
         */
        private boolean scanDevice() {
            // Serves both as the lock the scan loop waits on and as the found flag, holding the
            // text true once a matching reply arrives.
            final StringBuffer stringBuffer = new StringBuffer();
            udpBroadcastClient.setListener(new UuUdpBroadcastClient.UdpBroadcastClientListener() {
                @Override
                public void onReceived(String response) {
                    String[] segments = response.split(",");
                    if (segments.length < 2) {
                        return;
                    }
                    String ip = segments[0].trim();
                    String mac = segments[1].trim();
                    String name = segments.length > 2 ? segments[2].trim() : null;
                    if (!mac.equals(devicePoJo.getMac())) {
                        return;
                    }
                    // Runs on the broadcast client's receive thread; it can take the lock because
                    // the scan loop releases it inside wait.
                    synchronized (stringBuffer) {
                        devicePoJo.setIp(ip);
                        devicePoJo.setName(name);
                        stringBuffer.setLength(0);
                        stringBuffer.append(Boolean.TRUE);
                        stringBuffer.notifyAll();
                    }
                }
            });

            try {
                udpBroadcastClient.open();
                synchronized (stringBuffer) {
                    // 600 rounds of up to 100 ms bound the scan to roughly 60 seconds, with the
                    // scan command broadcast every 10th round, about once a second; a notify ends
                    // the current wait early.
                    for (int i = 0; i < 10 * 60 && !isCancelled(); i++) {
                        if (i % 10 == 0) {
                            udpBroadcastClient.send(UuConstant.COMMAND_SCAN_DEVICE);
                        }
                        try {
                            stringBuffer.wait(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        if (stringBuffer.toString().equals(Boolean.TRUE.toString())) {
                            UuLog.i(UuDeviceFirmwareUpgrader.this, "scan device succeed");
                            return true;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing the socket ends the receive thread; the next scan opens a fresh socket
                // and sets a new listener.
                udpBroadcastClient.close();
            }

            return false;
        }

        /**
         * Both an exception from the version query and a version other than the new one end as
         * code 5; the exception's message is carried into the new one.
         */
        private void checkUpgradeResult() throws DeviceFirmwareUpgradeException {
            UuLog.i(UuDeviceFirmwareUpgrader.this, "start to check upgrade result");
            try {
                enterCommandMode();
                String firmwareVersion = getFirmwareVersion();

                if (!TextUtils.isEmpty(firmwareVersion)
                        && firmwareVersion.equals(deviceFirmware.getNewVersion())) {
                    UuLog.i(UuDeviceFirmwareUpgrader.this, "check upgrade result succeed");
                    return;
                }
            } catch (Exception e) {
                throw new DeviceFirmwareUpgradeException(
                        UuDeviceFirmwareUpgraderListener.PROGRESS_CHECK_NEW_FIRMWARE_VERSION,
                        "check upgrade result failed as " + e.getMessage());
            }

            throw new DeviceFirmwareUpgradeException(
                    UuDeviceFirmwareUpgraderListener.PROGRESS_CHECK_NEW_FIRMWARE_VERSION,
                    "check upgrade result failed");
        }

        /**
         * Turns a reply like +ok=2.0 into 2.0; replies without that prefix come back unchanged.
         */
        private String trimResponseLeft(String response) {
            if (response.startsWith("+ok=")) {
                return response.substring(4);
            } else {
                return response;
            }
        }
    }
}
