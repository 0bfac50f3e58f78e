// Stands for an outside library (com.wifi.wifilist) that no registry serves: a small working replacement.
package com.wifi.wifilist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's list of Wi-Fi networks.
 */
public class WifiListLauncher {
    private static final WifiListLauncher INSTANCE = new WifiListLauncher();

    public static WifiListLauncher getInstance() {
        return INSTANCE;
    }

    public void open(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
