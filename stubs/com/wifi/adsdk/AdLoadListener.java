// Stands for an outside library (com.wifi.adsdk, an ad network's SDK) that no registry serves: a
// small working replacement of its types; no ads are loaded here.
package com.wifi.adsdk;

/**
 * Hears whether an ad slot was filled.
 */
public interface AdLoadListener {

    void onAdLoaded();

    void onAdFailed();
}
