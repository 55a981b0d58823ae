/*
 * Entry screen that registers OneSignal push handling, preloads an AdMob interstitial and loads a
 * banner. Either of two layout-bound handlers then moves to BActivity. The interstitial is created
 * once in onCreate and then reused. Its listener reloads it each time an ad is closed, so a ready
 * ad is normally waiting for showinterstitial. Each move to BActivity is followed by a StartApp ad
 * request.
 */
package slug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.sysario.scangirlscloth.R;

public class AActivity extends Activity {
    /**
     * Set in onCreate by admobInterAd. loadAdmobAd and showinterstitial both dereference it, so
     * they may only run after that.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Assigns the field and returns the same object, with the listener attached before any load
     * can start.
     */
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
     * Either shows the ad or, if none has loaded yet, finishes this activity. It does not wait for
     * a load or retry one.
     */
    public void showinterstitial() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else
            finish();
    }

    class AdReloadListener extends AdListener {
        @Override
        public void onAdClosed() {
            // An AdMob interstitial can be shown once per load, so closing one sends a new request
            // to keep the next ad ready.
            loadAdmobAd();
        }

        @Override
        public void onAdFailedToLoad(int i) {
            // A failed load is not retried here, so isLoaded stays false until loadAdmobAd runs
            // again.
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
        setContentView(R.layout.activity_a);


        // Notifications that arrive while the app is in front are shown as system notifications.
        // The device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // Must come before loadAdmobAd, which calls loadAd on the field.
        mInterstitialAd = admobInterAd();
        loadAdmobAd();




        AdView adView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


    }

    /**
     * Public with a single View parameter, the form that android:onClick in a layout expects.
     * nextt does exactly the same thing.
     */
    public void next(View view) {

        Intent intent = new Intent(AActivity.this, BActivity.class);
        startActivity(intent);
        StartAppAd.showAd(getApplicationContext());

    }

    public void nextt(View view) {

        Intent intent = new Intent(AActivity.this, BActivity.class);
        startActivity(intent);
        StartAppAd.showAd(getApplicationContext());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.a, menu);
        return true;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true consumes the settings item without doing anything with it.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
