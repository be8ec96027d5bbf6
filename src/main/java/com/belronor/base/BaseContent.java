package com.belronor.base;

/**
 * App-wide settings.
 */
public class BaseContent {
    /**
     * The server's address, ending in "/"; requests go to baseUrl + ApiServer's paths and images
     * and pages to baseUrl + their path. It is read from the system property
     * "belronor.baseUrl", so a run or a test can point the app at another server.
     */
    public static String baseUrl = System.getProperty("belronor.baseUrl", "https://server.example/");

    /**
     * Seconds a device still counts as online after its last update: online while
     * nowTime <= updateTime + netWorkTime.
     */
    public static int netWorkTime = 600;

    /**
     * Build flags for phone brands that need another path (scanner without a permission check on
     * Xiaomi, album permission first and another privacy page on Huawei). Both off in this build.
     */
    public static boolean isXiaoMi = false;
    public static boolean isHuawei = false;

    /**
     * The version shown on the settings screen.
     */
    public static String version = "1.0.0";
}
