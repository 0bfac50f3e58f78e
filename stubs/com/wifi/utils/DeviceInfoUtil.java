// Stands for an outside library (com.wifi.utils) that no registry serves: a small working replacement.
package com.wifi.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The app's package name and version, from PackageManager.
 */
public class DeviceInfoUtil {

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionCode : 0;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info != null ? info.versionName : "";
    }

    public static String getPackageName() {
        return AppContext.get().getPackageName();
    }

    private static PackageInfo packageInfo() {
        try {
            return AppContext.get().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
