// Stands for an outside library (com.wifi.netdiscovery) that no registry serves: a small working replacement.
package com.wifi.netdiscovery.utils;

import java.util.Locale;

/**
 * A device's type from keywords of its host name or vendor name.
 */
public class DeviceTypeUtil {

    public enum DeviceType {
        Android, MacBook, Iphone, Windows, Unknown
    }

    private static final String[] MACBOOK = {"macbook", "imac", "mac-mini", "macmini"};
    private static final String[] IPHONE = {"iphone", "ipad", "ipod", "apple"};
    private static final String[] WINDOWS = {"windows", "microsoft", "desktop-", "laptop-", "-pc"};
    private static final String[] ANDROID = {"android", "samsung", "huawei", "honor", "xiaomi", "redmi",
            "oppo", "vivo", "oneplus", "motorola", "pixel", "galaxy", "lenovo", "meizu", "zte"};

    public static DeviceType getDeviceType(String name) {
        if (name == null || name.trim().isEmpty()) {
            return DeviceType.Unknown;
        }
        String text = name.toLowerCase(Locale.ROOT);
        if (matches(text, MACBOOK)) {
            return DeviceType.MacBook;
        }
        if (matches(text, IPHONE)) {
            return DeviceType.Iphone;
        }
        if (matches(text, WINDOWS)) {
            return DeviceType.Windows;
        }
        if (matches(text, ANDROID)) {
            return DeviceType.Android;
        }
        return DeviceType.Unknown;
    }

    private static boolean matches(String text, String[] keywords) {
        for (String keyword : keywords) {
            if (text.contains(keyword)) {
                return true;
            }
        }
        return false;
    }
}
