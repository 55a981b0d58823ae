/*
 * Holds one shared constant, the ad unit id for interstitial ads.
 */
package com.sysario.scangirlscloth;

/**
 * Ad unit ids. ADMOB_INTERSTITIAL_1 is the same id as @string/admob_inter_id.
 */
public class Ads_Static_Data {
    public static final String ADMOB_INTERSTITIAL_1 = "ca-app-pub-3940256099942544/1033173712";
}
