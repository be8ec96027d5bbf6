// Stand-in for the unserved HBluetooth library: the stages of a connection.
package com.hjy.bluetooth.inter;

import com.hjy.bluetooth.operator.abstra.Sender;

public interface ConnectCallBack {

    void onConnecting();

    void onConnected(Sender sender);

    void onDisConnecting();

    void onDisConnected();

    void onError(int errorType, String errorMsg);
}
