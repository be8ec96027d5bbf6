// Stand-in for the unserved HBluetooth library: a Bluetooth failure with its reason.
package com.hjy.bluetooth.exception;

public class BluetoothException extends Exception {

    public BluetoothException(String message) {
        super(message);
    }
}
