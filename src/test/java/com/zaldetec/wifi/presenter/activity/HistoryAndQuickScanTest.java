/*
 * Robolectric tests for the history screen and the quick scan screen. Each test seeds
 * HostCacheStore, ObjectStore or PreferenceStore before the activity starts, on TestNetwork's
 * loopback network. The history test saves two scans, then checks that the newest is listed first
 * and that tapping a device opens its detail read-only. The quick scan test seeds an access point
 * seen before, two cached hosts and one known MAC. It then checks the new, stranger and known
 * counts, that nothing reaches history, and the hand-off to the main screen.
 */
package com.zaldetec.wifi.presenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wifi.netdiscovery.data.HostInfo;
import com.wifi.utils.ObjectStore;
import com.wifi.utils.PreferenceStore;
import com.zaldetec.wifi.BlockApplication;
import com.zaldetec.wifi.R;
import com.zaldetec.wifi.TestNetwork;
import com.zaldetec.wifi.common.util.HostCacheStore;
import com.zaldetec.wifi.presenter.activity.block.BlockDeviceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * History and the quick scan screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryAndQuickScanTest {
    /**
     * The last byte of each MAC matches the host part of the IP it is paired with: gateway 1, A 3,
     * B 4, C 5.
     */
    private static final String GW = "02:00:00:00:00:01", A = "02:00:00:00:00:03", B = "02:00:00:00:00:04",
            C = "02:00:00:00:00:05";
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void historyListsSavedScansNewestFirstAndOpensADeviceReadOnly() {
        // No neighbours are written, because history reads only the saved scans.
        TestNetwork.connect();
        HostCacheStore.saveScanHistory(app, 1, Arrays.asList(host("127.0.0.3", A)));
        // Saved second and holding two hosts, this scan must come first, showing "devices: 2".
        HostCacheStore.saveScanHistory(app, 2, Arrays.asList(host("127.0.0.1", GW), host("127.0.0.4", B)));
        HistoryActivity activity = Robolectric.setupActivity(HistoryActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup history = activity.findViewById(R.id.ll_history);
        // Four children, one title TextView and one group of device rows per scan, newest first.
        assertEquals(4, history.getChildCount());
        assertTrue(((TextView) history.getChildAt(0)).getText().toString().endsWith(TestNetwork.SSID + ", devices: 2"));
        assertTrue(((TextView) history.getChildAt(2)).getText().toString().endsWith(TestNetwork.SSID + ", devices: 1"));
        ViewGroup newest = (ViewGroup) history.getChildAt(1);
        assertEquals(2, newest.getChildCount());
        // Row 1 of the newest group is B, the second host saved; a tap from history must pass
        // is_read_only as true.
        newest.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BlockDeviceDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(B, ((HostInfo) detail.getSerializableExtra("host_info")).hardwareAddress);
        assertTrue(detail.getBooleanExtra("is_read_only", false));
    }

    @Test
    public void quickScanCountsNewStrangerAndKnownDevicesWithoutSavingAndGoesToMain() {
        TestNetwork.connect("127.0.0.1", GW, "127.0.0.3", A, "127.0.0.4", B, "127.0.0.5", C);
        // An access point scanned before, where A and B were seen: C is new, B a stranger, A known.
        ObjectStore.writeObject(app, "ap_mac_used", new HashSet<>(Collections.singleton(TestNetwork.BSSID)));
        HostCacheStore.saveHosts(app, Arrays.asList(host("127.0.0.3", A), host("127.0.0.4", B)));
        PreferenceStore.getInstance().putInt(BlockApplication.KNOWN_PREF, A, 1);
        QuickAnimationActivity activity = Robolectric.setupActivity(QuickAnimationActivity.class);
        // Idles for up to 20 s until the result card replaces the scanning view.
        assertTrue(TestNetwork.idleUntil(() -> activity.findViewById(R.id.card_widget_result).getVisibility() == View.VISIBLE, 20000));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_widget_scanning).getVisibility());
        // Neighbours are the gateway, A, B and C, plus the device itself. C is not in the host
        // cache, so it counts as new. B is cached but not marked known, so it counts as a
        // stranger. Known comes to 3: A, the gateway and the device.
        assertEquals("1", text(activity, R.id.tv_new_devices));
        assertEquals("1", text(activity, R.id.tv_stranger_devices));
        assertEquals("3", text(activity, R.id.tv_known_devices));
        // A quick scan must not add an entry to the scan history.
        assertTrue(HostCacheStore.loadScanHistory(app).isEmpty());
        activity.findViewById(R.id.ll_widget_go_detail).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * hostName is set to the ip, and only the GW MAC is flagged as gateway, matching TestNetwork's
     * gateway at host part 1.
     */
    private static HostInfo host(String ip, String mac) {
        HostInfo host = new HostInfo();
        host.ipAddress = ip;
        host.hostName = ip;
        host.hardwareAddress = mac;
        host.vendor = "Unknown";
        host.isGateWay = GW.equals(mac);
        return host;
    }

    private static String text(QuickAnimationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
