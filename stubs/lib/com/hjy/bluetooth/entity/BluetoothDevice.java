// Stand-in for the unserved HBluetooth library: a device found by a scan (the stand-in's scan finds none).
package com.hjy.bluetooth.entity;

public class BluetoothDevice {

    private String name;
    private String address;
    private int rssi;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }
}
