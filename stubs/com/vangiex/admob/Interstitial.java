// Stand-in for the com.vangiex.admob ad helper, which is not served here.
package com.vangiex.admob;

import android.app.Activity;

import java.util.concurrent.ExecutionException;

/**
 * A full-screen ad that shows nothing.
 */
public class Interstitial {

    public Interstitial(Activity activity, String adUnitId, boolean testMode)
            throws ExecutionException, InterruptedException {
    }

    public void show() {
    }
}
