// Stands for an outside library (com.wifi.utils) that no registry serves: a small working replacement.
package com.wifi.utils;

import android.util.Log;

/**
 * Logging on android.util.Log.
 */
public class Logger {
    private static final String TAG = "wifi";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
