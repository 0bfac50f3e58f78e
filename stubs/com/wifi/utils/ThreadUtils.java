// Stands for an outside library (com.wifi.utils) that no registry serves: a small working replacement.
package com.wifi.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Work posted to the main thread.
 */
public class ThreadUtils {

    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void showToast(final int resId) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContext.get(), resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
