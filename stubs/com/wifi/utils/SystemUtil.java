// Stands for an outside library (com.wifi.utils) that no registry serves: a small working replacement.
package com.wifi.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Facts about the screen.
 */
public class SystemUtil {

    /** "width x height" in pixels, e.g. "320x470". */
    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
