// Stand-in for the unserved HBluetooth library: data received from the connected device.
package com.hjy.bluetooth.inter;

import java.io.DataInputStream;

public interface ReceiveCallBack {

    void onReceived(DataInputStream dataInputStream, byte[] result);
}
