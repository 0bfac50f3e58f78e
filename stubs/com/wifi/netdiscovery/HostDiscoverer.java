// Stands for an outside library (com.wifi.netdiscovery) that no registry serves: a small working replacement.
package com.wifi.netdiscovery;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import com.wifi.netdiscovery.callback.DiscoveryCallback;
import com.wifi.netdiscovery.consts.OS_TYPE;
import com.wifi.netdiscovery.data.HostInfo;
import com.wifi.netdiscovery.utils.DeviceTypeUtil;
import com.wifi.utils.Logger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Host discovery on the Wi-Fi subnet: probes every address of the subnet that DhcpInfo gives,
 * then reports each host that answered and has an entry in the neighbour table (a file in
 * /proc/net/arp's format, system property wifi.arp.path), plus this device. Vendors come from
 * the IEEE OUI registry (system property wifi.oui.path, default Debian's ieee-data file).
 */
public class HostDiscoverer {
    private static final HostDiscoverer INSTANCE = new HostDiscoverer();
    private static final String NO_MAC = "00:00:00:00:00:00";
    private static final int THREADS = 8;
    private static final int TIMEOUT_MS = 200;

    private String ouiPath;
    private Map<String, String> ouiVendors;

    public static HostDiscoverer getInstance() {
        return INSTANCE;
    }

    /** Scans on a background thread; the callback hears the results on the main thread. */
    public void startDiscovery(Context context, final DiscoveryCallback callback) {
        final WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<HostInfo> hosts = discover(wm);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTotalCount(hosts.size());
                        for (HostInfo host : hosts) {
                            callback.onHostDiscovered(host);
                        }
                        callback.onFinish();
                    }
                });
            }
        }, "HostDiscoverer").start();
    }

    /** Address -> hardware address of the network's clients: the neighbour table and this device. */
    public Map<String, String> getConnectedClients(Context context) {
        Map<String, String> clients = readNeighbours();
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wm.getDhcpInfo();
        WifiInfo wifi = wm.getConnectionInfo();
        if (dhcp != null && dhcp.ipAddress != 0 && wifi != null) {
            clients.put(toText(Integer.reverseBytes(dhcp.ipAddress)), wifi.getMacAddress());
        }
        return clients;
    }

    private Map<String, String> readNeighbours() {
        Map<String, String> clients = new LinkedHashMap<>();
        String path = System.getProperty("wifi.arp.path", "/proc/net/arp");
        try (BufferedReader in = new BufferedReader(new FileReader(path))) {
            in.readLine(); // header
            String line;
            while ((line = in.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length >= 4 && !NO_MAC.equals(fields[3])) {
                    clients.put(fields[0], fields[3]);
                }
            }
        } catch (Exception e) {
            Logger.error("HostDiscoverer read " + path, e);
        }
        return clients;
    }

    /** The hosts to report, in address order; this device always among them (alone without an address). */
    private List<HostInfo> discover(WifiManager wm) {
        DhcpInfo dhcp = wm.getDhcpInfo();
        WifiInfo wifi = wm.getConnectionInfo();
        int self = dhcp != null ? Integer.reverseBytes(dhcp.ipAddress) : 0;
        int gateway = dhcp != null ? Integer.reverseBytes(dhcp.gateway) : 0;
        // Some devices give no netmask: their subnet is taken as a /24.
        int mask = dhcp != null && dhcp.netmask != 0 ? Integer.reverseBytes(dhcp.netmask) : 0xffffff00;
        List<HostInfo> hosts = new ArrayList<>();
        if (self == 0) {
            hosts.add(host("0.0.0.0", wifi != null ? wifi.getMacAddress() : null, false, true));
            return hosts;
        }
        Set<Integer> reachable = probe(self, mask);
        Map<String, String> table = readNeighbours();
        for (int address = (self & mask) + 1; address < (self | ~mask); address++) {
            String ip = toText(address);
            String mac = address == self && wifi != null ? wifi.getMacAddress() : table.get(ip);
            if (address == self || (reachable.contains(address) && mac != null)) {
                hosts.add(host(ip, mac, address == gateway, address == self));
            }
        }
        return hosts;
    }

    /** The subnet's addresses, this device's left out, that answer within the timeout. */
    private Set<Integer> probe(int self, int mask) {
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        List<Future<Integer>> answers = new ArrayList<>();
        for (int address = (self & mask) + 1; address < (self | ~mask); address++) {
            if (address == self) {
                continue;
            }
            final int target = address;
            answers.add(pool.submit(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    return InetAddress.getByName(toText(target)).isReachable(TIMEOUT_MS) ? target : null;
                }
            }));
        }
        Set<Integer> reachable = new HashSet<>();
        for (Future<Integer> answer : answers) {
            try {
                if (answer.get() != null) {
                    reachable.add(answer.get());
                }
            } catch (Exception e) {
                Logger.error("HostDiscoverer probe", e);
            }
        }
        pool.shutdown();
        return reachable;
    }

    private HostInfo host(String ip, String mac, boolean gateway, boolean mine) {
        HostInfo host = new HostInfo();
        host.ipAddress = ip;
        host.hardwareAddress = mac;
        host.isGateWay = gateway;
        host.isMine = mine;
        host.hostName = ip;
        try {
            host.hostName = InetAddress.getByName(ip).getCanonicalHostName();
        } catch (Exception e) {
            Logger.error("HostDiscoverer lookup " + ip, e);
        }
        host.vendor = vendor(mac);
        if (DeviceTypeUtil.getDeviceType(host.hostName) == DeviceTypeUtil.DeviceType.Windows) {
            host.os = OS_TYPE.WINDOWS;
        }
        return host;
    }

    /** The owner of the MAC's OUI in the IEEE registry, or "Unknown". */
    private synchronized String vendor(String mac) {
        String path = System.getProperty("wifi.oui.path", "/usr/share/ieee-data/oui.txt");
        if (!path.equals(ouiPath)) {
            ouiPath = path;
            ouiVendors = new HashMap<>();
            try (BufferedReader in = new BufferedReader(new FileReader(path))) {
                String line;
                while ((line = in.readLine()) != null) {
                    int hex = line.indexOf("(hex)");
                    if (hex > 0) {
                        ouiVendors.put(line.substring(0, hex).trim(), line.substring(hex + 5).trim());
                    }
                }
            } catch (Exception e) {
                Logger.error("HostDiscoverer read " + path, e);
            }
        }
        String vendor = null;
        if (mac != null && mac.length() >= 8) {
            vendor = ouiVendors.get(mac.substring(0, 8).replace(':', '-').toUpperCase());
        }
        return vendor != null ? vendor : "Unknown";
    }

    private static String toText(int address) {
        return (address >>> 24) + "." + ((address >> 16) & 0xff) + "." + ((address >> 8) & 0xff) + "." + (address & 0xff);
    }
}
