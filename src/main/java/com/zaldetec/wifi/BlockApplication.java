package com.zaldetec.wifi;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.wifi.utils.AppContext;

/**
 * The application: holds the names of the per-device stores and the MACs blocked through the
 * router in this run.
 */
public class BlockApplication extends Application {
    /** Nicknames, one per MAC. */
    public static final String NAME_PREF = "device_name";
    /** Known (1) or stranger (0), one per MAC. */
    public static final String KNOWN_PREF = "device_known";

    private static BlockApplication instance;

    private String blockedMacs = "";
    private boolean blockChanged;

    public static BlockApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        FacebookSdk.sdkInitialize(this);
    }

    /** Every MAC blocked so far, comma-separated. */
    public String getBlockedMacs() {
        return blockedMacs;
    }

    public void addBlockedMac(String mac) {
        blockedMacs = blockedMacs.isEmpty() ? mac : blockedMacs + "," + mac;
    }

    public boolean isBlockChanged() {
        return blockChanged;
    }

    public void setBlockChanged(boolean blockChanged) {
        this.blockChanged = blockChanged;
    }
}
