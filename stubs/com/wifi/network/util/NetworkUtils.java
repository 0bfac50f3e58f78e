// Stands for an outside library (com.wifi.network) that no registry serves: a small working replacement.
package com.wifi.network.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The current Wi-Fi connection, from WifiManager.
 */
public class NetworkUtils {

    /** The WifiInfo while Wi-Fi is on and connected to a network, else null. */
    public static WifiInfo getConnectionInfo(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null || !wm.isWifiEnabled()) {
            return null;
        }
        WifiInfo info = wm.getConnectionInfo();
        return info != null && info.getNetworkId() != -1 ? info : null;
    }

    /** The SSID without quotes; empty when not connected or unknown. */
    public static String getSsid(Context context) {
        WifiInfo info = getConnectionInfo(context);
        String ssid = info != null ? info.getSSID() : null;
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** The access point's BSSID, or null when not connected. */
    public static String getBssid(Context context) {
        WifiInfo info = getConnectionInfo(context);
        return info != null ? info.getBSSID() : null;
    }
}
