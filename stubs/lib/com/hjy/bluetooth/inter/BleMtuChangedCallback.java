// Stand-in for the unserved HBluetooth library: the answer to an MTU request.
package com.hjy.bluetooth.inter;

import com.hjy.bluetooth.exception.BluetoothException;

public interface BleMtuChangedCallback {

    void onSetMTUFailure(int realMtuSize, BluetoothException bleException);

    void onMtuChanged(int realMtuSize);
}
