// Stand-in for the ad network: no ad network is reached here. Every slot answers "no fill", so
// the listener hears onAdFailed and the container stays empty.
package com.zaldetec.wifi.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.wifi.adsdk.AdLoadListener;

/**
 * Fills the app's ad slots; here no slot is ever filled.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    /** Asks for an ad of the given model for the slot: always no fill. */
    public void loadAd(Activity activity, ViewGroup container, String slot, int model, AdLoadListener listener) {
        listener.onAdFailed();
    }

    /** Shows a banner in the container when one is filled: none is. */
    public void showBanner(Activity activity, ViewGroup container, String slot, int model) {
    }
}
