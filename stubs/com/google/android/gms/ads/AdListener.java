// Stand-in for the Google Mobile Ads SDK's AdListener: the ad service can't be reached here.
package com.google.android.gms.ads;

/**
 * Ad events. Each callback does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
