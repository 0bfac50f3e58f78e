package com.zaldetec.wifi.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

import com.zaldetec.wifi.presenter.activity.HistoryActivity;
import com.zaldetec.wifi.presenter.activity.block.QuickBlockActivity;
import com.zaldetec.wifi.presenter.activity.router.RouterDetailActivity;
import com.zaldetec.wifi.presenter.activity.router.RouterGuideActivity;
import com.zaldetec.wifi.presenter.activity.setting.FBWebActivity;
import com.zaldetec.wifi.presenter.activity.setting.HelpActivity;
import com.zaldetec.wifi.presenter.activity.setting.HelpPasswordActivity;
import com.zaldetec.wifi.presenter.activity.setting.PolicyActivity;
import com.zaldetec.wifi.presenter.activity.setting.SettingActivity;
import com.zaldetec.wifi.presenter.activity.setting.SettingDialogActivity;

/**
 * Opens the app's screens, and the router's own admin page at the gateway address in the browser.
 */
public class ActivityNavigator {

    public static void openHistory(Context context) {
        open(context, HistoryActivity.class);
    }

    /** The router manager is the router's admin page: http://gateway/ of the current Wi-Fi. */
    public static void openRouterManager(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // Without a connection there is no DHCP info, and the address falls back to 0.0.0.0.
        String gateway = Formatter.formatIpAddress(dhcpInfo != null ? dhcpInfo.gateway : 0);
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + gateway + "/")));
    }

    public static void openDefaultPassword(Context context) {
        open(context, HelpPasswordActivity.class);
    }

    public static void openSetting(Context context) {
        open(context, SettingActivity.class);
    }

    /** Devices are unblocked on the router's admin page. */
    public static void openUnblockDevices(Context context) {
        openRouterManager(context);
    }

    public static void openWifiDetail(Context context) {
        open(context, RouterDetailActivity.class);
    }

    public static void openTalk(Context context) {
        open(context, FBWebActivity.class);
    }

    public static void openRouterManagerGuide(Context context) {
        open(context, RouterGuideActivity.class);
    }

    /** Opens the one-tap block screen for the device with this MAC and host name. */
    public static void openOneTap(Context context, String mac, String name) {
        context.startActivity(new Intent(context, QuickBlockActivity.class)
                .putExtra(QuickBlockActivity.EXTRA_MAC, mac)
                .putExtra(QuickBlockActivity.EXTRA_NAME, name));
    }

    public static void openFaq(Context context) {
        open(context, HelpActivity.class);
    }

    public static void openWidgetSetting(Context context) {
        open(context, SettingDialogActivity.class);
    }

    public static void openPrivacyPolicy(Context context) {
        open(context, PolicyActivity.class);
    }

    /**
     * Called when a screen is restored after the process was recreated. Every screen rebuilds its
     * own state from its intent and stores, and the navigator keeps none, so nothing is restored.
     */
    public static void restoreNavigation(Activity activity, boolean restored) {
    }

    private static void open(Context context, Class<? extends Activity> screen) {
        context.startActivity(new Intent(context, screen));
    }
}
