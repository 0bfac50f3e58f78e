// Stands for an outside library (com.wifi.netdiscovery) that no registry serves: a small working replacement.
package com.wifi.netdiscovery.data;

import com.wifi.netdiscovery.consts.OS_TYPE;

import java.io.Serializable;

/**
 * A host found on the Wi-Fi subnet.
 */
public class HostInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String ipAddress;
    public String hardwareAddress;
    /** From a reverse lookup; the address itself when that finds no name. */
    public String hostName;
    /** The MAC's OUI owner in the IEEE registry, or "Unknown". */
    public String vendor;
    /** WINDOWS when the host name tells it, else null. */
    public OS_TYPE os;
    public boolean isGateWay;
    public boolean isMine;
}
