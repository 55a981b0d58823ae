// Stand-in for the StartApp ad SDK, which is not served here.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;

/**
 * Shows no ads.
 */
public class StartAppAd {

    /**
     * Shows nothing, unlike StartApp.
     */
    public static void showAd(Context context) {
    }

    public static void onBackPressed(Activity activity) {
    }
}
