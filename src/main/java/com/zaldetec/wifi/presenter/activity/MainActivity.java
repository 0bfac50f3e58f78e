/*
 * Runs the home screen of a local network scanner. It starts host discovery on the current Wi-Fi
 * network, sorts each discovered host into one of three lists, and shows progress, counts and
 * follow-up prompts. startScan resets the screen and hands a fresh HostScanCallback to
 * HostDiscoverer. That callback classifies hosts using a stored set of known access-point BSSIDs
 * and a stored host-to-BSSID map, then saves results and schedules delayedRescanTask, which offers
 * a rescan snackbar when more clients appear than were counted. setupDrawerAndLists must run
 * before any scan because it creates the three adapters and that task, and drawer selections are
 * acted on only after the drawer closes.
 */
package com.zaldetec.wifi.presenter.activity;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zaldetec.wifi.BlockApplication;
import com.zaldetec.wifi.R;
import com.zaldetec.wifi.common.util.ActivityNavigator;
import com.zaldetec.wifi.common.util.AnalyticsHelper;
import com.zaldetec.wifi.common.util.HostCacheStore;
import com.zaldetec.wifi.common.util.LikeUsHelper;
import com.zaldetec.wifi.binding.ActivityNewMainBinding;
import com.zaldetec.wifi.manager.AdManager;
import com.zaldetec.wifi.manager.EventTracker;
import com.zaldetec.wifi.presenter.adapter.DeviceListAdapter;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;
import com.zaldetec.wifi.task.LiveService;
import com.zaldetec.wifi.task.LockScreenService;
import com.facebook.share.widget.LikeView;
import com.wifi.adsdk.AdLoadListener;
import com.wifi.adsdk.consts.WYADModel;
import com.wifi.netdiscovery.HostDiscoverer;
import com.wifi.netdiscovery.callback.DiscoveryCallback;
import com.wifi.netdiscovery.data.HostInfo;
import com.wifi.network.util.NetworkUtils;
import com.wifi.routersdk.RouterManager;
import com.wifi.utils.DeviceLockUtils;
import com.wifi.utils.Logger;
import com.wifi.utils.ThreadUtils;
import com.wifi.utils.LocationUtils;
import com.wifi.utils.ObjectStore;
import com.wifi.utils.PreferenceStore;
import com.wifi.wifilist.WifiListLauncher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Implements View.OnClickListener so one onClick switch handles every view wired in initListeners
 * plus the like-us dialog button.
 */
public class MainActivity extends BlockBaseActivity<ActivityNewMainBinding> implements View.OnClickListener {
    /**
     * Preference key recording whether the three-step first-run guide has been shown; initData
     * sets it before the guide appears, so the guide shows at most once.
     */
    private static String shownGuideKey = "Shown_Guide";
    /**
     * Hosts accepted in the current scan, with blocked MACs excluded; startScan clears it, and its
     * size feeds the device count text and the saved history.
     */
    private ArrayList<HostInfo> discoveredHosts;
    /**
     * Backs the newly-joined card: hosts on a previously seen access point whose stored BSSID is
     * missing or differs from the current one.
     */
    private DeviceListAdapter riskyDevicesAdapter;
    /**
     * Backs the stranger card: hosts that are neither trusted nor risky.
     */
    private DeviceListAdapter normalDevicesAdapter;
    /**
     * Backs the known card: the gateway, this device, and hosts whose MAC is stored as 1 under
     * KNOWN_PREF.
     */
    private DeviceListAdapter trustedDevicesAdapter;
    /**
     * One toast is reused, so repeated rescan taps during a scan update a single message instead
     * of queuing several.
     */
    private Toast toast;
    /**
     * Counts runs of delayedRescanTask since the last finished scan; the task only checks for new
     * clients while this is at most 3.
     */
    private int retryCount;
    /**
     * Posted on btnRescan, so startScan can cancel a pending run with removeCallbacks on the same
     * view.
     */
    private Runnable delayedRescanTask;

    /**
     * True from startScan until the finish runnable runs on the main thread; while it is true,
     * startScan returns without scanning.
     */
    private boolean scanning;
    /**
     * The check_num value read when the current scan started.
     */
    private int scanCount;

    /**
     * Drawer action chosen from the menu and carried out in onDrawerClosed; 0 means no pending
     * action.
     */
    private int pendingMenuAction;
    /**
     * Last result of DeviceLockUtils.isLocked, refreshed at each scan finish and shown by the lock
     * icon.
     */
    private boolean locked;
    private AlertDialog likeUsDialog;
    /**
     * Inverse of the remove_ad preference as read in setupDrawerAndLists.
     */
    private boolean showAds;

