/*
 * Sends a fixed list of request frames, one after another, to one IP and port over UDP unicast,
 * resending each frame until it gets the reply it expects. The work runs as an AsyncTask on a
 * shared cached thread pool, so several instances can poll in parallel, and the listener hears
 * only of a successful run. The AsyncTask is built once in the constructor, so each instance can
 * be started only once.
 */
package com.belronor.ui.activity.upgrader.lib;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class UuUdpPollingTask {

    private static final Executor EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Copied from the constructor argument, so later changes to the caller's list do not affect
     * the run.
     */
    private List<UuUdpPollingTaskFrame> frames;
    private UuUdpUnicastClient udpUnicastClient;

    private OnUdpPollingListener listener;

    private AsyncTask<Void, Void ,Boolean> task;

    /**
     * True from start until the run ends or stop is called.
     */
    private boolean start;

    public interface OnUdpPollingListener {
        void onFinish(String ip, boolean finish);
    }

    /**
     * A null expected reply accepts any non-empty reply.
     */
    public static class UuUdpPollingTaskFrame {
        private String request;
        private String expectResponse;

        public String getRequest() {
            return request;
        }

        public void setRequest(String request) {
            this.request = request;
        }

        public String getExpectResponse() {
            return expectResponse;
        }

        public void setExpectResponse(String expectResponse) {
            this.expectResponse = expectResponse;
        }

        public UuUdpPollingTaskFrame(String request, String expectResponse) {
            this.request = request;
            this.expectResponse = expectResponse;
        }
    }

    public UuUdpPollingTask(String ip, int port, List<UuUdpPollingTaskFrame> frames) {
        this.frames = new ArrayList<>();
        udpUnicastClient = new UuUdpUnicastClient();
        udpUnicastClient.setDestinationIp(ip);
        udpUnicastClient.setDestinationPort(port);
        if (frames != null) {
            this.frames.addAll(frames);
        }
        task = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {

                try {
                    udpUnicastClient.open();
                    for (UuUdpPollingTaskFrame frame: UuUdpPollingTask.this.frames) {
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        String request = frame.getRequest();
                        String expectResponse = frame.getExpectResponse();
                        // There is no retry limit: a frame is resent until its reply matches or
                        // the task is cancelled.
                        while (true) {
                            if (isCancelled()) {
                                return false;
                            }
                            try {
                                String response = udpUnicastClient.send(request);
                                if (expectResponse == null && !TextUtils.isEmpty(response)) {
                                    break;
                                } else if (expectResponse != null
                                        && expectResponse.trim().equalsIgnoreCase(response)) {
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs before onPostExecute, so start is already false when the listener is
                    // told.
                    start = false;
                    udpUnicastClient.close();
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean finish) {
                super.onPostExecute(finish);
                // A false result, from a failed open, produces no callback; a cancelled run skips
                // this method entirely.
                if (finish) {
                    if (listener != null) {
                        try {
                            listener.onFinish(ip, finish);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                start = false;
            }
        };
    }

    public int getTimeOut() {
        return this.udpUnicastClient.getTimeout();
    }

    public void setTimeOut(int timeOut) {
        this.udpUnicastClient.setTimeout(timeOut);
    }

    public void setListener(OnUdpPollingListener listener) {
        this.listener = listener;
    }

    /**
     * A second call throws IllegalStateException, since an AsyncTask executes only once.
     */
    public void start() {
        task.executeOnExecutor(EXECUTOR);
        start = true;
    }

    public void stop() {
        // Cancels with interruption and closes the unicast client directly as well as in the
        // task's finally block.
        task.cancel(true);
        udpUnicastClient.close();
        start = false;
    }

    public boolean isStart() {
        return start;
    }
}
