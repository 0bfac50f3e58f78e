/*
 * Robolectric tests that drive the device detail screen and the one-tap block screen through their
 * views, their dialogs and the main looper. Each test builds a host with a fixed address and MAC
 * and opens the detail screen with it as an intent extra. It then clicks views, fills dialogs and
 * idles the looper before it asserts on views, stored preferences, result codes and started
 * intents. The PreferenceStore and BlockApplication singletons carry state between screens. Tests
 * that need the router choice must connect TestNetwork and then RouterManager before the detail
 * screen opens.
 */
package com.zaldetec.wifi.presenter.activity.block;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wifi.netdiscovery.data.HostInfo;
import com.wifi.routersdk.RouterManager;
import com.wifi.utils.PreferenceStore;
import com.zaldetec.wifi.BlockApplication;
import com.zaldetec.wifi.R;
import com.zaldetec.wifi.TestNetwork;
import com.zaldetec.wifi.presenter.dialog.RouterChoiceDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Device detail: what it shows, rename, known toggle and results, the route entry and the
 * one-tap block screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockDeviceDetailActivityTest {
    /**
     * The same MAC is the host's hardware address, the key under which the nickname and known flag
     * are stored, the "mac" extra in results and the value expected in the blocked list.
     */
    private static final String MAC = "02:00:00:00:00:05";

    @Test
    public void showsHostWithTypeAndNameFromHostNameAndVendor() {
        // Each row holds the host name, the vendor, the expected icon resource, the expected type
        // text and the expected device name. As the rows show, the name pairs a type label with
        // the vendor's first word, so "Apple, Inc." gives "Apple device(Apple)". A null vendor
        // gives empty parentheses.
        Object[][] cases = {
                {"android-5", "Samsung Electronics", R.drawable.android, "Android", "Android(Samsung)"},
                {"iPhone", "Apple, Inc.", R.drawable.iphone, "Apple", "Apple device(Apple)"},
                {"DESKTOP-5", "Intel Corporate", R.drawable.windows, "Windows", "Windows(Intel)"},
                {"router.lan", "TP-LINK TECHNOLOGIES", R.drawable.router, "Unknown", "Router(TP-LINK)"},
                {"printer", "Unknown", R.drawable.unknow_icon, "Unknown", "Unknown device(Unknown)"},
                {"android-6", null, R.drawable.android, "Android", "Android()"}};
        for (Object[] c : cases) {
            HostInfo host = host((String) c[0], (String) c[1]);
            // Only the row that expects the router icon is flagged as gateway, so a gateway should
            // read Known and every other host Stranger.
            host.isGateWay = c[2].equals(R.drawable.router);
            // Each case opens a new, editable detail screen, so no view state carries over from
            // the previous row.
            Activity activity = open(host, false);
            // A null vendor must show as empty text rather than the word null.
            assertEquals(c[1] == null ? "" : c[1], text(activity, R.id.tv_vendor));
            assertEquals("127.0.0.5", text(activity, R.id.tv_ip));
            assertEquals(MAC, text(activity, R.id.tv_mac));
            assertEquals(c[0], text(activity, R.id.tv_host_name));
            ImageView icon = activity.findViewById(R.id.iv_device_icon);
            // The shadow records which resource the drawable was created from, which is the only
            // way to tell which icon was chosen.
            assertEquals(c[2], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(c[3], text(activity, R.id.tv_device_type));
            assertEquals(c[4], text(activity, R.id.tv_device_name));
            assertEquals(host.isGateWay ? "Known" : "Stranger", text(activity, R.id.btn_known));
        }
    }

    @Test
    public void storedNicknameWinsAndReadOnlyDisablesRenameAndKnown() {
        // A nickname stored under the MAC must replace the derived name "Android(Samsung)".
        PreferenceStore.getInstance().putString(BlockApplication.NAME_PREF, MAC, "Kitchen");
        Activity activity = open(host("android-5", "Samsung"), true);
        assertEquals("Kitchen", text(activity, R.id.tv_device_name));
        // Read-only mode disables the known toggle and hides the rename and route entries
        // entirely.
        assertFalse(activity.findViewById(R.id.btn_known).isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_rename).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.go_to_route).getVisibility());
    }

    @Test
    public void renameStoresNameBlankKeepsItAndBackReportsSeven() {
        HostInfo host = host("android-5", "Samsung");
        // Marking the host as the user's own makes the saved name carry a "(mine)" suffix.
        host.isMine = true;
        Activity activity = open(host, false);
        // A name of only spaces is treated as blank, and the derived name stays.
        rename(activity, "   ");
        assertEquals("Android(Samsung)", text(activity, R.id.tv_device_name));
        // Twenty letters go in. The expected text keeps the first fifteen, "abcdefghijklmno", then
        // adds "(mine)", and the stored nickname holds the same suffixed string.
        rename(activity, "abcdefghijklmnopqrst");
        assertEquals("abcdefghijklmno(mine)", text(activity, R.id.tv_device_name));
        assertEquals("abcdefghijklmno(mine)", PreferenceStore.getInstance().getString(BlockApplication.NAME_PREF, MAC, ""));
        // Back after only a rename must finish with result code 7 and the MAC as the "mac" extra.
        activity.onBackPressed();
        assertEquals(7, shadowOf(activity).getResultCode());
        assertEquals(MAC, shadowOf(activity).getResultIntent().getStringExtra("mac"));
    }

    @Test
    public void knownToggleStoresFlipsAndBackReportsSix() {
        Activity activity = open(host("android-5", "Samsung"), false);
        activity.findViewById(R.id.btn_known).performClick();
        assertEquals("Known", text(activity, R.id.btn_known));
        // The default 0 makes a missing value fail. Marking the host known stores 1.
        assertEquals(1, PreferenceStore.getInstance().getInt(BlockApplication.KNOWN_PREF, MAC, 0));
        // A rename after the known toggle still ends in result code 6, so a known change outranks
        // a rename in what back reports.
        rename(activity, "Tv");
        activity.onBackPressed();
        assertEquals(6, shadowOf(activity).getResultCode());
        assertEquals(MAC, shadowOf(activity).getResultIntent().getStringExtra("mac"));
        // A newly opened screen must read the stored flag and start as Known. Toggling then stores
        // 0, with default 1 so a missing value fails.
        activity = open(host("android-5", "Samsung"), false);
        assertEquals("Known", text(activity, R.id.btn_known));
        activity.findViewById(R.id.btn_known).performClick();
        assertEquals("Stranger", text(activity, R.id.btn_known));
        assertEquals(0, PreferenceStore.getInstance().getInt(BlockApplication.KNOWN_PREF, MAC, 1));
    }

    @Test
    public void withRouterGoToRouteOffersManagerOrOneTap() {
        // The network must be up and the router manager connected. With both, the route entry
        // offers a choice instead of opening the router page at once.
        TestNetwork.connect();
        RouterManager.getInstance().connect();
        Activity activity = open(host("android-5", "Samsung"), false);
        activity.findViewById(R.id.go_to_route).performClick();
        RouterChoiceDialog dialog = (RouterChoiceDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_choose_manager).performClick();
        assertFalse(dialog.isShowing());
        // The manager choice closes the dialog and opens the gateway address as a web page.
        assertEquals("http://127.0.0.1/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void oneTapBlocksTheMacStepByStep() {
        TestNetwork.connect();
        RouterManager.getInstance().connect();
        Activity detail = open(host("android-5", "Samsung"), false);
        detail.findViewById(R.id.go_to_route).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_one_tap).performClick();
        // Robolectric records a started activity without launching it, so the test builds
        // QuickBlockActivity itself from the recorded intent.
        Intent oneTap = shadowOf(detail).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(QuickBlockActivity.class, oneTap).setup().get();
        // The password phase is showing when the screen first opens.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar_password).getVisibility());
        // One step delay finishes the password phase and starts the blocking phase.
        step();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_finish_password).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar_blocking).getVisibility());
        // Three more steps finish blocking and removal and show the success page, four steps in
        // all.
        step();
        step();
        step();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_finish_blocking).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_finish_removed).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.quick_block_success_page).getVisibility());
        // The message uses the "name" extra the detail screen passed on, here the host name.
        assertEquals("android-5 has been removed from your Wi-Fi", text(activity, R.id.tv_quick_block_finish));
        // With a single block, the blocked list equals the one MAC, and the block-changed flag is
        // raised.
        assertEquals(MAC, BlockApplication.getInstance().getBlockedMacs());
        assertTrue(BlockApplication.getInstance().isBlockChanged());
        activity.findViewById(R.id.iv_arrow_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneTapWithoutRouterToastsAndCloses() {
        // No router is connected here, and the intent carries only the two extras the one-tap
        // screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickBlockActivity.class)
                .putExtra("mac", MAC).putExtra("name", "android-5");
        Activity activity = Robolectric.buildActivity(QuickBlockActivity.class, intent).setup().get();
        // Two step delays bring the screen to its failure toast. It then finishes, with nothing
        // blocked and the changed flag still down.
        step();
        step();
        assertEquals(activity.getString(R.string.quick_block_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals("", BlockApplication.getInstance().getBlockedMacs());
        assertFalse(BlockApplication.getInstance().isBlockChanged());
    }

    /**
     * The IP and MAC are fixed so that every view assertion can compare against constants. Gateway
     * and own-device flags stay false unless a test sets them.
     */
    static HostInfo host(String hostName, String vendor) {
        HostInfo host = new HostInfo();
        host.hostName = hostName;
        host.vendor = vendor;
        host.ipAddress = "127.0.0.5";
        host.hardwareAddress = MAC;
        return host;
    }

    /**
     * setup() runs create, start and resume, so the views are filled in before the test reads
     * them.
     */
    static Activity open(HostInfo host, boolean readOnly) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlockDeviceDetailActivity.class)
                .putExtra("host_info", host).putExtra("is_read_only", readOnly);
        return Robolectric.buildActivity(BlockDeviceDetailActivity.class, intent).setup().get();
    }

    /**
     * The latest dialog is the rename dialog opened by the click. Idling the looper lets work
     * posted by the positive button run before the caller asserts.
     */
    private static void rename(Activity activity, String name) {
        activity.findViewById(R.id.btn_rename).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper's clock by one step delay, so that work posted to run within that
     * time fires.
     */
    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(QuickBlockActivity.STEP_DELAY));
    }

    /**
     * Buttons are TextViews too, so the same helper reads the known button's label.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
