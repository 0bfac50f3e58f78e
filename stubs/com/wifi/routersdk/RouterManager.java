// Stands for an outside library (com.wifi.routersdk, which drives the router) that no registry
// serves: a small working replacement. The router is a device, so this is a plain stand-in.
package com.wifi.routersdk;

import com.wifi.utils.AppContext;

import java.util.HashSet;
import java.util.Set;

/**
 * The router stand-in: not connected and no unblock support, until a test calls connect(). A
 * connection lasts for the application instance that made it; once connected, blocking a MAC
 * records it.
 */
public class RouterManager {
    private static final RouterManager INSTANCE = new RouterManager();

    private Object connectedApp;
    private final Set<String> blockedMacs = new HashSet<>();

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    /** For tests: connects the stand-in. */
    public synchronized void connect() {
        connectedApp = AppContext.get();
        blockedMacs.clear();
    }

    public synchronized boolean isRouterConnected() {
        return connectedApp != null && connectedApp == AppContext.get();
    }

    public boolean isUnblockSupported() {
        return isRouterConnected();
    }

    /** Records the MAC as blocked; false when no router is connected. */
    public synchronized boolean blockDevice(String mac) {
        if (!isRouterConnected()) {
            return false;
        }
        blockedMacs.add(mac);
        return true;
    }
}
