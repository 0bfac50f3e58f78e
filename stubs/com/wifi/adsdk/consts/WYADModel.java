// Stands for an outside library (com.wifi.adsdk, an ad network's SDK) that no registry serves: a
// small working replacement of its types; no ads are loaded here.
package com.wifi.adsdk.consts;

/**
 * The ad layouts a slot can ask for.
 */
public class WYADModel {
    public static final int WYAD_MODEL_LIGHT_MIDDLE = 1;
}
