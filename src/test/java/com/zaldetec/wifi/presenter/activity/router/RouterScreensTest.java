/*
 * Robolectric tests of the Wi-Fi detail screen, the router guide and the detail screen's route
 * entry when no router manager is connected. Each test starts with TestNetwork connected and
 * checks either the texts shown or the address of the activity started.
 */
package com.zaldetec.wifi.presenter.activity.router;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.wifi.netdiscovery.data.HostInfo;
import com.zaldetec.wifi.R;
import com.zaldetec.wifi.TestNetwork;
import com.zaldetec.wifi.presenter.activity.block.BlockDeviceDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Router screens: Wi-Fi detail, the router manager guide, and the router manager page at
 * the gateway address.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterScreensTest {

    /**
     * Every screen here reads the connection, so TestNetwork must be up before each test.
     */
    @Before
    public void setUp() {
        TestNetwork.connect();
    }

    @Test
    public void wifiDetailShowsTheConnection() {
        Activity activity = Robolectric.setupActivity(RouterDetailActivity.class);
        assertEquals(TestNetwork.SSID, text(activity, R.id.activity_devices_detail_device_name));
        assertEquals("127.0.0.2", text(activity, R.id.ip));
        assertEquals(TestNetwork.BSSID, text(activity, R.id.mac));
        assertEquals("127.0.0.1", text(activity, R.id.gateway));
        assertEquals("255.255.255.0", text(activity, R.id.networkmask));
        assertEquals("127.0.0.1", text(activity, R.id.dhcp_server));
        assertEquals("127.0.0.1", text(activity, R.id.dns));
    }

    @Test
    public void guideButtonOpensTheRouterManager() {
        Activity activity = Robolectric.setupActivity(RouterGuideActivity.class);
        activity.findViewById(R.id.btn_goto_router).performClick();
        // The guide's button opens the gateway address as a web page.
        assertEquals("http://127.0.0.1/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withoutRouterTheDetailRouteOpensTheRouterManager() {
        // RouterManager is never connected here, so the route entry skips the choice dialog and
        // opens the gateway page directly. The read-only extra is left out, and the entry still
        // takes the click.
        HostInfo host = new HostInfo();
        host.hostName = "android-5";
        host.vendor = "Samsung";
        host.hardwareAddress = "02:00:00:00:00:05";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlockDeviceDetailActivity.class)
                .putExtra("host_info", host);
        Activity activity = Robolectric.buildActivity(BlockDeviceDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.go_to_route).performClick();
        assertEquals("http://127.0.0.1/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /**
     * Casts to TextView, so a view of another type fails the test with a ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
