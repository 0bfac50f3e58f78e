/*
 * Each test builds MainActivity through start(), which runs setup() and then idles the looper
 * until the progress layout turns INVISIBLE, which marks the end of a scan. The helpers read views
 * by id, collect MACs from the bound rows, and pull started activities and services from
 * Robolectric's shadows. setUp marks the guide as shown and connects with the gateway, A and B, so
 * the first scan finds four hosts including the device itself. Tests change the neighbours with
 * writeNeighbours and rescan, feed results back with receiveResult, and call pause().resume() so
 * the screen re-reads changed state.
 */
package com.zaldetec.wifi.presenter.activity;

import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wifi.routersdk.RouterManager;
import com.wifi.utils.PreferenceStore;
import com.zaldetec.wifi.BlockApplication;
import com.zaldetec.wifi.R;
import com.zaldetec.wifi.TestNetwork;
import com.zaldetec.wifi.presenter.activity.block.BlockDeviceDetailActivity;
import com.zaldetec.wifi.presenter.activity.router.RouterDetailActivity;
import com.zaldetec.wifi.presenter.activity.router.RouterGuideActivity;
import com.zaldetec.wifi.presenter.activity.setting.FBWebActivity;
import com.zaldetec.wifi.presenter.activity.setting.HelpPasswordActivity;
import com.zaldetec.wifi.presenter.activity.setting.SettingActivity;
import com.zaldetec.wifi.task.LiveService;
import com.zaldetec.wifi.task.LockScreenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main screen: scan and lists, Wi-Fi list fallback, rescan, new-device snackbar, guide,
 * drawer, overflow, header taps, device detail results, rate and like prompts, SSID and lock,
 * start-up services. The network is TestNetwork's loopback subnet.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The last MAC byte is the host part of its IP: gateway 1, A 3, B 4; the device itself is
     * TestNetwork.MY_MAC at 2.
     */
    private static final String GW = "02:00:00:00:00:01", A = "02:00:00:00:00:03", B = "02:00:00:00:00:04";
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // With Shown_Guide true the guide overlay stays away; the guide test sets it back to false
        // to see it.
        PreferenceStore.getInstance().putBoolean("Shown_Guide", true);
        TestNetwork.connect("127.0.0.1", GW, "127.0.0.3", A, "127.0.0.4", B);
    }

    @Test
    public void scanSortsDevicesAndLaterScanMarksNewOnesRisky() {
        // Marking A known puts it in the known list, while B, left unmarked, stays a stranger.
        PreferenceStore.getInstance().putInt(BlockApplication.KNOWN_PREF, A, 1);
        start();
        // 4 = gateway, A, B and the device itself.
        assertEquals("4", text(R.id.tv_devices_count));
        assertEquals("100%", text(R.id.tv_progress));
        // The known list runs gateway, then the device, then A.
        assertEquals(Arrays.asList(GW, TestNetwork.MY_MAC, A), macs(R.id.rv_known_devices));
        assertEquals(Arrays.asList(B), macs(R.id.rv_stranger_devices));
        // On the first scan nothing is newly joined.
        assertEquals(View.GONE, view(R.id.cv_newly_joined).getVisibility());

        // A fifth host joins between scans, so the rescan must list it as newly joined while B
        // stays a stranger.
        TestNetwork.writeNeighbours("127.0.0.1", GW, "127.0.0.3", A, "127.0.0.4", B, "127.0.0.5", "02:00:00:00:00:05");
        rescan();
        assertEquals("5", text(R.id.tv_devices_count));
        assertEquals(Arrays.asList("02:00:00:00:00:05"), macs(R.id.rv_newly_joined));
        assertEquals(Arrays.asList(B), macs(R.id.rv_stranger_devices));
    }

    @Test
    public void withoutLocationOrWifiTheWifiListOpens() {
        TestNetwork.disconnect();
        activity = Robolectric.setupActivity(MainActivity.class);
        // Without a Wi-Fi connection the screen goes straight to the system Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void rescanDuringScanToasts() {
        start();
        view(R.id.btn_rescan).performClick();
        // The second tap lands while the first rescan is still running, and it must show a toast
        // instead of starting another scan.
        view(R.id.btn_rescan).performClick();
        assertEquals(activity.getString(R.string.rescan_toast), ShadowToast.getTextOfLatestToast());
        // Waits out the running scan so it does not outlast the test.
        awaitScan();
    }

    @Test
    public void snackbarOffersRescanWhenAClientJoins() {
        start();
        TestNetwork.writeNeighbours("127.0.0.1", GW, "127.0.0.3", A, "127.0.0.4", B,
                "127.0.0.5", "02:00:00:00:00:05");
        // No rescan is started here. Six seconds of looper time are enough for the screen to
        // notice the new neighbour by itself and show the snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TextView snackbar = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.discover_new_device), snackbar.getText().toString());
    }

    @Test
    public void guideStepsThroughPagesAndBackRemovesIt() {
        PreferenceStore.getInstance().putBoolean("Shown_Guide", false);
        start();
        View cover = view(R.id.guide_cover);
        // Each tap on the cover moves the guide on by one page.
        cover.performClick();
        assertEquals(View.VISIBLE, view(R.id.ll_guide_2).getVisibility());
        cover.performClick();
        assertEquals(View.VISIBLE, view(R.id.ll_guide_3).getVisibility());
        // Back on the guide removes the cover from the view tree without finishing the activity.
        activity.onBackPressed();
        assertNull(view(R.id.guide_cover));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void drawerItemsOpenTheirScreensOnceClosed() {
        // The router manager is connected before start; both router items are expected to open the
        // gateway's web page as a data URI.
        RouterManager.getInstance().connect();
        start();
        assertEquals(HistoryActivity.class.getName(), drawerItem(R.id.menu_history).getComponent().getClassName());
        assertEquals("http://127.0.0.1/", drawerItem(R.id.menu_router_manager).getDataString());
        assertEquals(HelpPasswordActivity.class.getName(), drawerItem(R.id.menu_default_password).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), drawerItem(R.id.menu_setting).getComponent().getClassName());
        assertEquals("http://127.0.0.1/", drawerItem(R.id.menu_unblock_devices).getDataString());
    }

    @Test
    public void overflowOpensSettings() {
        start();
        Toolbar toolbar = (Toolbar) view(R.id.main_toolbar);
        // performIdentifierAction runs the overflow item without opening the menu.
        toolbar.getMenu().performIdentifierAction(R.id.overflow_setting, 0);
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void headerTapsOpenTheirScreens() {
        start();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, tap(R.id.main_wifi_icon).getAction());
        assertEquals(RouterDetailActivity.class.getName(), tap(R.id.tv_wifi_connected).getComponent().getClassName());
        assertEquals(FBWebActivity.class.getName(), tap(R.id.iv_talk).getComponent().getClassName());
        assertEquals("http://127.0.0.1/", tap(R.id.router_manager_card).getDataString());
        assertEquals(RouterGuideActivity.class.getName(), tap(R.id.tv_router_manager_guide).getComponent().getClassName());
        // The not_show_again tap must store remove_ad as true.
        view(R.id.not_show_again).performClick();
        assertTrue(PreferenceStore.getInstance().getBoolean("remove_ad", false));
    }

    @Test
    public void deviceOpensDetailAndResultsUpdateTheLists() {
        start();
        RecyclerView strangers = (RecyclerView) view(R.id.rv_stranger_devices);
        // With no MAC marked known, A and B are both strangers and A is row 0.
        strangers.getChildAt(0).performClick();
        ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 6 is the one DeviceListAdapter uses for the detail screen.
        assertEquals(6, detail.requestCode);
        assertEquals(BlockDeviceDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        // A result carrying A's MAC marks that row blocked, which greys it to alpha 0.5.
        shadowOf(activity).receiveResult(detail.intent, 6, new Intent().putExtra("mac", A));
        frame();
        assertEquals(0.5f, strangers.getChildAt(0).getAlpha(), 0f);

        // Once the application records A as blocked and flags a change, a pause and resume
        // rebuilds the lists without A.
        BlockApplication.getInstance().addBlockedMac(A);
        BlockApplication.getInstance().setBlockChanged(true);
        controller.pause().resume();
        assertEquals(Arrays.asList(B), macs(R.id.rv_stranger_devices));
    }

    @Test
    public void rateGuideAfterFourthScanAndLikeDialogAfterSeventh() {
        // Seeding check_num at 4 makes the rate guide appear after this first scan. One rescan
        // hides it, and two more bring up the like dialog.
        PreferenceStore.getInstance().putInt("check_num", 4);
        start();
        assertEquals(View.VISIBLE, rateGuide().getVisibility());
        rescan();
        assertEquals(View.GONE, rateGuide().getVisibility());
        rescan();
        rescan();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog's button must close it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_likeus_dialog_btn).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ssidAndLockIconFollowTheConnection() {
        start();
        assertEquals(TestNetwork.SSID, text(R.id.tv_wifi_connected));
        ImageView lock = (ImageView) view(R.id.iv_wifi_lock);
        // The lock icon is identified by the drawable resource it was created from.
        assertEquals(R.drawable.wifi_title_icon_lcok, shadowOf(lock.getDrawable()).getCreatedFromResId());
        TestNetwork.disconnect();
        // After a disconnect, the pause and resume refreshes the header to its "---" placeholder.
        controller.pause().resume();
        assertEquals("---", text(R.id.tv_wifi_connected));
    }

    @Test
    public void startUpStartsLockScreenAndKeepAliveServices() {
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        // A secure keyguard; after start the test expects a keyguard lock to report enabled.
        shadowOf(keyguard).setIsKeyguardSecure(true);
        start();
        assertTrue(shadowOf(keyguard.newKeyguardLock("")).isEnabled());
        // The lock screen service must be started before the keep-alive service.
        assertEquals(LockScreenService.class.getName(), nextService().getComponent().getClassName());
        assertEquals(LiveService.class.getName(), nextService().getComponent().getClassName());
        // The shadow only records start requests, so the service is run directly here. With the
        // notification switch at its default of on, it posts one notification.
        Robolectric.buildService(LiveService.class).create().startCommand(0, 1);
        assertEquals(1, shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).size());
        Robolectric.buildService(LockScreenService.class).create();
        // Screen off makes LockScreenService start the quick scan screen. That start is read from
        // the application's shadow, not the activity's.
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        frame();
        Intent quickScan = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuickAnimationActivity.class.getName(), quickScan.getComponent().getClassName());
    }

    private void start() {
        // setup() takes the activity through create, start, resume and visible before the scan
        // wait begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        awaitScan();
    }

    private void rescan() {
        view(R.id.btn_rescan).performClick();
        awaitScan();
    }

    private void awaitScan() {
        // The scan ends when the progress layout is INVISIBLE, not GONE; this allows up to 20 s.
        assertTrue(TestNetwork.idleUntil(() -> view(R.id.progress_bar_layout).getVisibility() == View.INVISIBLE, 20000));
        frame();
    }

    private void frame() {
        // 100 ms of looper time lets posted work, such as layout and RecyclerView binding, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Reads MACs from the rows in display order; only rows that have already been laid out are
     * seen.
     */
    private List<String> macs(int listId) {
        frame();
        ViewGroup list = (ViewGroup) view(listId);
        List<String> macs = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            macs.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_device_mac)).getText().toString());
        }
        return macs;
    }

    private View rateGuide() {
        // The rate guide is found by position as the second child of the toolbar's parent, so any
        // change to that layout order breaks this helper.
        return ((ViewGroup) view(R.id.main_toolbar).getParent()).getChildAt(1);
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent nextService() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /**
     * Returns the next activity the tap started, or null if it started none.
     */
    private Intent tap(int id) {
        view(id).performClick();
        return next();
    }

    private Intent drawerItem(int itemId) {
        // The drawer is the navigation view's parent. It is opened without animation, and it is
        // closed before the intent is read because the screens open only once the drawer has
        // closed.
        DrawerLayout drawer = (DrawerLayout) view(R.id.main_navigationview).getParent();
        drawer.openDrawer(GravityCompat.START, false);
        Menu menu = ((NavigationView) view(R.id.main_navigationview)).getMenu();
        // A hidden item would make the action a no-op, so its visibility is asserted first.
        assertTrue(menu.findItem(itemId).isVisible());
        menu.performIdentifierAction(itemId, 0);
        drawer.closeDrawer(GravityCompat.START, false);
        return next();
    }
}
