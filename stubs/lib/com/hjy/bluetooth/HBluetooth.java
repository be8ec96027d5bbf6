// Stand-in for the unserved HBluetooth library: uses no radio; a scan finds no device and a send fails, each reported through its callback.
package com.hjy.bluetooth;

import android.os.Handler;
import android.os.Looper;

import com.hjy.bluetooth.entity.BluetoothDevice;
import com.hjy.bluetooth.exception.BluetoothException;
import com.hjy.bluetooth.inter.BleMtuChangedCallback;
import com.hjy.bluetooth.inter.BleNotifyCallBack;
import com.hjy.bluetooth.inter.ConnectCallBack;
import com.hjy.bluetooth.inter.ReceiveCallBack;
import com.hjy.bluetooth.inter.ScanCallBack;
import com.hjy.bluetooth.inter.SendCallBack;

import java.util.ArrayList;

public class HBluetooth {

    private static final HBluetooth INSTANCE = new HBluetooth();

    // Callbacks come later on the main thread, as they would from a radio.
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HBluetooth getInstance() {
        return INSTANCE;
    }

    public HBluetooth enableBluetooth() {
        return this;
    }

    /** With no connection made, the MTU is never negotiated. */
    public void setBleConfig(BleConfig bleConfig) {
    }

    /**
     * The type argument is ignored, and the scan ends in the same task that starts it, with no
     * onScanning call; the library's scan listens on the radio for a time.
     */
    public void scan(int type, final ScanCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onScanStart();
                callBack.onScanFinished(new ArrayList<BluetoothDevice>());
            }
        });
    }

    public void cancelScan() {
    }

    /**
     * Every connect fails in this stub: onConnecting and then onError with type 1, never
     * onConnected, and the notify callback is never called. The library connects to the device.
     */
    public void connect(BluetoothDevice device, final ConnectCallBack connectCallBack, BleNotifyCallBack notifyCallBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                connectCallBack.onConnecting();
                connectCallBack.onError(1, "无法连接设备");
            }
        });
    }

    /** Nothing is ever received. */
    public void setReceiver(ReceiveCallBack receiveCallBack) {
    }

    public void send(byte[] data, final SendCallBack sendCallBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendCallBack.onSendFailure(new BluetoothException("未连接设备"));
            }
        });
    }

    public void release() {
    }

    public static class BleConfig {

        private String serviceUUID;
        private String writeCharacteristicUUID;
        private String notifyCharacteristicUUID;
        private int mtu;
        private BleMtuChangedCallback mtuChangedCallback;

        public BleConfig withServiceUUID(String serviceUUID) {
            this.serviceUUID = serviceUUID;
            return this;
        }

        public BleConfig withWriteCharacteristicUUID(String writeCharacteristicUUID) {
            this.writeCharacteristicUUID = writeCharacteristicUUID;
            return this;
        }

        public BleConfig withNotifyCharacteristicUUID(String notifyCharacteristicUUID) {
            this.notifyCharacteristicUUID = notifyCharacteristicUUID;
            return this;
        }

        public BleConfig setMtu(int mtu, BleMtuChangedCallback mtuChangedCallback) {
            this.mtu = mtu;
            this.mtuChangedCallback = mtuChangedCallback;
            return this;
        }
    }
}
