// Stand-in for the unserved HBluetooth library: the outcome of sending data.
package com.hjy.bluetooth.inter;

import com.hjy.bluetooth.exception.BluetoothException;

public interface SendCallBack {

    void onSending(byte[] command);

    void onSendFailure(BluetoothException bleException);
}
