// Stands for an outside library (com.wifi.netdiscovery) that no registry serves: a small working replacement.
package com.wifi.netdiscovery.callback;

import com.wifi.netdiscovery.data.HostInfo;

/**
 * What a host discovery reports, on the main thread: the total first, then each host, then the end.
 */
public interface DiscoveryCallback {

    void onTotalCount(int count);

    void onHostDiscovered(HostInfo host);

    void onHostUpdated(HostInfo host);

    void onFinish();
}
