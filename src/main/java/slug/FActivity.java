/*
 * Preloads a banner and an AdMob interstitial that reloads after every close. A main-thread
 * Handler later runs NextScreenTask, which opens GActivity and asks StartApp for an ad. The
 * backPressed flag, set by onBackPressed, is the only thing that stops that task.
 */
package slug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.sysario.scangirlscloth.R;

/**
 * Preloads ads and, after ten seconds, moves on to GActivity by itself
 * unless Back closed it first.
 */
public class FActivity extends Activity {

    InterstitialAd mInterstitialAd;

    private Handler delayHandler;
    /**
     * Shared between onBackPressed and NextScreenTask on the main thread. Once true, it stays true
     * for this instance.
     */
    private boolean backPressed;

    @Override
    protected void onResume() {
        super.onResume();

    }

    private InterstitialAd admobInterAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_inter_id));
        mInterstitialAd.setAdListener(new AdReloadListener());
        return mInterstitialAd;
    }

    private void loadAdmobAd() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the ad when one has loaded. Otherwise it finishes the activity rather than waiting.
     */
    public void showinterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else
            finish();
    }

    @Override
    public void onBackPressed() {
        // Set first, so a task that is still pending sees it after super.onBackPressed finishes
        // the screen.
        backPressed = true;
        super.onBackPressed();
    }

    class NextScreenTask implements Runnable {
        @Override
        public void run() {
            // Leaving by Home does not set the flag, so the task still starts GActivity.
            if (backPressed)
                return;
            Intent intent = new Intent(FActivity.this, GActivity.class);
            startActivity(intent);
            StartAppAd.showAd(getApplicationContext());


        }
    }

    class AdReloadListener extends AdListener {
        @Override
        public void onAdClosed() {
            // Requests a new ad after each close, because one load serves a single showing.
            loadAdmobAd();
        }

        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);

        }

        @Override
        public void onAdLoaded() {
            Log.e("Admob ad", "adloaded");
        }

        @Override
        public void onAdOpened() {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_f);


        mInterstitialAd = admobInterAd();
        loadAdmobAd();


        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // move on to the next screen after ten seconds
        delayHandler = new Handler();
        // new Handler() on the main thread makes the task run there. The delay is 10 * 1000 =
        // 10000 ms, and this activity is not finished when the task moves on.
        delayHandler.postDelayed(new NextScreenTask(), 10 * 1000);
    }
}