    public MainActivity() {
        locked = true;
        showAds = false;
        lastActionTime = 0;
        discoveredHosts = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Order matters here: setupDrawerAndLists creates the adapters and delayedRescanTask that
     * startScan dereferences, so it must run first. On first launch the guide overlay is shown and
     * calls setupToolbar itself when dismissed; otherwise setupToolbar runs directly.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        setupDrawerAndLists();
        updateSsidText();

        startScan(false);


        if (!PreferenceStore.getInstance().getBoolean(shownGuideKey, false)) {
            PreferenceStore.getInstance().putBoolean(shownGuideKey, true);
            showGuide();
        } else {
            setupToolbar();
        }

        // Both preferences default to true, so on a fresh install with a Wi-Fi connection the
        // lock-screen service starts.
        if (PreferenceStore.getInstance().getBoolean("IS_CHARGING", true) && NetworkUtils.getConnectionInfo(this) != null) {
            if (PreferenceStore.getInstance().getBoolean("SWITCH_OPEN_LOCK_SCREEEN", true)) {
                enableLockScreen(this);
                PreferenceStore.getInstance().putBoolean("IS_CHARGING", true);
            }
        }

        //start service
        startService(new Intent(this, LiveService.class));
    }

    @Override
    protected void initListeners() {
        binding.wifiDetailLayout.setOnClickListener(this);
        binding.wifiConnectedText.setOnClickListener(this);
        binding.devicesCountText.setOnClickListener(this);
        binding.btnRescan.setOnClickListener(this);
        binding.mainWifiIcon.setOnClickListener(this);
        binding.slidingFamilyLayout.setOnClickListener(this);
        binding.routerManagerGuideText.setOnClickListener(this);
        binding.routerManagerCard.setOnClickListener(this);
        binding.notShowAgainCheck.setOnClickListener(this);
        binding.talkIcon.setOnClickListener(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.mainToolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    public void setupToolbar() {

    }

    private long lastActionTime;

    /**
     * isFromRescan only controls feedback. A rescan tap during a running scan shows a toast, while
     * busy calls from initData and onNewIntent are dropped silently.
     */
    private void startScan(boolean isFromRescan) {
        if (scanning) {
            if (isFromRescan) {
                if (toast != null) {
                    toast.setText(getString(R.string.rescan_toast));
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    toast = Toast.makeText(MainActivity.this, getString(R.string.rescan_toast), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
            return;
        }
        // Cancels any pending or rescheduled new-device check from the previous scan, so it can't
        // show a snackbar while this scan runs.
        if (delayedRescanTask != null)
            binding.btnRescan.removeCallbacks(delayedRescanTask);
        // Without location services or a Wi-Fi connection no scan starts. The Wi-Fi list screen
        // opens instead, and check_num and scanning stay unchanged.
        if (!LocationUtils.isLocationEnabled(this) || NetworkUtils.getConnectionInfo(this) == null) {
            WifiListLauncher.getInstance().open(this);
            return;
        }
        // check_num counts started scans and defaults to 1. scanCount keeps the value read before
        // the increment, so the first scan is 1, the fourth is 4 and the seventh is 7. These drive
        // the rate-us guide and showLikeUsDialog.
        scanCount = PreferenceStore.getInstance().getInt("check_num", 1);

        PreferenceStore.getInstance().putInt("check_num", scanCount + 1);
        scanning = true;

        // Resets the screen before discovery: lists emptied and redrawn, category cards and ad
        // hidden, progress bar shown at 0.
        discoveredHosts.clear();
        binding.devicesCountText.setText("0");
        binding.mainAdContainer.setVisibility(View.GONE);
        riskyDevicesAdapter.clear();
        normalDevicesAdapter.clear();
        trustedDevicesAdapter.clear();
        riskyDevicesAdapter.notifyDataSetChanged();
        normalDevicesAdapter.notifyDataSetChanged();
        trustedDevicesAdapter.notifyDataSetChanged();

        binding.newlyJoinedCard.setVisibility(View.GONE);
        binding.strangerDevicesCard.setVisibility(View.GONE);
        binding.knownDevicesCard.setVisibility(View.GONE);
        binding.speedTestCard.setVisibility(View.GONE);
        binding.progressBarLayout.setVisibility(View.VISIBLE);
        updateProgress(0);

        // A new callback is created for each scan, so its found flags, progress count and cached
        // MAC data start fresh each time.
        HostDiscoverer.getInstance().startDiscovery(getApplicationContext(), new HostScanCallback());

    }

    /**
     * Receives discovery events for one scan. The found flags record which categories got at least
     * one host, and they are replayed onto the cards on the main thread after each host and at the
     * end.
     */
    class HostScanCallback implements DiscoveryCallback {
        private boolean riskyFound;
        private boolean normalFound;
        private boolean trustedFound;
        private int progressCount = 0;

        /**
         * apChecked makes the BSSID lookup happen once per scan; apKnown records whether the
         * current BSSID was already in the stored set when the scan began.
         */
        private boolean apChecked;
        private boolean apKnown;

        @Override
        public void onTotalCount(int discoveredHostCount) {
            // Sets the bar's total so updateProgress can turn a host count into a percentage.
            binding.myProgressBar.setTotalProcess(discoveredHostCount);
        }

        /**
         * Both are loaded lazily on the first accepted host and reused for the rest of the scan.
         */
        private HashSet<String> usedMacs = null;
        private HashMap<String, String> hostApMap = null;

        @Override
        public void onHostDiscovered(HostInfo host) {
            // Null hosts are ignored entirely; a non-null host advances progress even when the
            // filter below drops it.
            if (host != null) {
                WifiInfo info = NetworkUtils.getConnectionInfo(MainActivity.this);
                String blockedMacs = "";
                // The blocked list is read only while connected; with no connection it stays empty
                // and every host passes.
                if (info != null) {
                    blockedMacs = BlockApplication.getInstance().getBlockedMacs();
                }
                // Blocked MACs are one string, and the test is a substring match against it. An
                // empty string accepts every host; otherwise a host is dropped when its hardware
                // address occurs anywhere in the string.
                if ((TextUtils.isEmpty(blockedMacs)) || (!TextUtils.isEmpty(blockedMacs) && !blockedMacs.contains(host.hardwareAddress))) {
                    discoveredHosts.add(host);
                    if (usedMacs == null) {
                        usedMacs = getUsedApMacs();
                    }
                    if (hostApMap == null) {
                        hostApMap = loadHostApMap();
                    }
                    if (!apChecked) {
                        apChecked = true;
                        apKnown = usedMacs.contains(NetworkUtils.getBssid(MainActivity.this));
                    }
                    // Classification order: gateway or own device first, then risky, then the
                    // per-MAC known flag, else normal. For example, on an access point seen in an
                    // earlier scan, a host whose MAC is absent from hostApMap or maps to another
                    // BSSID goes to the risky list even if it is marked known. On an access point
                    // never seen before, apKnown is false, so no host is marked risky.
                    if (host.isGateWay || host.isMine) {
                        trustedFound = true;
                        trustedDevicesAdapter.addHost(host);
                    } else {
                        if (apKnown && (!hostApMap.containsKey(host.hardwareAddress) || !hostApMap.get(host.hardwareAddress).equals(NetworkUtils.getBssid(MainActivity.this)))) {
                            riskyFound = true;
                            riskyDevicesAdapter.addHost(host);
                        } else if (PreferenceStore.getInstance().getInt(BlockApplication.KNOWN_PREF, host.hardwareAddress, 0) == 1) {
                            trustedFound = true;
                            trustedDevicesAdapter.addHost(host);
                        } else {
                            normalFound = true;
                            normalDevicesAdapter.addHost(host);
                        }
                    }
                }
                // Counts every non-null host, accepted or not, so progress tracks discovery rather
                // than list size.
                postProgressUpdate();
            }
        }

        @Override
        public void onHostUpdated(HostInfo host) {

        }

        @Override
        public void onFinish() {
            // Only posts the final UI update; the saves below don't wait for it to run.
            postFinishUpdate();

            HostCacheStore.saveScanHistory(MainActivity.this, discoveredHosts.size(), discoveredHosts);
            HostCacheStore.saveHosts(MainActivity.this, discoveredHosts);

            // The first scan on a new access point records its BSSID, so the next scan there finds
            // apKnown true and enables the risky check. A write failure is logged, and the BSSID
            // is then not remembered.
            if (!apKnown) {
                if (usedMacs == null) {
                    usedMacs = getUsedApMacs();
                }
                usedMacs.add(NetworkUtils.getBssid(MainActivity.this));
                try {
                    if (usedMacs != null)
                        ObjectStore.writeObject(MainActivity.this, "ap_mac_used", usedMacs);
                } catch (Exception e) {
                    Logger.error("MainActivity onFinish exception", e);
                }
            }
            // Resets the polling budget, then starts the new-device check 6 s after the finish;
            // showNewDeviceSnackbar reschedules it every 3 s while nothing new appears.
            retryCount = 0;

            binding.btnRescan.postDelayed(delayedRescanTask, 6000);
        }

        /**
         * Runs on the main thread, where progressCount is incremented. Cards only ever become
         * visible here; only startScan or onResume hides them again.
         */
        private void postProgressUpdate() {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    updateProgress(++progressCount);
                    binding.devicesCountText.setText(String.valueOf(discoveredHosts.size()));
                    if (riskyFound) {
                        binding.newlyJoinedCard.setVisibility(View.VISIBLE);
                    }
                    if (trustedFound) {
                        binding.knownDevicesCard.setVisibility(View.VISIBLE);
                    }
                    if (normalFound) {
                        binding.strangerDevicesCard.setVisibility(View.VISIBLE);
                    }
                    riskyDevicesAdapter.notifyDataSetChanged();
                    normalDevicesAdapter.notifyDataSetChanged();
                    trustedDevicesAdapter.notifyDataSetChanged();
                }
            });
        }

        /**
         * Final UI pass on the main thread. It refreshes the lock icon, shows a card for each
         * category found, clears scanning so rescans are allowed again, hides the progress bar
         * (INVISIBLE keeps its layout space) and shows the ad container.
         */
        private void postFinishUpdate() {

            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    locked = DeviceLockUtils.isLocked(MainActivity.this);
                    if (locked) {
                        binding.wifiLockIcon.setImageResource(R.drawable.wifi_title_icon_lcok);
                    } else {
                        binding.wifiLockIcon.setImageResource(R.drawable.wifi_title_icon_unlcok);
                    }
                    if (riskyFound) {
                        binding.newlyJoinedCard.setVisibility(View.VISIBLE);
                    }
                    if (trustedFound) {
                        binding.knownDevicesCard.setVisibility(View.VISIBLE);
                    }
                    if (normalFound) {
                        binding.strangerDevicesCard.setVisibility(View.VISIBLE);
                    }
                    scanning = false;
                    binding.devicesCountText.setText(String.valueOf(discoveredHosts.size()));
                    riskyDevicesAdapter.notifyDataSetChanged();
                    normalDevicesAdapter.notifyDataSetChanged();
                    trustedDevicesAdapter.notifyDataSetChanged();
                    binding.progressBarLayout.setVisibility(View.INVISIBLE);
                    binding.mainAdContainer.setVisibility(View.VISIBLE);

                    // Using scanCount as read at scan start, the rate-us guide appears after the
                    // first and fourth scans, logging show_rate_us_guide_1 or
                    // show_rate_us_guide_4, and is hidden after every other scan.
                    if (scanCount == 1 || scanCount == 4) {
                        EventTracker.getInstance().logEvent("show_rate_us_guide_" + scanCount);
                        binding.rateUsGuideLayout.rateUsGuide.setVisibility(View.VISIBLE);
                    } else {
                        binding.rateUsGuideLayout.rateUsGuide.setVisibility(View.GONE);
                    }

                    if (scanCount == 7) {
                        showLikeUsDialog();
                    }
                }
            });
        }
    }

    /**
     * The dialog's button is routed to onClick, which dismisses the dialog through the
     * likeUsDialog field.
     */
    private void showLikeUsDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_like_us, null);
        view.findViewById(R.id.ll_likeus_dialog_btn).setOnClickListener(this);
        likeUsDialog = new AlertDialog.Builder(this).setView(view).show();
    }

    /**
     * Starts LockScreenService, then checks lock security through KeyguardManager on API 16 and up
     * or by reflection below that, and turns the system keyguard off only when the device has no
     * secure lock.
     */
    private void enableLockScreen(final Context context) {
        EventTracker.getInstance().logEvent("show_lock_screen");
        context.startService(new Intent(context, LockScreenService.class));//开启屏锁服务

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// 4.1 的版本的判断方法
            KeyguardManager km = (KeyguardManager) context
                    .getSystemService(Context.KEYGUARD_SERVICE);
            if (!km.isKeyguardSecure()) {
                dismissKeyguard(context);// only a keyguard without a secure lock is turned off
            }
        } else {// 4 的版本的判断方法
            if (!isDeviceSecure()) {
                // only a keyguard without a secure lock is turned off
                dismissKeyguard(context);
            }
        }
    }

    public boolean isDeviceSecure() {
        boolean secure;
        // Reads lock security through an internal platform class by reflection. Any failure counts
        // as secure, which leaves the keyguard on.
        try {
            Class<?> clazz = Class.forName("com.android.internal.widget.LockPatternUtils");
            Constructor<?> constructor = clazz.getConstructor(Context.class);
            constructor.setAccessible(true);
            Object utils = constructor.newInstance(this);
            Method method = clazz.getMethod("isSecure");
            secure = (Boolean) method.invoke(utils);
        } catch (Exception e) {
            e.printStackTrace();
            secure = true;
        }
        return secure;
    }

    /**
     * Requests the keyguard off through a KeyguardLock created with an empty tag; enableLockScreen
     * calls it only after ruling out a secure lock.
     */
    public void dismissKeyguard(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("");
        kl.disableKeyguard();
    }

    /**
     * Loads the set of access-point BSSIDs seen in earlier scans from ObjectStore key ap_mac_used.
     * A missing entry or a read failure yields an empty set, so the current access point is then
     * treated as unknown.
     */
    private HashSet<String> getUsedApMacs() {
        HashSet<String> macs;
        try {
            macs = (HashSet<String>) ObjectStore.readObject(MainActivity.this, "ap_mac_used");
            if (macs == null) {
                macs = new HashSet<>();
            }
        } catch (Exception e) {
            macs = new HashSet<>();
            Logger.error("MainActivity createMacSet exception", e);
        }
        return macs;
    }

    /**
     * Loads the stored map from host MAC to the BSSID it was recorded on. Null or a failure
     * becomes an empty map, which makes every non-trusted host on a known access point count as
     * risky.
     */
    private HashMap<String, String> loadHostApMap() {
        HashMap<String, String> map;
        try {
            map = HostCacheStore.loadHostApMap(MainActivity.this);
            if (map == null) {
                map = new HashMap<>();
            }
        } catch (Exception e) {
            map = new HashMap<>();
            Logger.error("MainActivity onHostDiscovered exception", e);
        }
        return map;
    }

    /**
     * Sizes the bar and places the percent label for progress hosts out of the bar's total. The
     * percent uses integer division: 7 of 20 gives 35, and 1 of 3 gives 33.
     */
    private void updateProgress(int progress) {
        RelativeLayout.LayoutParams textParams = (RelativeLayout.LayoutParams) binding.progressText.getLayoutParams();
        int totalProcess = binding.myProgressBar.getTotalProcess();
        int progressWidth = binding.myProgressBar.getProgressWidth(progress);
        int halfHeight = binding.myProgressBar.getLayoutParams().height / 2;
        int percent = (progress * 100) / totalProcess;
        binding.progressText.setText(percent + "%");
        ViewGroup.LayoutParams barParams = binding.myProgressBar.getLayoutParams();
        // The bar is drawn half its own height wider than the progress width.
        barParams.width = progressWidth + halfHeight;
        binding.myProgressBar.setLayoutParams(barParams);
        // The label follows the bar's end while it fits in the window, shifted back by 15 once the
        // progress width exceeds 15; otherwise it is pinned to the right edge. With a 1080 window
        // and an 80-wide label, a progress width of 200 gives margin 185, while 1050 gives 1000.
        if ((binding.progressText.getLayoutParams().width) + progressWidth < binding.myProgressBar.getWindowWidth()) {
            if (progressWidth > 15) {
                textParams.setMargins(progressWidth - 15, 0, 0, 0);
                // setMarginStart exists from API 17; it gets the same value, so start-relative
                // layouts receive the offset too.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    textParams.setMarginStart(progressWidth - 15);
                }
            } else {
                textParams.setMargins(progressWidth, 0, 0, 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    textParams.setMarginStart(progressWidth);
                }
            }
            binding.progressText.setLayoutParams(textParams);
        } else {
            textParams.setMargins(binding.myProgressBar.getWindowWidth() - binding.progressText.getLayoutParams().width, 0, 0, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                textParams.setMarginStart(binding.myProgressBar.getWindowWidth() - binding.progressText.getLayoutParams().width);
            }
            binding.progressText.setLayoutParams(textParams);
        }
    }

    /**
     * Builds the drawer, the three device lists and the polling task, and reads the remove_ad
     * preference; initData calls it before the first scan.
     */
    private void setupDrawerAndLists() {

        if (PreferenceStore.getInstance().getBoolean("talk_clicked", false)) {
            binding.talkIcon.setImageResource(R.drawable.facebook_talk);
        }

        //  设 item  的 icon  不 被 tint
        binding.mainNavigationView.setItemIconTintList(null);
        binding.mainNavigationView.setItemTextColor(ContextCompat.getColorStateList(getApplicationContext(), R.color.navigation_menu_item_color));

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.mainToolbar, R.string.sliding_open, R.string.sliding_close);
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        binding.mainAdBox.setVisibility(View.GONE);

        // Each RecyclerView gets its own LinearLayoutManager, since one manager can't be attached
        // to two lists; nested scrolling is turned off on each list.
        LinearLayoutManager lm = new LinearLayoutManager(this);
        binding.newlyJoinedList.setLayoutManager(lm);
        binding.newlyJoinedList.setNestedScrollingEnabled(false);
        riskyDevicesAdapter = new DeviceListAdapter(this, null);
        binding.newlyJoinedList.setAdapter(riskyDevicesAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        binding.strangerDevicesList.setLayoutManager(llm);
        binding.strangerDevicesList.setNestedScrollingEnabled(false);
        normalDevicesAdapter = new DeviceListAdapter(this, null);
        binding.strangerDevicesList.setAdapter(normalDevicesAdapter);

        LinearLayoutManager lm2 = new LinearLayoutManager(this);
        binding.knownDevicesList.setLayoutManager(lm2);
        binding.knownDevicesList.setNestedScrollingEnabled(false);
        trustedDevicesAdapter = new DeviceListAdapter(this, null);
        binding.knownDevicesList.setAdapter(trustedDevicesAdapter);

        // Each run counts one attempt. Runs 1 to 3 compare connected clients with the count on
        // screen, and showNewDeviceSnackbar reposts this task when nothing new is seen. The fourth
        // run does nothing, which ends the chain. After a finish at 0 s, the checks fall at 6, 9
        // and 12 s, with a final no-op at 15 s.
        delayedRescanTask = new Runnable() {
            @Override
            public void run() {
                retryCount++;

                if (retryCount <= 3) {
                    try {
                        // The count text is parsed back to an int; a non-numeric value throws, is
                        // printed, and ends the chain for this scan because nothing reposts the
                        // task.
                        int lastCount = Integer.parseInt(binding.devicesCountText.getText().toString().trim());
                        showNewDeviceSnackbar(lastCount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        };

        binding.slidingLikeView.setObjectIdAndType("https://www.facebook.com/example-page/", LikeView.ObjectType.PAGE);


        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                EventTracker.getInstance().logEvent("sliding_open");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Navigation waits for the drawer to close, so the next screen opens after the
                // close animation. Codes: 1 history, 2 router manager, 3 default password, 4
                // settings, 6 unblock devices. Each case resets the code to 0, so a later close
                // without a selection doesn't repeat it.
                switch (pendingMenuAction) {
                    case 1:
                        pendingMenuAction = 0;
                        ActivityNavigator.openHistory(MainActivity.this);
                        break;
                    case 2:
                        pendingMenuAction = 0;
                        ActivityNavigator.openRouterManager(MainActivity.this);
                        break;
                    case 3:
                        EventTracker.getInstance().logEvent("click_sliding_default_password");
                        pendingMenuAction = 0;
                        ActivityNavigator.openDefaultPassword(MainActivity.this);
                        break;
                    case 4:
                        pendingMenuAction = 0;
                        ActivityNavigator.openSetting(MainActivity.this);
                        break;
                    case 6:
                        pendingMenuAction = 0;
                        ActivityNavigator.openUnblockDevices(MainActivity.this);
                        break;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Selecting an item only logs it, records its code and closes the drawer; returning true
        // marks the item as handled.
        binding.mainNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.menu_setting:
                        EventTracker.getInstance().logEvent("click_menu_setting");
                        pendingMenuAction = 4;
                        break;
                    case R.id.menu_history:
                        EventTracker.getInstance().logEvent("click_sliding_history");
                        pendingMenuAction = 1;
                        break;
                    case R.id.menu_router_manager:
                        EventTracker.getInstance().logEvent("click_sliding_router_manager");
                        pendingMenuAction = 2;
                        break;
                    case R.id.menu_default_password:
                        EventTracker.getInstance().logEvent("click_menu_password");
                        pendingMenuAction = 3;
                        break;
                    case R.id.menu_unblock_devices:
                        pendingMenuAction = 6;
                        break;
                }
                binding.drawerLayout.closeDrawer(Gravity.START);

                return true;
            }
        });

        binding.slidingFamilyIcon.setVisibility(View.GONE);
        showAds = !PreferenceStore.getInstance().getBoolean("remove_ad", false);
    }

    /**
     * Shows the current SSID, writing only when it differs from the text on screen; an empty or
     * null SSID shows ---.
     */
    private void updateSsidText() {

        String shownSsid = binding.wifiConnectedText.getText().toString();
        String ssid = NetworkUtils.getSsid(this);
        if (!TextUtils.isEmpty(ssid)) {
            if (!shownSsid.equals(ssid)) {
                binding.wifiConnectedText.setText(ssid);
            }
        } else {
            binding.wifiConnectedText.setText("---");
        }

    }

    /**
     * Inflates the guide into the window's decor view so it overlays the screen. The cover's tag
     * holds the step: no tag shows the second image and block and sets 1; tag 1 shows the third
     * and sets 2; any other tag removes the cover and calls setupToolbar. Three taps therefore
     * dismiss it.
     */
    private void showGuide() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        View inflate = getLayoutInflater().inflate(R.layout.view_guide_layout, decorView);
        View cover = inflate.findViewById(R.id.guide_cover);
        // These views are found through the activity because the inflate call above attached the
        // guide layout to the decor view.
        ImageView image = findViewById(R.id.guide_img);
        LinearLayout ll1 = findViewById(R.id.ll_guide_1);
        LinearLayout ll2 = findViewById(R.id.ll_guide_2);
        LinearLayout ll3 = findViewById(R.id.ll_guide_3);
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag == null) {
                    image.setImageResource(R.drawable.guide_2);
                    ll1.setVisibility(View.GONE);
                    ll2.setVisibility(View.VISIBLE);
                    v.setTag(1);
                } else if ("1".equals(tag.toString())) {
                    image.setImageResource(R.drawable.guide_3);
                    ll2.setVisibility(View.GONE);
                    ll3.setVisibility(View.VISIBLE);
                    v.setTag(2);
                } else {

                    decorView.removeView(cover);
                    setupToolbar();
                }

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);
        return true;
    }

    /**
     * Only the overflow setting item is handled here; any other id goes to the base class.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.overflow_setting:
                EventTracker.getInstance().logEvent("click_overflow_setting");
                ActivityNavigator.openSetting(this);
                return true;
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_wifi_icon:
                WifiListLauncher.getInstance().open(this);
                break;
            case R.id.tv_wifi_connected:
            case R.id.wifi_ll_to_detail:
                EventTracker.getInstance().logEvent("click_ssid");
                ActivityNavigator.openWifiDetail(this);
                break;
            // Persists the click, so setupDrawerAndLists shows the same icon on later launches.
            case R.id.iv_talk:
                PreferenceStore.getInstance().putBoolean("talk_clicked", true);
                ActivityNavigator.openTalk(this);
                EventTracker.getInstance().logEvent("message_icon_click");
                binding.talkIcon.setImageResource(R.drawable.facebook_talk);
                break;
            // Passing true makes a tap during a running scan show the rescan toast.
            case R.id.btn_rescan:
                startScan(true);
                break;
            case R.id.router_manager_card:
                ActivityNavigator.openRouterManager(this);
                EventTracker.getInstance().logEvent("click_main_route_manager");
                break;
            case R.id.tv_router_manager_guide:
                ActivityNavigator.openRouterManagerGuide(this);
                EventTracker.getInstance().logEvent("click_main_route_manager_guide");
                break;
            case R.id.not_show_again:
                EventTracker.getInstance().logEvent("click_pro_not_again");
                // Only writes the preference; showAds is read from it in setupDrawerAndLists.
                PreferenceStore.getInstance().putBoolean("remove_ad", true);
                break;
            case R.id.rl_sliding_family:
                EventTracker.getInstance().logEvent("click_sliding_wifi_us");
                pendingMenuAction = 5;
                binding.drawerLayout.closeDrawer(Gravity.START);
                break;
            // likeUsDialog is set by showLikeUsDialog, which inflates the layout that holds this
            // button.
            case R.id.ll_likeus_dialog_btn:
                EventTracker.getInstance().logEvent("click_likeus_dialog");
                LikeUsHelper.performLike(MainActivity.this, binding.slidingLikeView);
                likeUsDialog.dismiss();
                break;
        }
    }

    /**
     * Reports whether a view with id cover_view_id is attached to the decor view, removing it if
     * so; a removal error is ignored and still counts as found.
     */
    private boolean removeCoverView() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();

        View coverView = decorView.findViewById(R.id.cover_view_id);
        boolean hasCoverView;
        if (coverView == null) {
            hasCoverView = false;
        } else {
            try {
                decorView.removeView(coverView);
            } catch (Exception e) {
            }
            hasCoverView = true;
        }
        return hasCoverView;
    }


    /**
     * A new intent to the running activity triggers a fresh scan; passing false means no toast if
     * a scan is already running.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startScan(false);
    }

    /**
     * Back first dismisses the guide overlay, then any cover view; the default back handling runs
     * only when neither is present.
     */
    @Override
    public void onBackPressed() {
        if (!removeGuideCover()) {
            return;
        }

        if (!removeCoverView()) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // After a block made on another screen, the count shows one less than the scanned total,
        // and the blocked MAC string is removed from each list. A list whose removeHost returns 0
        // has its card hidden. The flag is cleared so this runs once per change.
        if (BlockApplication.getInstance().isBlockChanged()) {
            binding.devicesCountText.setText(String.valueOf(discoveredHosts.size() - 1));
            BlockApplication.getInstance().setBlockChanged(false);
            String mac = BlockApplication.getInstance().getBlockedMacs();
            if (riskyDevicesAdapter.removeHost(mac) == 0) {
                binding.newlyJoinedCard.setVisibility(View.GONE);
            }
            if (normalDevicesAdapter.removeHost(mac) == 0) {
                binding.strangerDevicesCard.setVisibility(View.GONE);
            }
            if (trustedDevicesAdapter.removeHost(mac) == 0) {
                binding.knownDevicesCard.setVisibility(View.GONE);
            }
        }

        updateSsidText();
        AnalyticsHelper.report(this, null);

        // The unblock menu item is shown only when RouterManager reports unblock support; any
        // exception hides it.
        try {
            if (RouterManager.getInstance().isUnblockSupported()) {
                binding.mainNavigationView.getMenu().findItem(R.id.menu_unblock_devices).setVisible(true);
            } else {
                binding.mainNavigationView.getMenu().findItem(R.id.menu_unblock_devices).setVisible(false);
            }
        } catch (Exception e) {
            Logger.error("MainActivity onResume exception", e);
            binding.mainNavigationView.getMenu().findItem(R.id.menu_unblock_devices).setVisible(false);
        }

        // An ad load is requested on every resume; the container card becomes visible only on a
        // successful load.
        loadAd();

    }

    /**
     * For request code 6, result 6 marks the returned MAC as blocked in all three lists and result
     * 7 unmarks it; other results leave the lists unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //新的block返回数据返回
        if (requestCode == 6) {
            if (resultCode == 6) {
                String blockedMac = data.getStringExtra("mac");
                riskyDevicesAdapter.setBlocked(blockedMac, true);
                normalDevicesAdapter.setBlocked(blockedMac, true);
                trustedDevicesAdapter.setBlocked(blockedMac, true);
            } else if (resultCode == 7) {
                String blockedMac = data.getStringExtra("mac");
                riskyDevicesAdapter.setBlocked(blockedMac, false);
                normalDevicesAdapter.setBlocked(blockedMac, false);
                trustedDevicesAdapter.setBlocked(blockedMac, false);
            }
        }
    }

    /**
     * Returns false when the guide cover was present and its removal was attempted, which makes
     * onBackPressed consume the press. Returns true when there is no cover or the lookup throws.
     */
    private boolean removeGuideCover() {
        try {
            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            View cover = decorView.findViewById(R.id.guide_cover);
            if (cover == null) return true;
            try {
                decorView.removeView(cover);
            } catch (Exception e) {
            }
        } catch (Exception e) {
            return true;
        }
        return false;
    }

    private void loadAd() {
        AdManager.getInstance().loadAd(this, binding.mainAdContainer, "home_page", WYADModel.WYAD_MODEL_LIGHT_MIDDLE, new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                binding.mainAdContainerCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {

            }
        });
    }

    /**
     * lastCount is the device count on screen. If the connected-clients map is null or has at most
     * that many entries, the check is retried 3 s later: 5 shown with 5 clients reposts, while 6
     * clients shows the snackbar. The snackbar lasts 8 s, and its action starts a rescan with the
     * busy toast enabled.
     */
    private void showNewDeviceSnackbar(final int lastCount) {
        Logger.log("snackbar_show");
        Map<String, String> connectedClients = HostDiscoverer.getInstance().getConnectedClients(MainActivity.this);
        if (connectedClients == null || connectedClients.size() <= lastCount) {
            binding.btnRescan.postDelayed(delayedRescanTask, 3000);
        } else {
            Logger.log("snackbar_real_show");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Snackbar.make(binding.drawerLayout, getString(R.string.discover_new_device), Snackbar.LENGTH_LONG).setDuration(8000).setAction(getString(R.string.rescan), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startScan(true);
                        }
                    }).setActionTextColor(ContextCompat.getColor(MainActivity.this, R.color.btn_known)).show();
                }
            });
        }
    }

}
