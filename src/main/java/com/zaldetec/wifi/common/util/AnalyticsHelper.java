package com.zaldetec.wifi.common.util;

import android.content.Context;

import com.zaldetec.wifi.BlockApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Reports analytics events through Umeng's MobclickAgent.
 */
public class AnalyticsHelper {

    /** Called when a screen starts; a non-null event is reported for it. */
    public static void init(Context context, String event) {
        report(context, event);
    }

    /** Reports the event for this context; null reports nothing. */
    public static void report(Context context, String event) {
        if (event != null) {
            MobclickAgent.onEvent(context, event);
        }
    }

    public static void trackEvent(String event) {
        report(BlockApplication.getInstance(), event);
    }
}
