package com.belronor.ui.activity.upgrader.lib;

/**
 * The firmware a module is upgraded to: the version it replaces, the new version and where the
 * module downloads it from.
 */
public class UuDeviceFirmwarePojo {
    private String oldVersion;
    private String newVersion;
    private String downloadUrl;

    public String getOldVersion() {
        return oldVersion;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
