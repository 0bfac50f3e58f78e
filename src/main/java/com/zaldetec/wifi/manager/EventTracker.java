/*
 * Holds one shared instance whose calls report events against the application object, so callers
 * need no Context. track and the one-argument logEvent send the same bare event, while the
 * two-argument logEvent also attaches a value.
 */
package com.zaldetec.wifi.manager;

import com.zaldetec.wifi.BlockApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Counts the app's named events (with an optional value) through Umeng's MobclickAgent.
 */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        MobclickAgent.onEvent(BlockApplication.getInstance(), event);
    }

    public void logEvent(String event, String value) {
        MobclickAgent.onEvent(BlockApplication.getInstance(), event, value);
    }

    public void track(String event) {
        logEvent(event);
    }
}
