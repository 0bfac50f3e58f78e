/*
 * A test fixture for Wi-Fi. connect fills Robolectric's WifiInfo, DhcpInfo, scan results and
 * location state, then writes the neighbour table. writeNeighbours can be called again mid-test to
 * change which hosts a later scan sees, and disconnect blanks only the Wi-Fi state. All state is
 * static: one temp file is reused for the whole JVM run, and every write sets the system property
 * to that file again. idleUntil drives the main looper while tests wait for a scan to finish.
 */
package com.zaldetec.wifi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * The Wi-Fi network the tests run on: the loopback subnet 127.0.0.0/24 (this device 127.0.0.2,
 * gateway 127.0.0.1) set on Robolectric's WifiManager, and a neighbour table file in
 * /proc/net/arp's format at the path the system property wifi.arp.path names.
 */
public final class TestNetwork {
    public static final String SSID = "TestNet";
    public static final String BSSID = "02:00:00:00:00:aa";
    public static final String MY_MAC = "02:00:00:00:00:02";

    /**
     * Created on the first write and deleted when the JVM exits; later writes overwrite this same
     * file.
     */
    private static File table;

    private TestNetwork() {
    }

    /** Connects Wi-Fi to the loopback subnet, turns location on, writes the given ip/mac pairs. */
    public static void connect(String... ipMacPairs) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadowInfo = shadowOf(info);
        shadowInfo.setNetworkId(1);
        shadowInfo.setSSID(SSID);
        shadowInfo.setBSSID(BSSID);
        shadowInfo.setMacAddress(MY_MAC);
        try {
            // The device's own address, host part 2. A four-byte array never fails getByAddress,
            // so the catch only satisfies the checked exception.
            shadowInfo.setInetAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 2}));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.ipAddress = loopback(2);
        dhcp.gateway = loopback(1);
        dhcp.serverAddress = loopback(1);
        dhcp.dns1 = loopback(1);
        dhcp.netmask = 0x00ffffff; // 255.255.255.0, little-endian as Android gives it
        ScanResult ap = new ScanResult();
        ap.SSID = SSID;
        ap.BSSID = BSSID;
        // A secured access point; MainActivityTest expects the lock icon for this connection.
        ap.capabilities = "[WPA2-PSK-CCMP][ESS]";
        ShadowWifiManager wifi = shadowOf(wifiManager());
        wifi.setWifiState(WifiManager.WIFI_STATE_ENABLED);
        wifi.setConnectionInfo(info);
        wifi.setDhcpInfo(dhcp);
        // The only scan result, with the same SSID and BSSID as the connection info.
        wifi.setScanResults(Collections.singletonList(ap));
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Location is turned on along with the GPS provider, so checks on either pass.
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        writeNeighbours(ipMacPairs);
    }

    /** Rewrites the neighbour table with the given pairs: "127.0.0.1", "02:00:00:00:00:01", ... */
    public static void writeNeighbours(String... ipMacPairs) {
        try {
            if (table == null) {
                table = File.createTempFile("arp", ".txt");
                table.deleteOnExit();
            }
            // Set on every write, not only when the file is created, so the property names the
            // file even if it was cleared or changed in between.
            System.setProperty("wifi.arp.path", table.getPath());
            try (FileWriter out = new FileWriter(table)) {
                // The header row copies the column layout of /proc/net/arp. Each entry that
                // follows uses flags 0x2 and the wlan0 interface.
                out.write("IP address       HW type     Flags       HW address            Mask     Device\n");
                // The i + 1 < length test drops a trailing ip that has no MAC. An empty array, as
                // from connect() with no arguments, leaves only the header.
                for (int i = 0; i + 1 < ipMacPairs.length; i += 2) {
                    out.write(ipMacPairs[i] + "        0x1         0x2         " + ipMacPairs[i + 1]
                            + "     *        wlan0\n");
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Wi-Fi connected to nothing. */
    public static void disconnect() {
        // Only the Wi-Fi shadows are reset; location stays on and the neighbour table keeps its
        // entries.
        ShadowWifiManager wifi = shadowOf(wifiManager());
        wifi.setConnectionInfo(ShadowWifiInfo.newInstance());
        wifi.setDhcpInfo(new DhcpInfo());
        wifi.setScanResults(Collections.<ScanResult>emptyList());
    }

    /** Idles the main looper until the condition holds; false when ms pass first. */
    public static boolean idleUntil(BooleanSupplier condition, long ms) {
        // The condition is checked before the deadline, so it gets at least one check after idling
        // even when ms is 0.
        long end = System.currentTimeMillis() + ms;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // The short sleep lets work off the main thread move on between idles without a
                // busy spin.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before giving up, so the caller can still see it.
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    private static WifiManager wifiManager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /** 127.0.0.n as Android's DhcpInfo holds it: the first octet in the lowest byte. */
    private static int loopback(int n) {
        // For example, n = 2 gives 127 | 0x02000000 = 0x0200007F, whose bytes from low to high
        // read 127, 0, 0, 2.
        return 127 | (n << 24);
    }
}
