// Stand-in for the unserved HBluetooth library: the stages of a device scan.
package com.hjy.bluetooth.inter;

import com.hjy.bluetooth.entity.BluetoothDevice;

import java.util.List;

public interface ScanCallBack {

    void onScanStart();

    void onScanning(List<BluetoothDevice> scannedDevices, BluetoothDevice currentScannedDevice);

    void onError(int errorType, String errorMsg);

    void onScanFinished(List<BluetoothDevice> scannedDevices);
}
