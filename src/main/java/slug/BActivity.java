/*
 * Second screen: preloads a self-reloading AdMob interstitial and a banner. When the nexttt
 * handler fires, it starts CActivity and requests a StartApp ad. It has no timer and moves on only
 * when nexttt is called.
 */
package slug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.sysario.scangirlscloth.R;

public class BActivity extends Activity {
    InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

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

    public void showinterstitial() {

        // If nothing has loaded yet, the activity finishes instead, so a caller gets either an ad
        // or a closed screen.
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();
        } else
            finish();
    }

    class AdReloadListener extends AdListener {
        @Override
        public void onAdClosed() {
            // Reloading on close keeps an ad ready for the next showinterstitial call. Failed
            // loads are not retried.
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
        setContentView(R.layout.activity_b);

        // Must come before loadAdmobAd, which dereferences the field.
        mInterstitialAd = admobInterAd();
        loadAdmobAd();

        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Public and taking a View, as a layout android:onClick handler requires.
     */
    public void nexttt(View view) {
        Intent intent = new Intent(BActivity.this, CActivity.class);
        startActivity(intent);
        StartAppAd.showAd(getApplicationContext());

    }

}
