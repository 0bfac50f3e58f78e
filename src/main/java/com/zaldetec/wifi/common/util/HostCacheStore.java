package com.zaldetec.wifi.common.util;

import android.content.Context;

import com.wifi.netdiscovery.data.HostInfo;
import com.wifi.network.util.NetworkUtils;
import com.wifi.utils.ObjectStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the scans leave behind: the list of finished scans (newest first) and the map of each
 * host's MAC to the BSSID of the access point it was last seen on.
 */
public class HostCacheStore {
    private static final String SCAN_HISTORY_KEY = "scan_history";
    private static final String HOST_AP_KEY = "host_ap_map";

    /** One finished scan. */
    public static class ScanRecord implements Serializable {
        private static final long serialVersionUID = 1L;

        /** When it finished, in milliseconds since the epoch. */
        public long time;
        public String ssid;
        public int count;
        public ArrayList<HostInfo> hosts;
    }

    public static void saveScanHistory(Context context, int count, List<HostInfo> hosts) {
        ScanRecord record = new ScanRecord();
        record.time = System.currentTimeMillis();
        record.ssid = NetworkUtils.getSsid(context);
        record.count = count;
        record.hosts = new ArrayList<>(hosts);
        ArrayList<ScanRecord> history = loadScanHistory(context);
        history.add(0, record);
        ObjectStore.writeObject(context, SCAN_HISTORY_KEY, history);
    }

    /** The saved scans, newest first; empty when none. */
    @SuppressWarnings("unchecked")
    public static ArrayList<ScanRecord> loadScanHistory(Context context) {
        ArrayList<ScanRecord> history = (ArrayList<ScanRecord>) ObjectStore.readObject(context, SCAN_HISTORY_KEY);
        return history != null ? history : new ArrayList<ScanRecord>();
    }

    /** Maps each host's MAC to the current BSSID, keeping the other hosts already stored. */
    public static void saveHosts(Context context, List<HostInfo> hosts) {
        HashMap<String, String> map = loadHostApMap(context);
        String bssid = NetworkUtils.getBssid(context);
        for (HostInfo host : hosts) {
            map.put(host.hardwareAddress, bssid);
        }
        ObjectStore.writeObject(context, HOST_AP_KEY, map);
    }

    /** MAC -> BSSID of every host seen so far; empty when none. */
    @SuppressWarnings("unchecked")
    public static HashMap<String, String> loadHostApMap(Context context) {
        HashMap<String, String> map = (HashMap<String, String>) ObjectStore.readObject(context, HOST_AP_KEY);
        return map != null ? map : new HashMap<String, String>();
    }
}
