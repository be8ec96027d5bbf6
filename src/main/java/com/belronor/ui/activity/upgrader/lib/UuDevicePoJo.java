package com.belronor.ui.activity.upgrader.lib;

/**
 * One Wi-Fi module found on the local network: its address, MAC and name from the scan reply, and
 * whether its upgrade succeeded.
 */
public class UuDevicePoJo {
    private String ip;
    private String mac;
    private String name;
    private boolean success;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
