// Stand-in for the unserved HBluetooth library: whether notifications could be switched on after connecting.
package com.hjy.bluetooth.inter;

import com.hjy.bluetooth.exception.BluetoothException;

public interface BleNotifyCallBack {

    void onNotifySuccess();

    void onNotifyFailure(BluetoothException exception);
}
