/*
 * Reports Wi-Fi availability to a subclass through onAvailable and onLost, calling one only on the
 * first report or when the state changes. ConnectivityManager network callbacks post
 * Integer.MAX_VALUE or Integer.MIN_VALUE to one Handler, which turns them into setWifiAvailable
 * calls on that handler's thread. register() asks for Wi-Fi transport callbacks and posts the
 * current state so the subclass gets a first report. unregister() clears the remembered state so
 * that a later register() reports again.
 */
package com.belronor.ui.activity.upgrader.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

public abstract class UuWifiConnectivityListener {
    private Context context;
    private ConnectivityManager connectivityManager;
    /**
     * Boxed so that null can mean nothing has been reported yet, which forces the next
     * setWifiAvailable call to notify.
     */
    private Boolean available;
    private BroadcastReceiver wifiConnectivityBroadcastReceiver;
    private ConnectivityManager.NetworkCallback networkCallback;
    private Handler handler;

    /**
     * The no-argument Handler built here binds to the Looper of the thread running this
     * constructor, so onAvailable and onLost run on that thread.
     */
    public UuWifiConnectivityListener(Context context) {
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        wifiConnectivityBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    handler.sendEmptyMessage(networkInfo.isConnected() ? Integer.MAX_VALUE : Integer.MIN_VALUE);
                }
            }
        };

        // Callbacks arrive on a thread chosen by ConnectivityManager, and posting to the handler
        // moves the state change onto the constructor's thread.
        networkCallback = new ConnectivityManager.NetworkCallback(){
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);

                handler.sendEmptyMessage(Integer.MAX_VALUE);
            }

            @Override
            public void onLost(Network network) {
                super.onLost(network);

                handler.sendEmptyMessage(Integer.MIN_VALUE);
            }
        };

        // Integer.MAX_VALUE marks wifi as available, anything else as lost
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                if (msg.what == Integer.MAX_VALUE) {
                    setWifiAvailable(true);
                }
                else {
                    setWifiAvailable(false);
                }
            }
        };
    }

    public void register() {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        NetworkRequest request = builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
        connectivityManager.registerNetworkCallback(request, networkCallback);

        // Posts the current state so the subclass hears it even if no callback fires. A following
        // onAvailable callback with the same state is then dropped by setWifiAvailable.
        handler.sendEmptyMessage(isWifiAvailable() ? Integer.MAX_VALUE : Integer.MIN_VALUE);
    }

    public void unregister() {
        // Resetting to null makes the first report after a new register() fire even when it
        // matches the last one.
        available = null;

        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    /**
     * True as soon as any network reports Wi-Fi transport. Networks with null capabilities are
     * skipped, and a null or empty array gives false.
     */
    private boolean isWifiAvailable () {
        Network[] allNetworks = connectivityManager.getAllNetworks();
        if (allNetworks != null && allNetworks.length > 0) {
            for (Network network : allNetworks) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true;
                }
            }
        }

        return false;
    }

    private void setWifiAvailable(boolean newAvailable) {
        // Fires only on a first report or a change. For example, MAX_VALUE posted twice in a row
        // calls onAvailable once.
        if (null == available || newAvailable != available) {
            available = newAvailable;

            // The new state is stored before the callback, and exceptions from subclass code are
            // printed and dropped, so later messages are still handled.
            try {
                if (newAvailable) {
                    onAvailable();
                } else {
                    onLost();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called on the handler's thread when Wi-Fi is first reported available or changes to
     * available.
     */
    public abstract void onAvailable();

    /**
     * Called on the handler's thread when Wi-Fi is first reported missing or changes to lost.
     */
    public abstract void onLost();
}
