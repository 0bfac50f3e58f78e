/*
 * initViews starts an endlessly rotating radar icon. initData then starts host discovery with a
 * callback and asks the ad manager to fill a slot. The callback sorts each discovered host into
 * one of three counters on this activity. When discovery finishes, it posts to the main thread to
 * stop the animation, hide the scanning layout and show the three counts. A tap on the detail row
 * opens the main screen.
 */
package com.zaldetec.wifi.presenter.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.zaldetec.wifi.BlockApplication;
import com.zaldetec.wifi.R;
import com.zaldetec.wifi.binding.ActivityQuickAnimationBinding;
import com.zaldetec.wifi.common.util.HostCacheStore;
import com.zaldetec.wifi.manager.AdManager;
import com.zaldetec.wifi.presenter.activity.base.BlockBaseActivity;
import com.wifi.adsdk.AdLoadListener;
import com.wifi.adsdk.consts.WYADModel;
import com.wifi.netdiscovery.HostDiscoverer;
import com.wifi.netdiscovery.callback.DiscoveryCallback;
import com.wifi.netdiscovery.data.HostInfo;
import com.wifi.network.util.NetworkUtils;
import com.wifi.utils.ObjectStore;
import com.wifi.utils.PreferenceStore;
import com.wifi.utils.ThreadUtils;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The home-screen shortcut's target: a radar animation while one scan runs, then a card with the
 * counts of newly joined, stranger and known devices, sorted as the main screen sorts them. The
 * scan is not saved here.
 */
public class QuickAnimationActivity extends BlockBaseActivity<ActivityQuickAnimationBinding> implements View.OnClickListener {
    /**
     * Started in initViews and cancelled in onFinish; because it repeats without end, the cancel
     * is what stops it.
     */
    private ObjectAnimator radarAnim;
    /**
     * The three counts are bumped by the callback and read only once, in onFinish; each starts at
     * 0 for every new instance of the activity.
     */
    private int newCount;
    private int strangerCount;
    private int knownCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_animation;
    }

    @Override
    protected void initViews() {
        // One full turn, 0 to 360 degrees, every 1500 ms, repeated until cancelled.
        radarAnim = ObjectAnimator.ofFloat(binding.radarIcon, "rotation", 0, 360);
        radarAnim.setDuration(1500);
        radarAnim.setRepeatCount(ValueAnimator.INFINITE);
        radarAnim.start();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The application context is passed rather than the activity, so discovery gets a context
        // that lives past this screen.
        HostDiscoverer.getInstance().startDiscovery(getApplicationContext(), new QuickScanCallback());
        // AdManager answers with onAdFailed at once, so the ad card stays hidden; only onAdLoaded
        // would show it.
        AdManager.getInstance().loadAd(this, binding.adContainer, "quick_scan", WYADModel.WYAD_MODEL_LIGHT_MIDDLE, new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                binding.mainAdContainerCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed() {
            }
        });
    }

    @Override
    protected void initListeners() {
        binding.goDetailLayout.setOnClickListener(this);
    }

    @Override
    protected Toolbar getToolbar() {
        return null;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Every click opens the main screen, since goDetailLayout is the only view given this
        // listener.
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Counts each host by the rules of MainActivity.HostScanCallback: gateway and this device are
     * known; on an access point scanned before, a host not mapped to its BSSID is new; otherwise a
     * host marked known in its detail screen is known, and the rest are strangers.
     */
    private class QuickScanCallback implements DiscoveryCallback {
        /**
         * Read once, when the callback is created, so every host is compared with the access point
         * current at scan start.
         */
        private final String bssid = NetworkUtils.getBssid(QuickAnimationActivity.this);
        /**
         * Both are loaded lazily on the first reported host, so nothing is read when the scan
         * reports none.
         */
        private HashSet<String> usedMacs;
        private HashMap<String, String> hostApMap;

        @Override
        public void onTotalCount(int count) {
        }

        @Override
        public void onHostDiscovered(HostInfo host) {
            // Read again for each host, so a MAC blocked during the scan is skipped for later
            // hosts. A host is skipped when this blocked-MACs string contains its MAC as a
            // substring.
            String blockedMacs = BlockApplication.getInstance().getBlockedMacs();
            if (host == null || (!TextUtils.isEmpty(blockedMacs) && blockedMacs.contains(host.hardwareAddress))) {
                return;
            }
            if (usedMacs == null) {
                // The stored set of access point BSSIDs scanned before. When nothing was ever
                // stored it is null, and the new-device branch is then never taken.
                usedMacs = (HashSet<String>) ObjectStore.readObject(QuickAnimationActivity.this, "ap_mac_used");
                hostApMap = HostCacheStore.loadHostApMap(QuickAnimationActivity.this);
            }
            // The order of checks matters. For example, a host that is neither gateway nor this
            // device, on an access point scanned before, whose stored BSSID is another or missing,
            // counts as new even if it was marked known.
            if (host.isGateWay || host.isMine) {
                knownCount++;
            } else if (usedMacs != null && usedMacs.contains(bssid)
                    && !bssid.equals(hostApMap.get(host.hardwareAddress))) {
                newCount++;
            } else if (PreferenceStore.getInstance().getInt(BlockApplication.KNOWN_PREF, host.hardwareAddress, 0) == 1) {
                knownCount++;
            } else {
                strangerCount++;
            }
        }

        @Override
        public void onHostUpdated(HostInfo host) {
        }

        @Override
        public void onFinish() {
            // Posted to the main thread because the views are changed here.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    radarAnim.cancel();
                    binding.scanningLayout.setVisibility(View.GONE);
                    binding.newDevicesText.setText(String.valueOf(newCount));
                    binding.strangerDevicesText.setText(String.valueOf(strangerCount));
                    binding.knownDevicesText.setText(String.valueOf(knownCount));
                    binding.resultCard.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
