// Stands for an outside library (com.wifi.utils) that no registry serves: a small working replacement.
package com.wifi.utils;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * Whether the current Wi-Fi network is secured, from the scan result of its BSSID.
 */
public class DeviceLockUtils {
    private static final String[] SECURED = {"WEP", "WPA", "PSK", "EAP", "SAE"};

    public static boolean isLocked(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm.getConnectionInfo();
        List<ScanResult> results = wm.getScanResults();
        if (info == null || info.getBSSID() == null || results == null) {
            return false;
        }
        for (ScanResult result : results) {
            if (info.getBSSID().equalsIgnoreCase(result.BSSID)) {
                return result.capabilities != null && StringResUtil.containsAny(result.capabilities, SECURED);
            }
        }
        return false;
    }
}
