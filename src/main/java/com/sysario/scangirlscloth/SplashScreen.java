package com.sysario.scangirlscloth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import slug.AActivity;

/**
 * SplashScreen Activity class
 */
public class SplashScreen extends Activity {

    private InterstitialAd interstitialAd;

    /**
     * True from the load request until the ad is shown, the app moves on or the screen is
     * destroyed. The timer and the retry only navigate while it is true, so once an ad is shown,
     * onAdClosed does the navigating.
     */
    boolean awaitingAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // for hide Title bar and status bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        // A 15 s fallback in case neither loading nor failing moves the user on.
        new Handler().postDelayed(new SplashTimerTask(), 15000L);
        interstitialAd = new InterstitialAd(SplashScreen.this);
        interstitialAd.setAdUnitId(Ads_Static_Data.ADMOB_INTERSTITIAL_1);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        awaitingAd = true;
        interstitialAd.setAdListener(new SplashAdListener());
    }

    class SplashAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
            // Clearing the flag before show stops the 15 s timer from leaving while the ad is
            // open.
            if (interstitialAd.isLoaded() && awaitingAd) {
                awaitingAd = false;
                interstitialAd.show();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Code to be executed when an ad request fails.
            new Handler().postDelayed(new AdFailedRetryTask(), 3000);
        }

        @Override
        public void onAdClosed() {
            //code to open Next Activity
            goToEntryScreen();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();

        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }

        class AdFailedRetryTask implements Runnable {
            @Override
            public void run() {
                if (awaitingAd)
                    goToEntryScreen();
            }
        }

    }



    private void goToEntryScreen() {

        // Clearing the flag makes any pending timer or retry task do nothing.
        awaitingAd = false;
        startActivity(new Intent(this, AActivity.class));
        finish();
     }

    @Override
    protected void onDestroy() {
        // Once the user has left, neither a late ad nor a pending task moves on.
        awaitingAd = false;
        super.onDestroy();
    }

    class SplashTimerTask implements Runnable {
        @Override
        public void run() {
            if (awaitingAd)
                goToEntryScreen();
        }
    }

}
