// Stands for an outside library (com.wifi.utils) that no registry serves: a small working replacement.
package com.wifi.utils;

import android.content.Context;

/**
 * The application context for the utilities that take no Context; set once by the application.
 */
public class AppContext {
    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static Context get() {
        return context;
    }
}
