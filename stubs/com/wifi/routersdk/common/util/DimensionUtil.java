// Stands for an outside library (com.wifi.routersdk) that no registry serves: a small working replacement.
package com.wifi.routersdk.common.util;

import android.content.Context;

/**
 * dp to pixels for the screen's density.
 */
public class DimensionUtil {

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
